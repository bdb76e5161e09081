/*
 * Read-only view of one refunded service: an id, the passenger ids and a RefundServiceAmount. With
 * no setters or constructor, its fields are set by Gson's reflective deserialization.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Возврат по одной услуге
 */
public class RefundService {
    @SerializedName("id")
    private Long id = null;

    @SerializedName("passengersIds")
    private List<Long> passengersIds = null;

    @SerializedName("amount")
    private RefundServiceAmount amount = null;

    public Long getId() {
        return id;
    }

    public List<Long> getPassengersIds() {
        return passengersIds;
    }

    public RefundServiceAmount getAmount() {
        return amount;
    }
}
