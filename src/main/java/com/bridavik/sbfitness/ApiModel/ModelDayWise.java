/*
 * Groups one day's exercises: day is the label and days the Days rows under it. Both are set
 * through setters and stay null until then. Each Days row carries every exercise column as a
 * string, but only the id, title and image have getters, so the other fields cannot be read back
 * through this class.
 */
package com.bridavik.sbfitness.ApiModel;

import java.util.List;

/**
 * The exercises of one day of a workout plan, grouped from the plan's "raw" JSON.
 */
public class ModelDayWise {
    private String day;
    private List<Days> days;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public List<Days> getDays() {
        return days;
    }

    /**
     * The setter stores the caller's list itself, not a copy, so later changes to that list show
     * here.
     */
    public void setDays(List<Days> days) {
        this.days = days;
    }

    /**
     * Static, so a row can be made without a ModelDayWise; it has no constructor of its own, and
     * every field is null until its setter runs.
     */
    public static class Days {
        private String exercise_id;
        private String exercise_title;
        private String workout_id;
        /**
         * Reps, sets and rest are text, so a reader that needs numbers must parse them.
         */
        private String exercise_reps;
        private String exercise_sets;
        private String exercise_rest;
        private String exercise_equipment;
        private String exercise_level;
        private String exercise_image;
        /**
         * Of the three image fields only exercise_image has a getter; exercise_image3 and
         * exercise_image4 can only be set.
         */
        private String exercise_image3;
        private String exercise_image4;
        private String exercise_video;
        private String exercise_tips;
        private String exercise_instructions;

        public String getExercise_id() {
            return exercise_id;
        }

        public void setExercise_id(String exercise_id) {
            this.exercise_id = exercise_id;
        }

        public String getExercise_title() {
            return exercise_title;
        }

        public void setExercise_title(String exercise_title) {
            this.exercise_title = exercise_title;
        }

        public void setWorkout_id(String workout_id) {
            this.workout_id = workout_id;
        }

        public void setExercise_reps(String exercise_reps) {
            this.exercise_reps = exercise_reps;
        }

        public void setExercise_sets(String exercise_sets) {
            this.exercise_sets = exercise_sets;
        }

        public void setExercise_rest(String exercise_rest) {
            this.exercise_rest = exercise_rest;
        }

        public void setExercise_equipment(String exercise_equipment) {
            this.exercise_equipment = exercise_equipment;
        }

        public void setExercise_level(String exercise_level) {
            this.exercise_level = exercise_level;
        }

        public String getExercise_image() {
            return exercise_image;
        }

        public void setExercise_image(String exercise_image) {
            this.exercise_image = exercise_image;
        }

        public void setExercise_image3(String exercise_image3) {
            this.exercise_image3 = exercise_image3;
        }

        public void setExercise_image4(String exercise_image4) {
            this.exercise_image4 = exercise_image4;
        }

        public void setExercise_video(String exercise_video) {
            this.exercise_video = exercise_video;
        }

        public void setExercise_tips(String exercise_tips) {
            this.exercise_tips = exercise_tips;
        }

        public void setExercise_instructions(String exercise_instructions) {
            this.exercise_instructions = exercise_instructions;
        }
    }
}
