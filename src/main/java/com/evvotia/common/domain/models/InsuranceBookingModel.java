/*
 * Immutable result of booking insurance: the number of passengers covered, whether it succeeded
 * and the total price. All three are set once in the constructor and read through getters.
 */
package com.evvotia.common.domain.models;

import java.io.Serializable;

public class InsuranceBookingModel implements Serializable {

    private int passengersCount;
    private boolean success;
    /**
     * totalPrice is a float, so it keeps float precision, not the double precision used by the
     * price fields in InsuranceViewModel.
     */
    private float totalPrice;

    public InsuranceBookingModel(int passengersCount, boolean success, float totalPrice) {
        this.passengersCount = passengersCount;
        this.success = success;
        this.totalPrice = totalPrice;
    }

    public int getPassengersCount() {
        return passengersCount;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public boolean isSuccess() {
        return success;
    }

    @Override
    public String toString() {
        return "InsuranceBookingModel{" +
                "passengersCount=" + passengersCount +
                ", success=" + success +
                ", totalPrice=" + totalPrice +
                '}';
    }
}
