/*
 * Pairs a stored CustomWorkout with an edit flag for its list row; the workout is fixed at
 * construction and only the flag changes, so switching the list's mode means updating every row's
 * flag.
 */
package com.bridavik.sbfitness.ApiModel;

import com.bridavik.sbfitness.DBUtils.CustomWorkout;

/**
 * A custom workout row of the list, with the list's edit mode.
 */
public class ModelMyWorkouts {
    private CustomWorkout customWorkout;
    private boolean editMode;

    public ModelMyWorkouts(CustomWorkout customWorkout, boolean editMode) {
        this.customWorkout = customWorkout;
        this.editMode = editMode;
    }

    public CustomWorkout getCustomWorkout() {
        return customWorkout;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }
}
