/*
 * Mutable insurance display state: whether it is chosen, for how many passengers, the single and
 * total price, and the order price with and without it.
 */
package com.evvotia.mticketing.domain.models;

import java.io.Serializable;

public class InsuranceViewModel implements Serializable {
    public boolean insuranceChecked;
    public int insurancePassengersCount;

    public double insuranceTotalPrice;
    public double insuranceSinglePrice;

    public double orderPriceWithoutInsurance;
    public double orderPriceWithInsurance;
}
