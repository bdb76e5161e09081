/*
 * Builds a meal preorder as a list of MealPreorderItem lines stored under "mealItems".
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Предзаказ питания
 */
public class MealsPreorder {
    @SerializedName("mealItems")
    private List<MealPreorderItem> mealItems = null;

    /**
     * Creates the ArrayList on the first call, so adding works on a fresh object, then returns
     * this for chaining. After setMealItems, it appends to the list that was passed in, which must
     * then support add.
     */
    public MealsPreorder addMealItemsItem(MealPreorderItem mealItemsItem) {
        if (this.mealItems == null) {
            this.mealItems = new ArrayList<>();
        }
        this.mealItems.add(mealItemsItem);
        return this;
    }

    public List<MealPreorderItem> getMealItems() {
        return mealItems;
    }

    public void setMealItems(List<MealPreorderItem> mealItems) {
        this.mealItems = mealItems;
    }
}
