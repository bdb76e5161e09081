/*
 * Carries the display data for one wagon into the view layer. That covers title, class, service
 * class, services, description, two-storey and non-refundable flags, two price figures, a
 * boarding-control flag and the number, all as public fields the constructor sets once.
 */
package com.evvotia.common.domain.models.to50;

import java.io.Serializable;
import java.util.List;

public class WagonInfoViewModel implements Serializable {

    /**
     * The getServiceClass argument is stored in getServiceClassByUFS. passengerBoardingControl
     * arrives boxed and is unboxed into a primitive field, so passing null throws
     * NullPointerException.
     */
    public WagonInfoViewModel(
            String title,
            String wagonClass,
            String getServiceClass,
            List<WagonModel.Service> services,
            String description,
            boolean isTwoStorey,
            double priceInt,
            double lowPriceServiceInt,
            boolean isNonRefundable,
            Boolean passengerBoardingControl,
            String number
            ) {
        this.title = title;
        this.wagonClass = wagonClass;
        this.description = description;
        this.isTwoStorey = isTwoStorey;
        this.services = services;
        this.getServiceClassByUFS = getServiceClass;
        this.isNonRefundable = isNonRefundable;
        this.priceInt = priceInt;
        this.lowPriceServiceInt = lowPriceServiceInt;
        this.passengerBoardingControl = passengerBoardingControl;
        this.number = number;
    }

    public boolean passengerBoardingControl;
    public double lowPriceServiceInt;
    public double priceInt;
    public String wagonClass;
    public String title;
    public List<WagonModel.Service> services;
    public String description;
    public boolean isTwoStorey;
    public String getServiceClassByUFS;
    public boolean isNonRefundable;
    public String number;
}
