/*
 * Holds one details line as icon id, title and value, all set at construction with no setters, so
 * a changed line needs a new object.
 */
package com.bridavik.sbfitness.ApiModel;

/**
 * One line of a workout's details: icon, title and value.
 */
public class ModelWorkoutDetails {
    private int icon;
    private String title;
    private String value;

    public ModelWorkoutDetails(int icon, String title, String value) {
        this.icon = icon;
        this.title = title;
        this.value = value;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
