package com.bridavik.sbfitness.ApiModel;

import java.util.List;

/**
 * Gson answer of Api/get_exercise: every exercise (the Exercise table's columns).
 */
public class ModelExercise {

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
        private String exercise_id;
        private String bodypart_id;
        private String bodypart_title;
        private String exercise_title;
        private String exercise_name;
        private String exercise_sets;
        private String exercise_rest;
        private String exercise_equipment;
        private String exercise_level;
        private String exercise_video;
        private String exercise_tips;
        private String exercise_instructions;
        private String exercise_image;
        private String exercise_image3;
        private String exercise_image4;
        private String is_paid;

        public String getExercise_id() {
            return exercise_id;
        }

        public void setExercise_id(String exercise_id) {
            this.exercise_id = exercise_id;
        }

        public String getBodypart_id() {
            return bodypart_id;
        }

        public void setBodypart_id(String bodypart_id) {
            this.bodypart_id = bodypart_id;
        }

        public String getBodypart_title() {
            return bodypart_title;
        }

        public void setBodypart_title(String bodypart_title) {
            this.bodypart_title = bodypart_title;
        }

        public String getExercise_title() {
            return exercise_title;
        }

        public void setExercise_title(String exercise_title) {
            this.exercise_title = exercise_title;
        }

        public String getExercise_name() {
            return exercise_name;
        }

        public void setExercise_name(String exercise_name) {
            this.exercise_name = exercise_name;
        }

        public String getExercise_sets() {
            return exercise_sets;
        }

        public void setExercise_sets(String exercise_sets) {
            this.exercise_sets = exercise_sets;
        }

        public String getExercise_rest() {
            return exercise_rest;
        }

        public void setExercise_rest(String exercise_rest) {
            this.exercise_rest = exercise_rest;
        }

        public String getExercise_equipment() {
            return exercise_equipment;
        }

        public void setExercise_equipment(String exercise_equipment) {
            this.exercise_equipment = exercise_equipment;
        }

        public String getExercise_level() {
            return exercise_level;
        }

        public void setExercise_level(String exercise_level) {
            this.exercise_level = exercise_level;
        }

        public String getExercise_video() {
            return exercise_video;
        }

        public void setExercise_video(String exercise_video) {
            this.exercise_video = exercise_video;
        }

        public String getExercise_tips() {
            return exercise_tips;
        }

        public void setExercise_tips(String exercise_tips) {
            this.exercise_tips = exercise_tips;
        }

        public String getExercise_instructions() {
            return exercise_instructions;
        }

        public void setExercise_instructions(String exercise_instructions) {
            this.exercise_instructions = exercise_instructions;
        }

        public String getExercise_image() {
            return exercise_image;
        }

        public void setExercise_image(String exercise_image) {
            this.exercise_image = exercise_image;
        }

        public String getExercise_image3() {
            return exercise_image3;
        }

        public void setExercise_image3(String exercise_image3) {
            this.exercise_image3 = exercise_image3;
        }

        public String getExercise_image4() {
            return exercise_image4;
        }

        public void setExercise_image4(String exercise_image4) {
            this.exercise_image4 = exercise_image4;
        }

        public String getIs_paid() {
            return is_paid;
        }

        public void setIs_paid(String is_paid) {
            this.is_paid = is_paid;
        }
    }
}
