package com.bridavik.sbfitness.ApiModel;

/**
 * Gson answer of Api/add_user_custom; no caller reads it.
 */
public class ModelAddCustWorkout {
}
