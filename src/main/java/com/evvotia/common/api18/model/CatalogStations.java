/*
 * Wraps the stations array of a catalog response; getStations returns null rather than an empty
 * list when the key is missing.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Станции справочника
 */
public class CatalogStations {
    @SerializedName("stations")
    private List<CatalogStation> stations = null;

    public List<CatalogStation> getStations() {
        return stations;
    }

    public void setStations(List<CatalogStation> stations) {
        this.stations = stations;
    }
}
