/*
 * Models a train as Gson reads it: id and number as strings, a title, duration and time before
 * departure as Integers, a direction group, departure and arrival events, carrier names and a
 * gallery string. The nested DirectionGroupEnum maps the three listed strings to constants and
 * adds fromValue for turning text back into a constant. Fields start null, and setters store
 * values without checks.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Поезд
 */
public class Train {
    public enum DirectionGroupEnum {
        @SerializedName("NATIONAL")
        NATIONAL("NATIONAL"),

        @SerializedName("INTERNATIONAL")
        INTERNATIONAL("INTERNATIONAL"),

        @SerializedName("FINLAND")
        FINLAND("FINLAND");

        private String value;

        DirectionGroupEnum(String value) {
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
         * Scans the constants in declaration order and returns the first whose value equals the
         * text exactly, letter case included: "INTERNATIONAL" gives INTERNATIONAL, while
         * "international", an unknown string or null all return null rather than throwing.
         */
        public static DirectionGroupEnum fromValue(String text) {
            for (DirectionGroupEnum b : DirectionGroupEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }
    }

    /**
     * The id and number are both strings, so a leading zero survives: "0123" stays "0123".
     */
    @SerializedName("id")
    private String id = null;

    @SerializedName("number")
    private String number = null;

    @SerializedName("title")
    private String title = null;

    /**
     * The duration and timeBeforeDeparture fields are nullable Integers stored as read; no unit is
     * applied here, and unboxing a missing one throws NullPointerException.
     */
    @SerializedName("duration")
    private Integer duration = null;

    @SerializedName("directionGroup")
    private DirectionGroupEnum directionGroup = null;

    @SerializedName("timeBeforeDeparture")
    private Integer timeBeforeDeparture = null;

    @SerializedName("departure")
    private TrainEvent departure = null;

    @SerializedName("arrival")
    private TrainEvent arrival = null;

    /**
     * The carriers list stays null, not empty, when absent, and the getter hands back the stored
     * list itself.
     */
    @SerializedName("carriers")
    private List<String> carriers = null;

    @SerializedName("gallery")
    private String gallery = null;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public DirectionGroupEnum getDirectionGroup() {
        return directionGroup;
    }

    public void setDirectionGroup(DirectionGroupEnum directionGroup) {
        this.directionGroup = directionGroup;
    }

    public Integer getTimeBeforeDeparture() {
        return timeBeforeDeparture;
    }

    public void setTimeBeforeDeparture(Integer timeBeforeDeparture) {
        this.timeBeforeDeparture = timeBeforeDeparture;
    }

    public TrainEvent getDeparture() {
        return departure;
    }

    public void setDeparture(TrainEvent departure) {
        this.departure = departure;
    }

    public TrainEvent getArrival() {
        return arrival;
    }

    public void setArrival(TrainEvent arrival) {
        this.arrival = arrival;
    }

    public List<String> getCarriers() {
        return carriers;
    }

    public void setCarriers(List<String> carriers) {
        this.carriers = carriers;
    }

    public String getGallery() {
        return gallery;
    }

    public void setGallery(String gallery) {
        this.gallery = gallery;
    }
}
