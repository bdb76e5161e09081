/*
 * Serializable holder of a wagon's display data: title, class, description, services, a two-storey
 * flag and two integer prices, all held in public fields that the constructor sets.
 */
package com.evvotia.common.domain.models;

import com.evvotia.common.domain.models.to50.WagonModel;

import java.io.Serializable;
import java.util.List;

public class WagonInfoViewModel implements Serializable {
    public List<WagonModel.Service> services;
    public String title;
    public String wagonClass;
    public String description;
    public boolean isTwoStorey;
    public int priceInt;
    public int lowPriceServiceInt;

    public WagonInfoViewModel(String title, String wagonClass,List<WagonModel.Service> services, String description, boolean isTwoStorey,int priceInt,int lowPriceServiceInt) {
        this.description = description;
        this.isTwoStorey = isTwoStorey;
        // The list reference is stored as passed, so later changes to the caller's list show
        // through here.
        this.services = services;
        this.title = title;
        this.wagonClass = wagonClass;
        this.priceInt = priceInt;
        this.lowPriceServiceInt = lowPriceServiceInt;
    }
}
