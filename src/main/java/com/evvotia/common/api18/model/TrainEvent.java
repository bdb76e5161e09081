/*
 * Holds one train departure or arrival for Gson, which maps each field by its @SerializedName key
 * and each TimeOffsetTypeEnum constant by its annotated string. Every field starts as null, so a
 * key missing from the JSON stays null and callers must check before use. The two DateTime fields
 * and timeOffsetType are stored side by side, and nothing in the class derives one from another.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

/**
 * Отправление или прибытие поезда
 */
public class TrainEvent {
    public enum TimeOffsetTypeEnum {
        @SerializedName("MOSCOW")
        MOSCOW("MOSCOW"),

        @SerializedName("LOCAL")
        LOCAL("LOCAL"),

        @SerializedName("UTC")
        UTC("UTC");

        private String value;

        TimeOffsetTypeEnum(String value) {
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
         * Scans values() for an exact, case-sensitive match on the stored value. For example,
         * fromValue("LOCAL") returns LOCAL, while fromValue("local"), an unknown text or null all
         * return null instead of throwing.
         */
        public static TimeOffsetTypeEnum fromValue(String text) {
            for (TimeOffsetTypeEnum b : TimeOffsetTypeEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }
    }

    @SerializedName("city")
    private String city = null;

    @SerializedName("station")
    private Station station = null;

    @SerializedName("capitalDate")
    private DateTime capitalDate = null;

    @SerializedName("localDate")
    private DateTime localDate = null;

    @SerializedName("timeOffsetType")
    private TimeOffsetTypeEnum timeOffsetType = null;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Station getStation() {
        return station;
    }

    public void setStation(Station station) {
        this.station = station;
    }

    public DateTime getCapitalDate() {
        return capitalDate;
    }

    public void setCapitalDate(DateTime capitalDate) {
        this.capitalDate = capitalDate;
    }

    public DateTime getLocalDate() {
        return localDate;
    }

    public void setLocalDate(DateTime localDate) {
        this.localDate = localDate;
    }

    public TimeOffsetTypeEnum getTimeOffsetType() {
        return timeOffsetType;
    }

    public void setTimeOffsetType(TimeOffsetTypeEnum timeOffsetType) {
        this.timeOffsetType = timeOffsetType;
    }
}
