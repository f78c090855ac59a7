package com.bridavik.sbfitness.ApiModel;

import java.util.List;

/**
 * Gson answer of Api/get_customworkout (the user's custom workouts and exercises); also of Api/forget_pass (status and message only).
 */
public class CustomWorkoutBean {

    private String status;
    private String message;
    private List<CustomworkoutBean> customworkout;
    private List<CustomexerciseBean> customexercise;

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

    public List<CustomworkoutBean> getCustomworkout() {
        return customworkout;
    }

    public void setCustomworkout(List<CustomworkoutBean> customworkout) {
        this.customworkout = customworkout;
    }

    public List<CustomexerciseBean> getCustomexercise() {
        return customexercise;
    }

    public void setCustomexercise(List<CustomexerciseBean> customexercise) {
        this.customexercise = customexercise;
    }

    public static class CustomworkoutBean {
        private String id;
        private String workout_name;
        private String days;
        private String raw;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getWorkout_name() {
            return workout_name;
        }

        public void setWorkout_name(String workout_name) {
            this.workout_name = workout_name;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public String getRaw() {
            return raw;
        }

        public void setRaw(String raw) {
            this.raw = raw;
        }
    }

    public static class CustomexerciseBean {
        private String id;
        private String exercise_name;
        private String description;
        private String muscles;
        private String reps;
        private String images;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getExercise_name() {
            return exercise_name;
        }

        public void setExercise_name(String exercise_name) {
            this.exercise_name = exercise_name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getMuscles() {
            return muscles;
        }

        public void setMuscles(String muscles) {
            this.muscles = muscles;
        }

        public String getReps() {
            return reps;
        }

        public void setReps(String reps) {
            this.reps = reps;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }
    }
}
