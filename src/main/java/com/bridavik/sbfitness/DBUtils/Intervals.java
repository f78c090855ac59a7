/*
 * Room entity for one interval setting: work and rest times, each also kept as millisecond text,
 * plus a round value and a selection flag, all accessed through getters and setters.
 */
package com.bridavik.sbfitness.DBUtils;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity
public class Intervals {

    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    @NonNull
    int id;

    @ColumnInfo(name = "workTime")
    String workTime;

    @ColumnInfo(name = "restTime")
    String restTime;

    /**
     * Millisecond values are stored as strings next to workTime and restTime, so a timer must
     * parse them first, e.g. "30000" to 30000L.
     */
    @ColumnInfo(name = "workTimeMillis")
    String workTimeMillis;

    @ColumnInfo(name = "restTimeMillis")
    String restTimeMillis;

    @ColumnInfo(name = "round")
    String round;

    /**
     * Room stores this boolean as an INTEGER column, 1 for true and 0 for false.
     */
    @ColumnInfo(name = "isSelected")
    boolean isSelected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getRestTime() {
        return restTime;
    }

    public void setRestTime(String restTime) {
        this.restTime = restTime;
    }

    public String getRound() {
        return round;
    }

    public String getWorkTimeMillis() {
        return workTimeMillis;
    }

    public void setWorkTimeMillis(String workTimeMillis) {
        this.workTimeMillis = workTimeMillis;
    }

    public String getRestTimeMillis() {
        return restTimeMillis;
    }

    public void setRestTimeMillis(String restTimeMillis) {
        this.restTimeMillis = restTimeMillis;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
