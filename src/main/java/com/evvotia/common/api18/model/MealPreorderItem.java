/*
 * Represents one line of a meal preorder: which meal, at which meal time and how many. Gson
 * serialises it under the keys in @SerializedName.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

/**
 * Заказанное питание
 */
public class MealPreorderItem {
    /**
     * This enum has the same constants as Meal.MealTimeEnum but is a separate type, so a Meal's
     * time cannot be assigned here directly.
     */
    public enum MealTimeEnum {
        @SerializedName("BREAKFAST")
        BREAKFAST("BREAKFAST"),

        @SerializedName("LUNCH")
        LUNCH("LUNCH"),

        @SerializedName("DINNER")
        DINNER("DINNER");

        private String value;

        MealTimeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }
    }

    @SerializedName("mealTime")
    private MealTimeEnum mealTime = null;

    @SerializedName("mealId")
    private Integer mealId = null;

    /**
     * quantity is a boxed Integer with no range check, so zero, negative and null values are all
     * kept as given.
     */
    @SerializedName("quantity")
    private Integer quantity = null;

    public Integer getMealId() {
        return mealId;
    }

    public void setMealId(Integer mealId) {
        this.mealId = mealId;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public MealTimeEnum getMealTime() {
        return mealTime;
    }

    public void setMealTime(MealTimeEnum mealTime) {
        this.mealTime = mealTime;
    }
}
