/*
 * A Room entity for a user-made workout: its name, its number of days and the raw data behind the
 * day screens, each stored as text.
 */
package com.bridavik.sbfitness.DBUtils;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity
public class CustomWorkout {
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    @NonNull
    int id;

    @ColumnInfo(name = "workout_name")
    String workout_name;

    /**
     * The field is named day, but the column is "days", which is the name any query must use.
     */
    @ColumnInfo(name = "days")
    String day;

    /**
     * The tests store here a JSON array of day objects, each with a "name" and an "exercise" list.
     */
    @ColumnInfo(name = "raw")
    String raw;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWorkout_name() {
        return workout_name;
    }

    public void setWorkout_name(String workout_name) {
        this.workout_name = workout_name;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getRaw() {
        return raw;
    }

    public void setRaw(String raw) {
        this.raw = raw;
    }
}
