/*
 * Holds a from/to pair of Joda DateTime values for a promo action's train departures; either bound
 * may be null, and nothing checks that from comes before to.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

/**
 * Даты отправления поездов акции
 */
public class PromoActionTrainDepartureDatesRange {
    @SerializedName("from")
    private DateTime from = null;

    @SerializedName("to")
    private DateTime to = null;

    public DateTime getFrom() {
        return from;
    }

    public void setFrom(DateTime from) {
        this.from = from;
    }

    public DateTime getTo() {
        return to;
    }

    public void setTo(DateTime to) {
        this.to = to;
    }
}
