/*
 * Holds the baggageTickets array of a response as a list of BaggageTicket; the list is null, not
 * empty, when that key is absent.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Квитанции после заказа багажа
 */
public class BaggageTickets {
    @SerializedName("baggageTickets")
    private List<BaggageTicket> baggageTickets = null;

    public List<BaggageTicket> getBaggageTickets() {
        return baggageTickets;
    }

    public void setBaggageTickets(List<BaggageTicket> baggageTickets) {
        this.baggageTickets = baggageTickets;
    }
}
