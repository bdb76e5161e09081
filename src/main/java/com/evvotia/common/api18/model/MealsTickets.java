/*
 * Wraps the MealTicket list returned after ordering under the JSON key "mealsTickets". The list is
 * null, not empty, when that key is absent.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Талоны на питание после заказа
 */
public class MealsTickets {
    @SerializedName("mealsTickets")
    private List<MealTicket> mealsTickets = null;

    public List<MealTicket> getMealsTickets() {
        return mealsTickets;
    }

    public void setMealsTickets(List<MealTicket> mealsTickets) {
        this.mealsTickets = mealsTickets;
    }
}
