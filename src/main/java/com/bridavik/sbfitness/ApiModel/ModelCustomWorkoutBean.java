/*
 * Holds one day of a custom workout as plain values; the day label is fixed at construction, while
 * the name and the exercise list can be replaced.
 */
package com.bridavik.sbfitness.ApiModel;

import java.util.List;

/**
 * One day of a custom workout: its label ("Day N"), its name and its exercises.
 */
public class ModelCustomWorkoutBean {
    private String day;
    private String day_name;
    private List<ModelDayExerciseBean> dayExerciseBeans;

    /**
     * The list is kept by reference, not copied, so later changes made through the caller's list
     * show here too.
     */
    public ModelCustomWorkoutBean(String day, String day_name, List<ModelDayExerciseBean> dayExerciseBeans) {
        this.day = day;
        this.day_name = day_name;
        this.dayExerciseBeans = dayExerciseBeans;
    }

    public String getDay() {
        return day;
    }

    public String getDay_name() {
        return day_name;
    }

    public void setDay_name(String day_name) {
        this.day_name = day_name;
    }

    public List<ModelDayExerciseBean> getDayExerciseBeans() {
        return dayExerciseBeans;
    }

    public void setDayExerciseBeans(List<ModelDayExerciseBean> dayExerciseBeans) {
        this.dayExerciseBeans = dayExerciseBeans;
    }
}
