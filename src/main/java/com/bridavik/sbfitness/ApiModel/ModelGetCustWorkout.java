/*
 * The outer class has no fields of its own; Gson fills only the nested ResultBean, whose id and
 * name have getters and no setters.
 */
package com.bridavik.sbfitness.ApiModel;

/**
 * Gson answer of Api/get_custome_workout and Api/add_custome_exercise (no caller reads it); its
 * workout rows (ResultBean) are what CusWorkAdapter lists.
 */
public class ModelGetCustWorkout {

    public static class ResultBean {
        private String user_custom_id;
        private String workout_name;

        public String getUser_custom_id() {
            return user_custom_id;
        }

        public String getWorkout_name() {
            return workout_name;
        }
    }
}
