package com.bridavik.sbfitness.ApiModel;

/**
 * Gson answer of Api/add_user_custom.
 */
public class ModelAddCustWorkout {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
