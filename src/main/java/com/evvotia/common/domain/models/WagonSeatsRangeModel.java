/*
 * Groups a seat range for the whole wagon with optional ranges for a first and a second storey.
 * The storey fields stay null unless the three-argument constructor receives them.
 */
package com.evvotia.common.domain.models;

import java.io.Serializable;

public class WagonSeatsRangeModel implements Serializable {
    public SeatsRange firstStorey;
    public SeatsRange secondStorey;
    public SeatsRange wholeWagon;

    public WagonSeatsRangeModel(SeatsRange wholeWagon) {
        // Leaves both storey ranges null.
        this(wholeWagon, null, null);
    }

    public WagonSeatsRangeModel(SeatsRange wholeWagon, SeatsRange firstStorey, SeatsRange secondStorey) {
        this.wholeWagon = wholeWagon;
        this.firstStorey = firstStorey;
        this.secondStorey = secondStorey;
    }

    @Override
    public String toString() {
        return "WagonSeatsRangeModel{" +
                "wholeWagon=" + wholeWagon +
                ", firstStorey=" + firstStorey +
                ", secondStorey=" + secondStorey +
                '}';
    }
}
