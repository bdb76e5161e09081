/*
 * Mutable display values for the insurance option; no field here is computed from another.
 */
package com.evvotia.common.domain.models;

import java.io.Serializable;

public class InsuranceViewModel implements Serializable {

    public boolean insuranceChecked;
    public double orderPriceWithoutInsurance;
    public double orderPriceWithInsurance;
    public double insuranceSinglePrice;
    public int insurancePassengersCount;
    public double insuranceTotalPrice;
}
