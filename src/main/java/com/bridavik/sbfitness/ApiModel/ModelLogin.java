/*
 * Carries status, message and a list of users; each ResultBean gives a user's id and email,
 * read-only, since Gson fills them and no setters exist.
 */
package com.bridavik.sbfitness.ApiModel;

import java.util.List;

/**
 * Gson answer of Api/user_signin and Api/social_login (and user_signup); the user is stored as "LoginModel".
 */
public class ModelLogin {

    private String status;
    private String message;
    /**
     * A list even for one user; it is null when the answer has no result key.
     */
    private List<ResultBean> result;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String user_id;
        private String user_email;

        public String getUser_id() {
            return user_id;
        }

        public String getUser_email() {
            return user_email;
        }
    }
}
