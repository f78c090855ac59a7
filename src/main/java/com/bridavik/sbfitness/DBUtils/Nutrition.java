/*
 * Room entity holding one diet entry as text columns: title, description, ingredients, category,
 * directions, time, servings and image, keyed by a string diet_id. Implementing Serializable lets
 * a Nutrition object go into a Bundle or Intent as one value, with its fields read back through
 * the getters.
 */
package com.bridavik.sbfitness.DBUtils;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import java.io.Serializable;

@Entity
public class Nutrition  implements Serializable {

    /**
     * String primary key marked NonNull, so the column is NOT NULL and each stored row needs a
     * unique diet_id; Room does not generate it.
     */
    @ColumnInfo(name = "diet_id")
    @PrimaryKey
    @NonNull
    private String diet_id;

    @ColumnInfo(name = "diet_title")
    private String diet_title;

    @ColumnInfo(name = "diet_description")
    private String diet_description;

    @ColumnInfo(name = "diet_ingredients")
    private String diet_ingredients;

    @ColumnInfo(name = "diet_category")
    private String diet_category;

    @ColumnInfo(name = "diet_directions")
    private String diet_directions;

    /**
     * Time and servings are text, not numbers, so a value like "20" must be parsed before any
     * calculation.
     */
    @ColumnInfo(name = "diet_time")
    private String diet_time;

    @ColumnInfo(name = "diet_servings")
    private String diet_servings;

    /**
     * A single text column, so only one image is kept per entry.
     */
    @ColumnInfo(name = "diet_image")
    private String diet_image;

    @NonNull
    public String getDiet_id() {
        return diet_id;
    }

    /**
     * The parameter is marked NonNull to match the NOT NULL key column; a null id would make an
     * insert fail.
     */
    public void setDiet_id(@NonNull String diet_id) {
        this.diet_id = diet_id;
    }

    public String getDiet_title() {
        return diet_title;
    }

    public void setDiet_title(String diet_title) {
        this.diet_title = diet_title;
    }

    public String getDiet_description() {
        return diet_description;
    }

    public void setDiet_description(String diet_description) {
        this.diet_description = diet_description;
    }

    public String getDiet_ingredients() {
        return diet_ingredients;
    }

    public void setDiet_ingredients(String diet_ingredients) {
        this.diet_ingredients = diet_ingredients;
    }

    public String getDiet_category() {
        return diet_category;
    }

    public void setDiet_category(String diet_category) {
        this.diet_category = diet_category;
    }

    public String getDiet_directions() {
        return diet_directions;
    }

    public void setDiet_directions(String diet_directions) {
        this.diet_directions = diet_directions;
    }

    public String getDiet_time() {
        return diet_time;
    }

    public void setDiet_time(String diet_time) {
        this.diet_time = diet_time;
    }

    public String getDiet_servings() {
        return diet_servings;
    }

    public void setDiet_servings(String diet_servings) {
        this.diet_servings = diet_servings;
    }

    public String getDiet_image() {
        return diet_image;
    }

    public void setDiet_image(String diet_image) {
        this.diet_image = diet_image;
    }
}
