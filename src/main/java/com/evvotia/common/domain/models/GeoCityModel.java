/*
 * Immutable city with a numeric id, a main name and two alternate names, built either directly or
 * from a station. Equality and hashing are keyed on the id, with a name fallback when both ids are
 * 0.
 */
package com.evvotia.common.domain.models;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class GeoCityModel implements Serializable {
    public final int id;
    public final String name;
    public final String enName;
    public final String deName;


    public GeoCityModel(int id, @NonNull String name, @NonNull String enName, @NonNull String deName) {
        this.id = id;
        this.name = name;
        this.enName = enName;
        this.deName = deName;
    }

    /**
     * A station-based city gets id 0 and empty alternate names, which sends its equality through
     * the name comparison.
     */
    public GeoCityModel(StationModel stationModel) {
        id = 0;
        name = stationModel.name;
        enName = "";
        deName = "";
    }

    /**
     * When both ids are 0, names decide; otherwise ids decide. For example, (0, "A") equals (0,
     * "A"), (5, "A") does not equal (0, "A"), and (5, "A") equals (5, "B"). hashCode returns the
     * id, so equal objects always get the same hash.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GeoCityModel geoCityModel = (GeoCityModel) o;
        return id == 0 && geoCityModel.id == 0 ? TextUtils.equals(name, geoCityModel.name) : id == geoCityModel.id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        // Produces "id - name (enName - deName)", e.g. id 7 gives a string that starts with "7 -
        // ".
        return String.format("%s - %s (%s - %s)", id, name, enName, deName);
    }
}
