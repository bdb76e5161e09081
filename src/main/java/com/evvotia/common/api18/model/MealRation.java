/*
 * Holds one ration as a number plus two plain strings, weekdays and dishes. Gson reads both
 * strings whole, and nothing here splits or parses them into days or dish lists.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

/**
 * Рацион
 */
public class MealRation {
    @SerializedName("number")
    private Integer number = null;

    @SerializedName("weekdays")
    private String weekdays = null;

    @SerializedName("dishes")
    private String dishes = null;

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public String getWeekdays() {
        return weekdays;
    }

    public void setWeekdays(String weekdays) {
        this.weekdays = weekdays;
    }

    public String getDishes() {
        return dishes;
    }

    public void setDishes(String dishes) {
        this.dishes = dishes;
    }
}
