package com.bridavik.sbfitness.ApiModel;

import java.util.List;

/**
 * Gson answer of Api/get_meal_by_catgory: the meals (the Nutrition table's columns).
 */
public class MealBean {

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
        private String diet_id;
        private String diet_title;
        private String diet_description;
        private String diet_ingredients;
        private String diet_category;
        private String diet_directions;
        private String diet_time;
        private String diet_servings;
        private String diet_image;

        public String getDiet_id() {
            return diet_id;
        }

        public void setDiet_id(String diet_id) {
            this.diet_id = diet_id;
        }

        public String getDiet_title() {
            return diet_title;
        }

        public void setDiet_title(String diet_title) {
            this.diet_title = diet_title;
        }

        public String getDiet_description() {
            return diet_description;
        }

        public void setDiet_description(String diet_description) {
            this.diet_description = diet_description;
        }

        public String getDiet_ingredients() {
            return diet_ingredients;
        }

        public void setDiet_ingredients(String diet_ingredients) {
            this.diet_ingredients = diet_ingredients;
        }

        public String getDiet_category() {
            return diet_category;
        }

        public void setDiet_category(String diet_category) {
            this.diet_category = diet_category;
        }

        public String getDiet_directions() {
            return diet_directions;
        }

        public void setDiet_directions(String diet_directions) {
            this.diet_directions = diet_directions;
        }

        public String getDiet_time() {
            return diet_time;
        }

        public void setDiet_time(String diet_time) {
            this.diet_time = diet_time;
        }

        public String getDiet_servings() {
            return diet_servings;
        }

        public void setDiet_servings(String diet_servings) {
            this.diet_servings = diet_servings;
        }

        public String getDiet_image() {
            return diet_image;
        }

        public void setDiet_image(String diet_image) {
            this.diet_image = diet_image;
        }
    }
}
