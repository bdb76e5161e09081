/*
 * Gathers one order as Gson reads it: identity and trip flag, three amount totals, the customer
 * and a ServicesAmounts block, insurance policies, order items, passengers in a map, and a
 * relevance status. Gson builds all nested objects, lists and the map in the same pass from the
 * @SerializedName keys. Nothing here computes totals or checks them against the items, so the
 * amount fields hold whatever the JSON carried. Getters return the stored lists and map
 * themselves, so changes made through them affect this Order.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

/**
 * Заказ: позиции, пассажиры по id, страховки и суммы
 */
public class Order {
    public enum RelevanceStatusEnum {
        @SerializedName("ACTUAL")
        ACTUAL("ACTUAL"),

        @SerializedName("ARCHIVED")
        ARCHIVED("ARCHIVED");

        private String value;

        RelevanceStatusEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        /**
         * Scans both constants in order and returns the one whose string equals the text. Null
         * text or any other spelling gives null; for example, "archived" gives null because the
         * match is case-sensitive.
         */
        public static RelevanceStatusEnum fromValue(String text) {
            for (RelevanceStatusEnum b : RelevanceStatusEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }
    }

    @SerializedName("id")
    private Long id = null;

    /**
     * This boxed Boolean is null when the key is absent. Using isOneWayTrip() in an if or as a
     * boolean then throws NullPointerException, so a null-safe test is
     * Boolean.TRUE.equals(order.isOneWayTrip()).
     */
    @SerializedName("oneWayTrip")
    private Boolean oneWayTrip = null;

    @SerializedName("amountTicketsPrice")
    private Double amountTicketsPrice = null;

    @SerializedName("amountCommissionFee")
    private Double amountCommissionFee = null;

    @SerializedName("amountRefundServiceFee")
    private Double amountRefundServiceFee = null;

    @SerializedName("customer")
    private Customer customer = null;

    @SerializedName("amounts")
    private ServicesAmounts amounts = null;

    @SerializedName("insurancePolicies")
    private List<InsurancePolicy> insurancePolicies = null;

    @SerializedName("items")
    private List<OrderItem> items = null;

    /**
     * Passengers arrive as a JSON object whose keys become the String keys of this map. Gson
     * builds a HashMap because the field is declared with that type. InsurancePolicy.passengersIds
     * holds Long values, so a lookup from a policy id needs String.valueOf first, e.g. 12L becomes
     * key "12".
     */
    @SerializedName("passengers")
    private HashMap<String,Passenger> passengers = null;

    @SerializedName("relevanceStatus")
    private RelevanceStatusEnum relevanceStatus = null;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean isOneWayTrip() {
        return oneWayTrip;
    }

    public void setOneWayTrip(Boolean oneWayTrip) {
        this.oneWayTrip = oneWayTrip;
    }

    public Double getAmountTicketsPrice() {
        return amountTicketsPrice;
    }

    public void setAmountTicketsPrice(Double amountTicketsPrice) {
        this.amountTicketsPrice = amountTicketsPrice;
    }

    public Double getAmountCommissionFee() {
        return amountCommissionFee;
    }

    public void setAmountCommissionFee(Double amountCommissionFee) {
        this.amountCommissionFee = amountCommissionFee;
    }

    public Double getAmountRefundServiceFee() {
        return amountRefundServiceFee;
    }

    public void setAmountRefundServiceFee(Double amountRefundServiceFee) {
        this.amountRefundServiceFee = amountRefundServiceFee;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public ServicesAmounts getAmounts() {
        return amounts;
    }

    public void setAmounts(ServicesAmounts amounts) {
        this.amounts = amounts;
    }

    public List<InsurancePolicy> getInsurancePolicies() {
        return insurancePolicies;
    }

    public void setInsurancePolicies(List<InsurancePolicy> insurancePolicies) {
        this.insurancePolicies = insurancePolicies;
    }

    public List<OrderItem> getItems() {
        return items;
    }

    public void setItems(List<OrderItem> items) {
        this.items = items;
    }

    public HashMap<String,Passenger> getPassengers() {
        return passengers;
    }

    public void setPassengers(HashMap<String,Passenger> passengers) {
        this.passengers = passengers;
    }

    public RelevanceStatusEnum getRelevanceStatus() {
        return relevanceStatus;
    }

    public void setRelevanceStatus(RelevanceStatusEnum relevanceStatus) {
        this.relevanceStatus = relevanceStatus;
    }
}
