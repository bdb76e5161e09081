/*
 * Immutable: both bounds are fixed in the constructor and only read after. For example new
 * SeatsRange(3, 6) covers seats 3 to 6; the constructor stores the bounds without checking their
 * order.
 */
package com.evvotia.common.domain.models;

import java.io.Serializable;

/**
 * Seat numbers from min to max, both included.
 */
public class SeatsRange implements Serializable {
    private final int min;
    private final int max;

    public SeatsRange(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    @Override
    public String toString() {
        return "SeatsRange{min=" + min + ", max=" + max + '}';
    }
}
