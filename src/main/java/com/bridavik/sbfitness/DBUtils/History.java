/*
 * A Room entity for one history record: a date, an exercise id, a type and a data value stored as
 * text, plus an editable flag. The id is assigned on insert.
 */
package com.bridavik.sbfitness.DBUtils;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity
public class History {
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    @NonNull
    int id;

    /**
     * Kept as text, not as a date type, so its format is up to the code that writes it.
     */
    @ColumnInfo(name = "date")
    String date;

    @ColumnInfo(name = "exercise_id")
    String exercise_id;

    @ColumnInfo(name = "type")
    String type;

    @ColumnInfo(name = "data")
    String data;

    /**
     * Room stores this boolean as an integer, 0 or 1, in the column isEditable.
     */
    @ColumnInfo(name = "isEditable")
    boolean isEditable;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getExercise_id() {
        return exercise_id;
    }

    public void setExercise_id(String exercise_id) {
        this.exercise_id = exercise_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean isEditable() {
        return isEditable;
    }

    /**
     * The accessors are named isEditable/setEditable, while the field itself is isEditable.
     */
    public void setEditable(boolean editable) {
        isEditable = editable;
    }
}
