/*
 * Describes a city by name and alternate names, an optional direction and time flag, two station
 * codes and coordinates. Three constructors fill different subsets, and equality depends on the
 * name alone.
 */
package com.evvotia.common.domain.models;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class CityModel implements Serializable {
    public String name;
    public String enName = "";
    public String deName = "";
    public DirectionType direction = null;
    public Boolean moscowTime = null;
    public int stationCode = 0;
    public int stationCodeForPrices = 0;
    public double lat = 0;
    public double lon = 0;
    /**
     * No constructor sets distance, so it stays 0.0 until assigned.
     */
    public double distance;

    public CityModel(@NonNull String name, @NonNull String enName, @NonNull String deName,
                     DirectionType direction, Boolean moscowTime, int stationCode, int stationCodeForPrices, double lat, double lon) {
        this.name = name;
        this.enName = enName;
        this.deName = deName;
        this.direction = direction;
        this.moscowTime = moscowTime;
        this.stationCode = stationCode;
        this.stationCodeForPrices = stationCodeForPrices;
        this.lat = lat;
        this.lon = lon;
    }

    /**
     * Leaves direction and moscowTime null, both station codes 0 and the alternate names empty.
     */
    public CityModel(@NonNull String name, double lat, double lon) {
        this.name = name;
        this.lat = lat;
        this.lon = lon;
    }

    /**
     * Copies only name, direction and moscowTime from the station; coordinates and codes stay 0,
     * and the alternate names stay empty.
     */
    public CityModel(StationModel stationModel) {
        name = stationModel.name;
        direction = stationModel.direction;
        moscowTime = stationModel.moscowTime;
    }

    /**
     * Two cities with the same name but different codes or coordinates are equal and collapse into
     * one set entry; TextUtils.equals treats two null names as equal, which matches hashCode
     * returning 0 for a null name.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CityModel cityModel = (CityModel) o;
        return TextUtils.equals(name, cityModel.name);
    }

    @Override
    public int hashCode() {
        return name != null ? name.hashCode() : 0;
    }

    @Override
    public String toString() {
        return name;
    }
}
