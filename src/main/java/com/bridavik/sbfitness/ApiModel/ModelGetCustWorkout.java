package com.bridavik.sbfitness.ApiModel;

import java.util.List;

/**
 * Gson answer of Api/get_custome_workout and Api/add_custome_exercise: the user's custom workouts.
 */
public class ModelGetCustWorkout {

    private String status;
    private String message;
    private List<ResultBean> result;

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

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String user_custom_id;
        private String workout_name;

        public String getUser_custom_id() {
            return user_custom_id;
        }

        public void setUser_custom_id(String user_custom_id) {
            this.user_custom_id = user_custom_id;
        }

        public String getWorkout_name() {
            return workout_name;
        }

        public void setWorkout_name(String workout_name) {
            this.workout_name = workout_name;
        }
    }
}
