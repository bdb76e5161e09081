/*
 * Wraps the menu as a list of MealsMenuItem under "mealItems". The list stays null when the key is
 * absent, so callers must check it before iterating.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Меню питания
 */
public class MealsMenu {
    @SerializedName("mealItems")
    private List<MealsMenuItem> mealItems = null;

    public List<MealsMenuItem> getMealItems() {
        return mealItems;
    }

    public void setMealItems(List<MealsMenuItem> mealItems) {
        this.mealItems = mealItems;
    }
}
