/*
 * A Room entity that links an exercise id to a video path, both stored as text, with an id
 * assigned on insert.
 */
package com.bridavik.sbfitness.DBUtils;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity
public class Videos {
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    @NonNull
    int id;

    /**
     * No foreign key is declared, so nothing in the entity ties this value to an existing exercise
     * row.
     */
    @ColumnInfo(name = "exercise_id")
    String exercise_id;

    @ColumnInfo(name = "path")
    String path;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getExercise_id() {
        return exercise_id;
    }

    public void setExercise_id(String exercise_id) {
        this.exercise_id = exercise_id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
