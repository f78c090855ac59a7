/*
 * Carries status, message and the new user, reusing ModelLogin.ResultBean so a signup's user has
 * the same id and email fields as a login's.
 */
package com.bridavik.sbfitness.ApiModel;

import java.util.List;

/**
 * Gson answer of Api/user_signup, with the new user (stored as "LoginModel" like a login's).
 */
public class ModelSignup {

    private String status;
    private String message;
    private List<ModelLogin.ResultBean> result;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ModelLogin.ResultBean> getResult() {
        return result;
    }
}
