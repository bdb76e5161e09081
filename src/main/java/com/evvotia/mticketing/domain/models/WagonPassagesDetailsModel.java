/*
 * Summarizes free seats in one wagon section bounded by rangeMin and rangeMax. It splits them into
 * a total plus upper and lower, side and non-side counts. Values are set only by the constructor
 * and read through getters, and toString lists all seven.
 */
package com.evvotia.mticketing.domain.models;

import java.io.Serializable;

public class WagonPassagesDetailsModel implements Serializable {

    private int freeLowerNotSide;
    private int freeLowerSide;
    private int freeTotal;
    private int freeUpperNotSide;
    private int freeUpperSide;
    private int rangeMax;
    private int rangeMin;

    /**
     * Parameter order is rangeMin, rangeMax, freeTotal, upper non-side, lower non-side, upper
     * side, lower side. Swapping two int arguments compiles without error and mixes up the counts.
     * Nothing checks that freeTotal equals the sum of the four counts or that rangeMin is not
     * above rangeMax.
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
