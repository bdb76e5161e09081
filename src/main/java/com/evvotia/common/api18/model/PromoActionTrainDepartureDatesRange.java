package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import org.joda.time.LocalDate;

/**
 * Даты отправления поездов акции
 */
public class PromoActionTrainDepartureDatesRange {
    @SerializedName("from")
    private LocalDate from = null;

    @SerializedName("to")
    private LocalDate to = null;

    public LocalDate getFrom() {
        return from;
    }

    public void setFrom(LocalDate from) {
        this.from = from;
    }

    public LocalDate getTo() {
        return to;
    }

    public void setTo(LocalDate to) {
        this.to = to;
    }
}
