/*
 * Station value with five public final fields, each assigned once in the constructor. Equality and
 * hashing use only code, name and railwayCode, all compared null-safely. Because direction and
 * moscowTime are ignored, two stations that differ only in those fields are equal and count as one
 * element in a hash set.
 */
package com.evvotia.mticketing.domain.models;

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
        // The getClass comparison means an instance of a subclass is never equal to a plain
        // StationModel, even when all compared fields match.
        if (o == null || getClass() != o.getClass()) return false;

        StationModel model = (StationModel) o;

        if (code != null ? !code.equals(model.code) : model.code != null) return false;
        if (name != null ? !name.equals(model.name) : model.name != null) return false;
        return railwayCode != null ? railwayCode.equals(model.railwayCode) : model.railwayCode == null;

    }

    @Override
    public int hashCode() {
        // Combines the same three fields with the usual multiplier of 31, which keeps it
        // consistent with equals. If all three are null, the result is 0.
        int result = code != null ? code.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (railwayCode != null ? railwayCode.hashCode() : 0);
        return result;
    }

    /**
     * Leaves out direction and moscowTime, so log output can show two stations as identical even
     * when those two fields differ.
     */
    @Override
    public String toString() {
        return "StationModel{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", railwayCode='" + railwayCode + '\'' +
                '}';
    }
}
