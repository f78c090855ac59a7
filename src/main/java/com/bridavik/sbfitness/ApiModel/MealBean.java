/*
 * Holds the decoded reply of the meal request. Gson fills the private fields by name, so there are
 * getters only. Each ResultBean is one meal, with every value kept as a string.
 */
package com.bridavik.sbfitness.ApiModel;

import java.util.List;

/**
 * Gson answer of Api/get_meal_by_catgory: the meals (the Nutrition table's columns).
 */
public class MealBean {

    private String status;
    private String message;
    /**
     * Null, not empty, when the reply has no "result" key.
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
        /**
         * Meal id as a string, not a number.
         */
        private String diet_id;
        private String diet_title;
        private String diet_description;
        private String diet_ingredients;
        private String diet_category;
        private String diet_directions;
        /**
         * Stored as the server's text; not parsed to a duration.
         */
        private String diet_time;
        /**
         * Kept as text; not parsed to a count.
         */
        private String diet_servings;
        private String diet_image;

        public String getDiet_id() {
            return diet_id;
        }

        public String getDiet_title() {
            return diet_title;
        }

        public String getDiet_description() {
            return diet_description;
        }

        public String getDiet_ingredients() {
            return diet_ingredients;
        }

        public String getDiet_category() {
            return diet_category;
        }

        public String getDiet_directions() {
            return diet_directions;
        }

        public String getDiet_time() {
            return diet_time;
        }

        public String getDiet_servings() {
            return diet_servings;
        }

        public String getDiet_image() {
            return diet_image;
        }
    }
}
