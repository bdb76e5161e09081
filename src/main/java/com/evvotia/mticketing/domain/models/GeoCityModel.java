/*
 * Describes a city by a numeric id and its names in three languages, and can be serialized.
 */
package com.evvotia.mticketing.domain.models;

import android.text.TextUtils;

import java.io.Serializable;

public class GeoCityModel implements Serializable {
    public final int id;
    public final String name;
    public final String enName;
    public final String deName;

    public GeoCityModel(int id, String name, String enName, String deName) {
        this.id = id;
        this.name = name;
        this.enName = enName;
        this.deName = deName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GeoCityModel that = (GeoCityModel) o;
        // When both ids are 0 the names decide; otherwise only the ids do, so two cities with id 5
        // are equal whatever their names, and ids 0 and 5 never match.
        return id == 0 && that.id == 0 ? TextUtils.equals(name, that.name) : id == that.id;

    }

    @Override
    public int hashCode() {
        // Equal cities always share a hash: equal nonzero ids give the same value, and every id-0
        // city hashes to 0.
        return id;
    }

    @Override
    public String toString() {
        return String.format("%s - %s (%s - %s)", id, name, enName, deName);
    }

    /**
     * A city made from a station has id 0, so it equals only other id-0 cities with the same name.
     */
    public GeoCityModel(StationModel station) {
        this.id = 0;
        this.name = station.name;
        this.enName = "";
        this.deName = "";
    }
}
