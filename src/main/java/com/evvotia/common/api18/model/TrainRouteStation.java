/*
 * Models one stop of a train route as Gson reads it. Arrival and departure times stay the raw
 * strings from the JSON, with no parsing or format check, so callers must parse them. delayTime is
 * a nullable Integer, so an absent key stays distinct from a zero delay.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

/**
 * Станция маршрута
 */
public class TrainRouteStation {
    @SerializedName("station")
    private String station = null;

    @SerializedName("arrivalTime")
    private String arrivalTime = null;

    @SerializedName("departureTime")
    private String departureTime = null;

    @SerializedName("delayTime")
    private Integer delayTime = null;

    public String getStation() {
        return station;
    }

    public void setStation(String station) {
        this.station = station;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public Integer getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(Integer delayTime) {
        this.delayTime = delayTime;
    }
}
