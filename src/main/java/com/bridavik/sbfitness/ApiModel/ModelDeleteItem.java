/*
 * Reads the status and message of an update or delete answer; both stay null if the JSON lacks
 * them.
 */
package com.bridavik.sbfitness.ApiModel;

/**
 * Gson answer of the custom workout update and delete calls.
 */
public class ModelDeleteItem {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
