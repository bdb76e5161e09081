/*
 * Immutable result of an insurance booking: passenger count, success flag, total price and product
 * id.
 */
package com.evvotia.mticketing.domain.models;

import java.io.Serializable;

public class InsuranceBookingModel implements Serializable {
    private int passengersCount;
    private boolean success;
    private float totalPrice;
    private int productId;

    /**
     * productId arrives boxed and is unboxed into an int, so passing null throws a
     * NullPointerException.
     */
    public InsuranceBookingModel(int passengersCount, boolean success, float totalPrice, Integer productId) {
        this.passengersCount = passengersCount;
        this.success = success;
        this.totalPrice = totalPrice;
        this.productId = productId;
    }

    public int getPassengersCount() {
        return passengersCount;
    }

    public int getProductId() {
        return productId;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public boolean isSuccess() {
        return success;
    }

    @Override
    public String toString() {
        // The product id is left out of this text.
        return "InsuranceBookingModel{" +
                "passengersCount=" + passengersCount +
                ", success=" + success +
                ", totalPrice=" + totalPrice +
                '}';
    }
}
