/*
 * The minimum price for one calendar date. The date is a Joda LocalDate with no time or zone, so
 * Gson needs a registered LocalDate adapter to read it.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import org.joda.time.LocalDate;

/**
 * Минимальная цена на дату
 */
public class DatePrice {
    @SerializedName("date")
    private LocalDate date = null;

    @SerializedName("price")
    private Double price = null;

    public LocalDate getDate() {
        return date;
    }

    public void setDate(LocalDate date) {
        this.date = date;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }
}
