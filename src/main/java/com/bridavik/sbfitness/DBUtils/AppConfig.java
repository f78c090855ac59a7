/*
 * Holds the app's settings as one Room row: two on/off flags, their time strings, a days string, a
 * last-active time and a sound. Every AppConfig UPDATE query in DBHelper matches id 0, so the row
 * has to be stored with id 0 for those updates to change anything.
 */
package com.bridavik.sbfitness.DBUtils;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity
public class AppConfig {


    /**
     * Plain int primary key with no autoGenerate, so the caller must set it; updateConfig inserts
     * with IGNORE, so a second insert with the same id leaves the stored row unchanged.
     */
    @ColumnInfo(name = "id")
    @PrimaryKey
    @NonNull
    int id;

    @ColumnInfo(name = "isDailyEnable")
    boolean isDailyEnable;

    @ColumnInfo(name = "isRoutineEnable")
    boolean isRoutineEnable;

    /**
     * Times and days are kept as free-form strings; nothing in this entity parses or checks their
     * format.
     */
    @ColumnInfo(name = "dailyTime")
    String dailyTime;

    @ColumnInfo(name = "routineTime")
    String routineTime;

    @ColumnInfo(name = "days")
    String days;

    /**
     * Has a getter and setter here but no single-column UPDATE query in DBHelper, so changing it
     * means writing the whole row.
     */
    @ColumnInfo(name = "lastActiveTime")
    String lastActiveTime;

    @ColumnInfo(name = "activeSound")
    String activeSound;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isDailyEnable() {
        return isDailyEnable;
    }

    public void setDailyEnable(boolean dailyEnable) {
        isDailyEnable = dailyEnable;
    }

    public boolean isRoutineEnable() {
        return isRoutineEnable;
    }

    public void setRoutineEnable(boolean routineEnable) {
        isRoutineEnable = routineEnable;
    }

    public String getDailyTime() {
        return dailyTime;
    }

    public void setDailyTime(String dailyTime) {
        this.dailyTime = dailyTime;
    }

    public String getRoutineTime() {
        return routineTime;
    }

    public void setRoutineTime(String routineTime) {
        this.routineTime = routineTime;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getLastActiveTime() {
        return lastActiveTime;
    }

    public void setLastActiveTime(String lastActiveTime) {
        this.lastActiveTime = lastActiveTime;
    }

    public String getActiveSound() {
        return activeSound;
    }

    public void setActiveSound(String activeSound) {
        this.activeSound = activeSound;
    }
}
