/*
 * Bundles a wagon's title, class, service list, description, two-storey flag and two integer
 * prices for display. All of them are set once through the constructor.
 */
package com.evvotia.mticketing.domain.models;

import com.evvotia.mticketing.domain.models.to50.WagonModel;

import java.io.Serializable;
import java.util.List;

public class WagonInfoViewModel implements Serializable {
    public String description;
    public boolean isTwoStorey;
    public List<WagonModel.Service> services;
    public String title;
    public String wagonClass;
    public int priceInt;
    public int lowPriceServiceInt;

    /**
     * Arguments come in a different order from the fields. price goes to priceInt and lowPrice to
     * lowPriceServiceInt, and the services list reference is stored as passed.
     */
    public WagonInfoViewModel(String  title, String  wagonClass, List<WagonModel.Service> services, String description, boolean isTwoStorey, int price, int lowPrice) {
        this.description = description;
        this.isTwoStorey = isTwoStorey;
        this.services =services;
        this.title = title;
        this.wagonClass = wagonClass;
        this.priceInt = price;
        this.lowPriceServiceInt = lowPrice;
    }
}
