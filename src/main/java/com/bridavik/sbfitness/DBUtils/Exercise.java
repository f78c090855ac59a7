/*
 * Room entity for one exercise row, with every column held as a String and read or written through
 * plain getters and setters. The exercise_id column is the primary key, so each stored row needs a
 * distinct, non-null id. Because the class implements Serializable, a whole Exercise can be put
 * into a Bundle or Intent as one value. Two columns start as empty strings, so a freshly built
 * object returns "" rather than null for them.
 */
package com.bridavik.sbfitness.DBUtils;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import java.io.Serializable;

/**
 * Room maps this class to a table named after the class, since no tableName is given, and each
 * field below becomes a column under the name in its ColumnInfo.
 */
@Entity
public class Exercise implements Serializable {

    /**
     * Primary key column; NonNull makes it NOT NULL, so inserting an Exercise whose id was never
     * set fails instead of storing a null key.
     */
    @ColumnInfo(name = "exercise_id")
    @PrimaryKey
    @NonNull
    private  String exercise_id;

    /**
     * Body part id and title are plain text columns on this row; no foreign key ties them to
     * another table.
     */
    @ColumnInfo(name = "bodypart_id")
    private String bodypart_id;

    @ColumnInfo(name = "bodypart_title")
    private String bodypart_title;

    @ColumnInfo(name = "exercise_title")
    private String exercise_title;

    @ColumnInfo(name = "exercise_name")
    private String exercise_name;

    /**
     * Sets and rest are text columns, not numbers, so any arithmetic on them needs the caller to
     * parse the string first.
     */
    @ColumnInfo(name = "exercise_sets")
    private String exercise_sets;

    @ColumnInfo(name = "exercise_rest")
    private String exercise_rest;

    @ColumnInfo(name = "exercise_equipment")
    private String exercise_equipment;

    @ColumnInfo(name = "exercise_level")
    private String exercise_level;

    @ColumnInfo(name = "exercise_video")
    private String exercise_video;

    @ColumnInfo(name = "exercise_tips")
    private String exercise_tips;

    @ColumnInfo(name = "exercise_instructions")
    private String exercise_instructions;

    @ColumnInfo(name = "exercise_image")
    private String exercise_image;

    /**
     * exercise_image, exercise_image3 and exercise_image4 are independent text columns, each with
     * its own getter and setter.
     */
    @ColumnInfo(name = "exercise_image3")
    private String exercise_image3;

    @ColumnInfo(name = "exercise_image4")
    private String exercise_image4;

    @ColumnInfo(name = "type")
    private String type;

    /**
     * Defaults to an empty string, so an Exercise created in code reports "" instead of null; a
     * row loaded by Room gets whatever the column holds.
     */
    @ColumnInfo(name = "downloaded_path")
    private String downloaded_path="";

    /**
     * Same empty-string default as downloaded_path; the flag is kept as text, so callers compare
     * strings rather than booleans.
     */
    @ColumnInfo(name = "is_paid")
    private String is_paid="";

    public String getIs_paid() {
        return is_paid;
    }

    public void setIs_paid(String is_paid) {
        this.is_paid = is_paid;
    }

    public String getDownloaded_path() {
        return downloaded_path;
    }

    public void setDownloaded_path(String downloaded_path) {
        this.downloaded_path = downloaded_path;
    }

    @NonNull
    public String getBodypart_id() {
        return bodypart_id;
    }

    public String getExercise_id() {
        return exercise_id;
    }

    public void setExercise_id(String exercise_id) {
        this.exercise_id = exercise_id;
    }

    public void setBodypart_id(@NonNull String bodypart_id) {
        this.bodypart_id = bodypart_id;
    }

    public String getBodypart_title() {
        return bodypart_title;
    }

    public void setBodypart_title(String bodypart_title) {
        this.bodypart_title = bodypart_title;
    }

    public String getExercise_title() {
        return exercise_title;
    }

    public void setExercise_title(String exercise_title) {
        this.exercise_title = exercise_title;
    }

    public String getExercise_name() {
        return exercise_name;
    }

    public void setExercise_name(String exercise_name) {
        this.exercise_name = exercise_name;
    }

    public String getExercise_sets() {
        return exercise_sets;
    }

    public void setExercise_sets(String exercise_sets) {
        this.exercise_sets = exercise_sets;
    }

    public String getExercise_rest() {
        return exercise_rest;
    }

    public void setExercise_rest(String exercise_rest) {
        this.exercise_rest = exercise_rest;
    }

    public String getExercise_equipment() {
        return exercise_equipment;
    }

    public void setExercise_equipment(String exercise_equipment) {
        this.exercise_equipment = exercise_equipment;
    }

    public String getExercise_level() {
        return exercise_level;
    }

    public void setExercise_level(String exercise_level) {
        this.exercise_level = exercise_level;
    }

    public String getExercise_video() {
        return exercise_video;
    }

    public void setExercise_video(String exercise_video) {
        this.exercise_video = exercise_video;
    }

    public String getExercise_tips() {
        return exercise_tips;
    }

    public void setExercise_tips(String exercise_tips) {
        this.exercise_tips = exercise_tips;
    }

    public String getExercise_instructions() {
        return exercise_instructions;
    }

    public void setExercise_instructions(String exercise_instructions) {
        this.exercise_instructions = exercise_instructions;
    }

    public String getExercise_image() {
        return exercise_image;
    }

    public String getExercise_image3() {
        return exercise_image3;
    }

    public void setExercise_image3(String exercise_image3) {
        this.exercise_image3 = exercise_image3;
    }

    public String getExercise_image4() {
        return exercise_image4;
    }

    public void setExercise_image4(String exercise_image4) {
        this.exercise_image4 = exercise_image4;
    }

    public void setExercise_image(String exercise_image) {
        this.exercise_image = exercise_image;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
