/*
 * Groups order sums by kind of service, each a ServiceAmount: an overall total, then tickets,
 * insurances, extra hand luggage, luggage in the baggage room, pet transportation, meals and
 * preorder. Gson fills each one from its annotated key. A kind absent from the JSON stays null
 * rather than becoming a zero-valued ServiceAmount.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

/**
 * Суммы заказа по видам услуг
 */
public class ServicesAmounts {
    /**
     * The total entry is a separate object from the per-kind entries; no code here adds them up or
     * checks that they match.
     */
    @SerializedName("total")
    private ServiceAmount total = null;

    @SerializedName("tickets")
    private ServiceAmount tickets = null;

    @SerializedName("insurances")
    private ServiceAmount insurances = null;

    @SerializedName("extraHandLuggage")
    private ServiceAmount extraHandLuggage = null;

    @SerializedName("luggageInBaggageRoom")
    private ServiceAmount luggageInBaggageRoom = null;

    @SerializedName("petTransportation")
    private ServiceAmount petTransportation = null;

    @SerializedName("meals")
    private ServiceAmount meals = null;

    @SerializedName("preOrder")
    private ServiceAmount preOrder = null;

    public ServiceAmount getTotal() {
        return total;
    }

    public void setTotal(ServiceAmount total) {
        this.total = total;
    }

    /**
     * Getters return the nested object itself, so changing a returned ServiceAmount changes this
     * breakdown too, and a caller reading any kind must null-check it first.
     */
    public ServiceAmount getTickets() {
        return tickets;
    }

    public void setTickets(ServiceAmount tickets) {
        this.tickets = tickets;
    }

    public ServiceAmount getInsurances() {
        return insurances;
    }

    public void setInsurances(ServiceAmount insurances) {
        this.insurances = insurances;
    }

    public ServiceAmount getExtraHandLuggage() {
        return extraHandLuggage;
    }

    public void setExtraHandLuggage(ServiceAmount extraHandLuggage) {
        this.extraHandLuggage = extraHandLuggage;
    }

    public ServiceAmount getLuggageInBaggageRoom() {
        return luggageInBaggageRoom;
    }

    public void setLuggageInBaggageRoom(ServiceAmount luggageInBaggageRoom) {
        this.luggageInBaggageRoom = luggageInBaggageRoom;
    }

    public ServiceAmount getPetTransportation() {
        return petTransportation;
    }

    public void setPetTransportation(ServiceAmount petTransportation) {
        this.petTransportation = petTransportation;
    }

    public ServiceAmount getMeals() {
        return meals;
    }

    public void setMeals(ServiceAmount meals) {
        this.meals = meals;
    }

    public ServiceAmount getPreOrder() {
        return preOrder;
    }

    public void setPreOrder(ServiceAmount preOrder) {
        this.preOrder = preOrder;
    }
}
