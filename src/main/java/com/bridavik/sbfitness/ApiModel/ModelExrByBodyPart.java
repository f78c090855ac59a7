/*
 * Carries status, message and the body part list, using the BodyParts table class as the element
 * type, so renaming a field there changes how this answer is read.
 */
package com.bridavik.sbfitness.ApiModel;

import com.bridavik.sbfitness.DBUtils.BodyParts;

import java.util.List;

/**
 * Gson answer of Api/get_bodyparts: the body parts, keyed as the BodyParts table's columns.
 */
public class ModelExrByBodyPart {

    private String status;
    private String message;
    private List<BodyParts> result;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<BodyParts> getResult() {
        return result;
    }
}
