/*
 * A Room entity for a user-made exercise, stored in a table named after the class, with one column
 * per field under the names given in @ColumnInfo. Room fills the package-private fields directly
 * or through the getters and setters.
 */
package com.bridavik.sbfitness.DBUtils;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity
public class CustomExercise {
    /**
     * With autoGenerate, inserting a row whose id is 0 lets Room assign the next id.
     */
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    @NonNull
    int id;

    /**
     * The Java field names keep the underscores of their column names, and the getters and setters
     * repeat them.
     */
    @ColumnInfo(name = "exercise_name")
    String exercise_name;

    @ColumnInfo(name = "description")
    String description;

    /**
     * Muscles, reps and images are each stored as one text value; the entity does not split them.
     */
    @ColumnInfo(name = "muscles")
    String muscles;

    @ColumnInfo(name = "reps")
    String reps;

    @ColumnInfo(name = "images")
    String images;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getExercise_name() {
        return exercise_name;
    }

    public void setExercise_name(String exercise_name) {
        this.exercise_name = exercise_name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMuscles() {
        return muscles;
    }

    public void setMuscles(String muscles) {
        this.muscles = muscles;
    }

    public String getReps() {
        return reps;
    }

    public void setReps(String reps) {
        this.reps = reps;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
