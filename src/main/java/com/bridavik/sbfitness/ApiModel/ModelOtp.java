/*
 * Carries status, message and the otp string; otp stays null in an answer that has no otp key.
 */
package com.bridavik.sbfitness.ApiModel;

/**
 * Gson answer of Api/otp (with the code sent) and Api/isemail_exists.
 */
public class ModelOtp {

    private String status;
    private String message;
    private String otp;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getOtp() {
        return otp;
    }
}
