/*
 * Holds a decoded server reply. Gson fills the private fields by name, and the class offers only
 * getters. CustomworkoutBean describes one custom workout and CustomexerciseBean one custom
 * exercise. A reply without the list keys leaves both lists null.
 */
package com.bridavik.sbfitness.ApiModel;

import java.util.List;

/**
 * Gson answer of Api/get_customworkout (the user's custom workouts and exercises); also of Api/forget_pass (status and message only).
 */
public class CustomWorkoutBean {

    private String status;
    private String message;
    /**
     * Null when the reply carries no "customworkout" key, as in a status-and-message-only reply.
     */
    private List<CustomworkoutBean> customworkout;
    /**
     * Null when the reply carries no "customexercise" key.
     */
    private List<CustomexerciseBean> customexercise;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<CustomworkoutBean> getCustomworkout() {
        return customworkout;
    }

    public List<CustomexerciseBean> getCustomexercise() {
        return customexercise;
    }

    /**
     * One custom workout. Every field, the id included, is kept as a string.
     */
    public static class CustomworkoutBean {
        private String id;
        private String workout_name;
        /**
         * A string; any numeric use must parse it first.
         */
        private String days;
        private String raw;

        public String getId() {
            return id;
        }

        public String getWorkout_name() {
            return workout_name;
        }

        public String getDays() {
            return days;
        }

        public String getRaw() {
            return raw;
        }
    }

    /**
     * One custom exercise. All fields are strings exactly as sent by the server.
     */
    public static class CustomexerciseBean {
        private String id;
        private String exercise_name;
        private String description;
        private String muscles;
        /**
         * A string; it is not parsed to a number here.
         */
        private String reps;
        /**
         * One string, which this class neither splits nor parses.
         */
        private String images;

        public String getId() {
            return id;
        }

        public String getExercise_name() {
            return exercise_name;
        }

        public String getDescription() {
            return description;
        }

        public String getMuscles() {
            return muscles;
        }

        public String getReps() {
            return reps;
        }

        public String getImages() {
            return images;
        }
    }
}
