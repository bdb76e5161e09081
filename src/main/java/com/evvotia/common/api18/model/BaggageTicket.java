/*
 * Pairs a Baggage with the id, amount, fee and status that the server attaches to it. Gson fills
 * each field from its @SerializedName key and converts the status string through StatusEnum.
 * BaggageTickets carries a list of these.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

/**
 * Квитанция на багаж
 */
public class BaggageTicket {
    /**
     * Unlike the other enums in this package, these names run words together without underscores,
     * for example PAYMENTWASNOTCONFIRMED, and the JSON string must match that spelling exactly. A
     * status string that is not listed deserializes to null.
     */
    public enum StatusEnum {
        @SerializedName("WITHOUTELECTRONICREGISTRATION")
        WITHOUTELECTRONICREGISTRATION("WITHOUTELECTRONICREGISTRATION"),

        @SerializedName("WITHELECTRONICREGISTRATION")
        WITHELECTRONICREGISTRATION("WITHELECTRONICREGISTRATION"),

        @SerializedName("PAYMENTWASNOTCONFIRMED")
        PAYMENTWASNOTCONFIRMED("PAYMENTWASNOTCONFIRMED"),

        @SerializedName("NULLED")
        NULLED("NULLED"),

        @SerializedName("RETURNED")
        RETURNED("RETURNED"),

        @SerializedName("RETURNEDPLACE")
        RETURNEDPLACE("RETURNEDPLACE"),

        @SerializedName("OFFLINEBLANK")
        OFFLINEBLANK("OFFLINEBLANK"),

        @SerializedName("DELAYEDPAYMENT")
        DELAYEDPAYMENT("DELAYEDPAYMENT"),

        @SerializedName("RETURNINPROGRESS")
        RETURNINPROGRESS("RETURNINPROGRESS"),

        @SerializedName("BOOKED")
        BOOKED("BOOKED"),

        @SerializedName("CONFIRMED")
        CONFIRMED("CONFIRMED"),

        @SerializedName("RETURNEDONCLAIM")
        RETURNEDONCLAIM("RETURNEDONCLAIM"),

        @SerializedName("TRIPWASINTERRUPTED")
        TRIPWASINTERRUPTED("TRIPWASINTERRUPTED"),

        @SerializedName("TRIPWASINTERRUPTEDANDRESUMEDAFTER")
        TRIPWASINTERRUPTEDANDRESUMEDAFTER("TRIPWASINTERRUPTEDANDRESUMEDAFTER"),

        @SerializedName("NOVALUE")
        NOVALUE("NOVALUE"),

        @SerializedName("FATALERROR")
        FATALERROR("FATALERROR");

        private String value;

        StatusEnum(String value) {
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

    /**
     * A boxed Long that stays null until the server supplies an id.
     */
    @SerializedName("id")
    private Long id = null;

    @SerializedName("baggage")
    private Baggage baggage = null;

    /**
     * amount and fee are separate fields, and nothing here adds them together, so a total must be
     * computed by the caller.
     */
    @SerializedName("amount")
    private Double amount = null;

    @SerializedName("fee")
    private Double fee = null;

    /**
     * Null both when the key is missing and when the string is not a StatusEnum constant, so a
     * null status cannot tell the two cases apart.
     */
    @SerializedName("status")
    private StatusEnum status = null;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Baggage getBaggage() {
        return baggage;
    }

    public void setBaggage(Baggage baggage) {
        this.baggage = baggage;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Double getFee() {
        return fee;
    }

    public void setFee(Double fee) {
        this.fee = fee;
    }

    public StatusEnum getStatus() {
        return status;
    }

    public void setStatus(StatusEnum status) {
        this.status = status;
    }
}
