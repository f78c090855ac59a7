package com.bridavik.sbfitness.ApiModel;

/**
 * Gson answer of Api/get_custome_exercise; no caller reads it.
 */
public class ModelWoroutDays {
}
