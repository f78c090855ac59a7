/*
 * Room entity for one body part row, keyed by a string id and carrying a title and an image
 * string; being Serializable, whole instances can be written with Java serialization.
 */
package com.bridavik.sbfitness.DBUtils;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import java.io.Serializable;

/**
 * Entity table Bodyparts
 */
@Entity
public class BodyParts implements Serializable {



    /**
     * String primary key supplied by the caller; insertBodyParts uses REPLACE, so inserting an
     * existing id overwrites that row. Exercise rows are looked up by the same value in their
     * bodypart_id column.
     */
    @ColumnInfo(name = "bodypart_id")
    @PrimaryKey
    @NonNull
    String bodypart_id;

    @ColumnInfo(name = "bodypart_title")
    String bodypart_title;

    @ColumnInfo(name = "bodypart_image")
    String bodypart_image;


    public String getBodypart_id() {
        return bodypart_id;
    }

    public void setBodypart_id(String bodypart_id) {
        this.bodypart_id = bodypart_id;
    }

    public String getBodypart_title() {
        return bodypart_title;
    }

    public void setBodypart_title(String bodypart_title) {
        this.bodypart_title = bodypart_title;
    }

    public String getBodypart_image() {
        return bodypart_image;
    }

    public void setBodypart_image(String bodypart_image) {
        this.bodypart_image = bodypart_image;
    }
}
