/*
 * Carries the display data of one wagon class as public fields that the constructor fills once:
 * title, class, services, description, prices, and refund and boarding flags.
 */
package com.evvotia.mticketing.domain.models.to50;

import java.io.Serializable;
import java.util.List;

public class WagonInfoViewModel implements Serializable {
    public String description;
    public boolean isTwoStorey;
    public List<WagonModel.Service> services;
    public String getServiceClassByUFS;
    public String title;
    public double priceInt;
    public double lowPriceServiceInt;
    public boolean isNonRefundable;
    public boolean passengerBoardingControl;
    public String wagonClass;

    /**
     * sectionClass is stored in wagonClass. passengerBoardingControl is a Boolean unboxed into a
     * boolean field, so passing null throws NullPointerException.
     */
    public WagonInfoViewModel(String title, String sectionClass, String getServiceClassByUFS, List<WagonModel.Service> services, String description, boolean isTwoStorey, double priceInt, double lowPriceServiceInt, boolean isNonRefundable, Boolean passengerBoardingControl) {
        this.description = description;
        this.isTwoStorey = isTwoStorey;
        this.services = services;
        this.getServiceClassByUFS = getServiceClassByUFS;
        this.title = title;
        this.wagonClass = sectionClass;
        this.priceInt = priceInt;
        this.lowPriceServiceInt = lowPriceServiceInt;
        this.isNonRefundable = isNonRefundable;
        this.passengerBoardingControl = passengerBoardingControl;
    }

}
