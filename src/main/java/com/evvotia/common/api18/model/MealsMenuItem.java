/*
 * Wraps one Meal under the JSON key "todayMeal" and adds nothing else; the Meal is null if the key
 * is missing.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

/**
 * Позиция меню
 */
public class MealsMenuItem {
    @SerializedName("todayMeal")
    private Meal todayMeal = null;

    public Meal getTodayMeal() {
        return todayMeal;
    }

    public void setTodayMeal(Meal todayMeal) {
        this.todayMeal = todayMeal;
    }
}
