/*
 * Plain mutable holder of one history entry, written through setters and read through getters. No
 * field is checked or derived.
 */
package com.bridavik.sbfitness.ApiModel;

/**
 * An exercise logged on a date, as the history list shows it.
 */
public class HistoryExeriseBean {
    /**
     * Kept as text; no date format is enforced here.
     */
    private String date;
    /**
     * Exercise id stored as a string.
     */
    private String exercies_id;
    private String name;
    private String image;
    /**
     * Free text with no fixed set of values here.
     */
    private String type;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getExercies_id() {
        return exercies_id;
    }

    public void setExercies_id(String exercies_id) {
        this.exercies_id = exercies_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
