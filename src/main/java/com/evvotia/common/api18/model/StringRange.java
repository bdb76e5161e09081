/*
 * Holds a from/to pair of strings, used for seat number ranges in PreorderRouteSegment; the bounds
 * are neither parsed nor ordered, so a range from "10" to "9" is stored as given.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

/**
 * Диапазон мест
 */
public class StringRange {
    @SerializedName("from")
    private String from = null;

    @SerializedName("to")
    private String to = null;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
