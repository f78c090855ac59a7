/*
 * Groups a list of Nutrition rows under a serving group label; both are set through setters and
 * are null until then, and the list is stored as given, not copied.
 */
package com.bridavik.sbfitness.ApiModel;

import com.bridavik.sbfitness.DBUtils.Nutrition;
import java.util.List;

/**
 * The meals of one serving group ("day").
 */
public class NutritionBean {
    private String day;
    private List<Nutrition> nutrition;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public List<Nutrition> getNutrition() {
        return nutrition;
    }

    public void setNutrition(List<Nutrition> nutrition) {
        this.nutrition = nutrition;
    }
}
