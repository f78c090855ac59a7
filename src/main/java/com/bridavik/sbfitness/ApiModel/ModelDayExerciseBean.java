/*
 * Carries one exercise of a custom day in four string fields; there is only the default
 * constructor, so each field stays null until its setter runs.
 */
package com.bridavik.sbfitness.ApiModel;

/**
 * An exercise of a custom workout day; type is "regular" or "custom".
 */
public class ModelDayExerciseBean {
    private String exercise_id;
    private String exercise_title;
    /**
     * Free text; nothing in this class keeps it to "regular" or "custom", so any value set is
     * stored as it is.
     */
    private String exercise_type;
    private String exercise_image;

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

    public String getExercise_type() {
        return exercise_type;
    }

    public void setExercise_type(String exercise_type) {
        this.exercise_type = exercise_type;
    }

    public String getExercise_image() {
        return exercise_image;
    }

    public void setExercise_image(String exercise_image) {
        this.exercise_image = exercise_image;
    }
}
