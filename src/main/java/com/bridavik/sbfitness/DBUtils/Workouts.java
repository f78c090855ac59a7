package com.bridavik.sbfitness.DBUtils;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity
public class Workouts {

    /**
     * SQLite assigns this on insert when it is 0, so a new Workouts object can be inserted without
     * choosing an id.
     */
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    @NonNull
    int id;

    /**
     * A plain text column, not the key, and it has no index here, so queries filtering on it scan
     * the whole table.
     */
    @ColumnInfo(name = "workout_id")
    String workout_id;

    @ColumnInfo(name = "workout_title")
    String workout_title;

    @ColumnInfo(name = "workout_description")
    String workout_description;

    @ColumnInfo(name = "workout_goal")
    String workout_goal;

    @ColumnInfo(name = "workout_level")
    String workout_level;

    @ColumnInfo(name = "workout_duration")
    String workout_duration;

    @ColumnInfo(name = "workout_status")
    String workout_status;

    @ColumnInfo(name = "workout_image")
    String workout_image;

    /**
     * Unlike the other descriptive fields, the day is an int column, so it sorts numerically: day
     * 10 comes after day 9, where text would put "10" before "9".
     */
    @ColumnInfo(name = "workout_day")
    int workout_day;

    /**
     * Free text whose format this class never checks; any parsing is left to the reader.
     */
    @ColumnInfo(name = "raw")
    String raw;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWorkout_id() {
        return workout_id;
    }

    public void setWorkout_id(String workout_id) {
        this.workout_id = workout_id;
    }

    public String getWorkout_title() {
        return workout_title;
    }

    public void setWorkout_title(String workout_title) {
        this.workout_title = workout_title;
    }

    public String getWorkout_description() {
        return workout_description;
    }

    public void setWorkout_description(String workout_description) {
        this.workout_description = workout_description;
    }

    public String getWorkout_goal() {
        return workout_goal;
    }

    public void setWorkout_goal(String workout_goal) {
        this.workout_goal = workout_goal;
    }

    public String getWorkout_level() {
        return workout_level;
    }

    public void setWorkout_level(String workout_level) {
        this.workout_level = workout_level;
    }

    public String getWorkout_duration() {
        return workout_duration;
    }

    public void setWorkout_duration(String workout_duration) {
        this.workout_duration = workout_duration;
    }

    public String getWorkout_status() {
        return workout_status;
    }

    public void setWorkout_status(String workout_status) {
        this.workout_status = workout_status;
    }

    public String getWorkout_image() {
        return workout_image;
    }

    public void setWorkout_image(String workout_image) {
        this.workout_image = workout_image;
    }

    public int getWorkout_day() {
        return workout_day;
    }

    public void setWorkout_day(int workout_day) {
        this.workout_day = workout_day;
    }

    public String getRaw() {
        return raw;
    }

    public void setRaw(String raw) {
        this.raw = raw;
    }
}
