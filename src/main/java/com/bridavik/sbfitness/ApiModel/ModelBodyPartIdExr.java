package com.bridavik.sbfitness.ApiModel;

/**
 * Gson answer of Api/bodypart_exercise: one body part's exercises, in the same form as
 * Api/get_exercise.
 */
public class ModelBodyPartIdExr extends ModelExercise {
}
