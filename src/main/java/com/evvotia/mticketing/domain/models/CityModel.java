/*
 * Describes a city by its names in three languages, its direction type, a time flag, two station
 * codes and coordinates, and can be serialized. Equality rests only on the name, and toString
 * returns that name, so two cities with one name but different codes count as equal. Neither
 * constructor sets distance, which starts at zero.
 */
package com.evvotia.mticketing.domain.models;

import android.text.TextUtils;

import java.io.Serializable;

public class CityModel implements Serializable {
    public final String name;
    public final String enName;
    public final String deName;
    public final DirectionType direction;
    public final Boolean moscowTime;
    public final int stationCode;
    public final int stationCodeForPrices;
    public double distance;

    public double lat;
    public double lon;

    public CityModel(String name, String enName, String deName, DirectionType direction, Boolean moscowTime, int stationCode, int stationCodeForPrices, double lat, double lon) {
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CityModel that = (CityModel) o;
        // TextUtils.equals also treats two null names as equal.
        return TextUtils.equals(name, that.name);
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * Builds a city from a station, copying only the name, direction and time flag; the other
     * names are empty, and both station codes and the coordinates are zero.
     */
    public CityModel(StationModel station) {
        this.name = station.name;
        this.enName = "";
        this.deName = "";
        this.direction = station.direction;
        this.moscowTime = station.moscowTime;
        this.stationCode = 0;
        this.stationCodeForPrices = 0;
        this.lat = 0;
        this.lon = 0;
    }
}
