/*
 * A compartment identified by its number, with its places as strings, so place labels keep their
 * exact text. Gson fills places as a list, which is null when the key is missing.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Свободное купе
 */
public class Coupe {
    @SerializedName("number")
    private Integer number = null;

    @SerializedName("places")
    private List<String> places = null;

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public List<String> getPlaces() {
        return places;
    }

    public void setPlaces(List<String> places) {
        this.places = places;
    }
}
