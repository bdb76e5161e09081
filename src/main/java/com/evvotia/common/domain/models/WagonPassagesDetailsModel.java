/*
 * Immutable holder for a wagon's seat-number range and its counts of free seats. The free seats
 * are given as a total and split by upper or lower and by side or not side. Values are set once in
 * the constructor and only read afterwards. Nothing checks that the split counts add up to
 * freeTotal.
 */
package com.evvotia.common.domain.models;

import java.io.Serializable;

public class WagonPassagesDetailsModel implements Serializable {
    private int rangeMin;
    private int rangeMax;
    private int freeTotal;
    private int freeUpperNotSide;
    private int freeLowerNotSide;
    private int freeUpperSide;
    private int freeLowerSide;

    /**
     * The seven ints are positional and share one type, so swapping two of them compiles without
     * complaint. The order is: the range bounds, then the total, then upper and lower not-side,
     * then upper and lower side. The getters are declared in a different order.
     */
    public WagonPassagesDetailsModel(int rangeMin, int rangeMax, int freeTotal, int freeUpperNotSide, int freeLowerNotSide, int freeUpperSide, int freeLowerSide) {
        this.rangeMin = rangeMin;
        this.rangeMax = rangeMax;
        this.freeTotal = freeTotal;
        this.freeUpperNotSide = freeUpperNotSide;
        this.freeLowerNotSide = freeLowerNotSide;
        this.freeUpperSide = freeUpperSide;
        this.freeLowerSide = freeLowerSide;
    }

    public int getFreeLowerNotSide() {
        return freeLowerNotSide;
    }

    public int getFreeLowerSide() {
        return freeLowerSide;
    }

    public int getFreeTotal() {
        return freeTotal;
    }

    public int getFreeUpperNotSide() {
        return freeUpperNotSide;
    }

    public int getFreeUpperSide() {
        return freeUpperSide;
    }

    public int getRangeMax() {
        return rangeMax;
    }

    public int getRangeMin() {
        return rangeMin;
    }

    @Override
    public String toString() {
        return "WagonPassagesDetailsModel{" +
                "rangeMin=" + rangeMin +
                ", rangeMax=" + rangeMax +
                ", freeTotal=" + freeTotal +
                ", freeUpperNotSide=" + freeUpperNotSide +
                ", freeLowerNotSide=" + freeLowerNotSide +
                ", freeUpperSide=" + freeUpperSide +
                ", freeLowerSide=" + freeLowerSide +
                '}';
    }
}
