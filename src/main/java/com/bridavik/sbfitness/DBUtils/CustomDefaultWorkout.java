/*
 * Room entity for a saved workout with a name, a days string and a raw string payload, keyed by an
 * id that Room generates.
 */
package com.bridavik.sbfitness.DBUtils;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity
public class CustomDefaultWorkout {
    /**
     * With autoGenerate, an id left at 0 on insert is treated as unset and SQLite assigns the next
     * rowid, so callers should not set it for new rows.
     */
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    @NonNull
    int id;

    @ColumnInfo(name = "workout_name")
    String workout_name;

    @ColumnInfo(name = "days")
    String days;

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

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getRaw() {
        return raw;
    }

    public void setRaw(String raw) {
        this.raw = raw;
    }
}
