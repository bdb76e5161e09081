/*
 * Holds the seat range for a whole wagon and, optionally, separate ranges for a first and second
 * storey. All three are public and may be null.
 */
package com.evvotia.mticketing.domain.models;

import java.io.Serializable;

public class WagonSeatsRangeModel implements Serializable {
    public SeatsRange firstStorey;
    public SeatsRange secondStorey;
    public SeatsRange wholeWagon;

    /**
     * The single-range form leaves both storey ranges null, so callers must check them before use.
     */
    public WagonSeatsRangeModel(SeatsRange wholeWagon) {
        this(wholeWagon, null, null);
    }

    @Override
    public String toString() {
        return "WagonSeatsRangeModel{" +
                "wholeWagon=" + wholeWagon +
                ", firstStorey=" + firstStorey +
                ", secondStorey=" + secondStorey +
                '}';
    }

    public WagonSeatsRangeModel(SeatsRange wholeWagon, SeatsRange firstStorey, SeatsRange secondStorey) {
        this.wholeWagon = wholeWagon;
        this.firstStorey = firstStorey;
        this.secondStorey = secondStorey;
    }
}
