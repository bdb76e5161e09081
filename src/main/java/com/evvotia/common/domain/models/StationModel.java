/*
 * Immutable station value holding a code, a name, a railway code, a direction and a Moscow-time
 * flag, all set once in the constructor. Equality and hashing use only code, name and railwayCode.
 * Two stations that differ only in direction or moscowTime therefore count as equal and replace
 * one another in sets and map keys.
 */
package com.evvotia.common.domain.models;

import java.io.Serializable;

public class StationModel implements Serializable {

    public final String code;

    public final String name;

    public final String railwayCode;
    public final DirectionType direction;
    public final Boolean moscowTime;

    public StationModel(String code, String name, String railwayCode, DirectionType direction, Boolean moscowTime) {
        this.code = code;
        this.name = name;
        this.railwayCode = railwayCode;
        this.direction = direction;
        this.moscowTime = moscowTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StationModel that = (StationModel) o;

        if (code != null ? !code.equals(that.code) : that.code != null) {
            return false;
        }
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        return railwayCode != null ? railwayCode.equals(that.railwayCode) : that.railwayCode == null;

    }

    @Override
    public int hashCode() {
        // A null field adds 0, so three null fields give a hash of 0. Because this uses the same
        // three fields as equals, equal stations always get equal hashes.
        int result = code != null ? code.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (railwayCode != null ? railwayCode.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "StationModel{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", railwayCode='" + railwayCode + '\'' +
                '}';
    }
}
