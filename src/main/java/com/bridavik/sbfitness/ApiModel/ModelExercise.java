/*
 * Carries the status, message and exercise list of the answer; ModelBodyPartIdExr inherits these
 * fields, so a change here also changes how that answer is read.
 */
package com.bridavik.sbfitness.ApiModel;

import com.bridavik.sbfitness.DBUtils.Exercise;

import java.util.List;

/**
 * Gson answer of Api/get_exercise: every exercise, keyed as the Exercise table's columns.
 */
public class ModelExercise {

    private String status;
    private String message;
    private List<Exercise> result;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Exercise> getResult() {
        return result;
    }
}
