/*
 * Holds one insurance policy as Gson reads it from JSON or writes it to JSON, with each field
 * mapped to the key named in its @SerializedName. Gson fills the nested status enum and the list
 * of InsurancePolicyRisk objects in the same pass. Every field starts as null, so a key missing
 * from the input stays null. Under Gson's default settings, a null field is left out when writing.
 * The class checks and converts nothing; getters and setters only read and replace fields.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Страховой полис
 */
public class InsurancePolicy {
    public enum StatusEnum {
        @SerializedName("IN_PROGRESS")
        IN_PROGRESS("IN_PROGRESS"),

        @SerializedName("PAID")
        PAID("PAID"),

        @SerializedName("REFUNDED")
        REFUNDED("REFUNDED"),

        @SerializedName("REFUNDING")
        REFUNDING("REFUNDING");

        private String value;

        StatusEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            // The value comes from the constructor literal and never changes, so toString prints
            // the same text as the JSON form, e.g. PAID prints "PAID".
            return String.valueOf(value);
        }
    }

    @SerializedName("transactionId")
    private Long transactionId = null;

    @SerializedName("price")
    private Double price = null;

    /**
     * The getter returns this stored list itself, not a copy, so changes made through it show up
     * in this policy.
     */
    @SerializedName("passengersIds")
    private List<Long> passengersIds = null;

    @SerializedName("passengerName")
    private String passengerName = null;

    @SerializedName("supplier")
    private String supplier = null;

    @SerializedName("risks")
    private List<InsurancePolicyRisk> risks = null;

    @SerializedName("status")
    private StatusEnum status = null;

    @SerializedName("link")
    private String link = null;

    public Long getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(Long transactionId) {
        this.transactionId = transactionId;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public List<Long> getPassengersIds() {
        return passengersIds;
    }

    public void setPassengersIds(List<Long> passengersIds) {
        this.passengersIds = passengersIds;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public List<InsurancePolicyRisk> getRisks() {
        return risks;
    }

    public void setRisks(List<InsurancePolicyRisk> risks) {
        this.risks = risks;
    }

    public StatusEnum getStatus() {
        return status;
    }

    public void setStatus(StatusEnum status) {
        this.status = status;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
