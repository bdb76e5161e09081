/*
 * Bundles the result of loading wagons for a chosen train. It holds the regular and baggage wagon
 * lists, the selected trip, the from and to cities, the wagon type, passenger counts by age group
 * and the time of the last update. The fields are public and are also reachable through accessors.
 */
package com.evvotia.mticketing.domain.models.to50;

import java.io.Serializable;
import java.util.List;

public class WagonModelsContainer implements Serializable {
    public List<WagonModel>  wagonModels; // Обычные вагоны
    public List<BaggageWagonModel> baggageWagonModels;
    public TrainTripModel selectedTrain;
    /**
     * Boxed, so it can be null only when assigned directly through the public field; the
     * constructor and setter always store a value.
     */
    public Long lastUpdate;
    public String fromCity;
    public String toCity;
    public WagonModel.Type type;
    public int adultCnt;
    public int childCnt;
    public int infantCnt;

    /**
     * The long lastUpdate is boxed on assignment, and from and to fill fromCity and toCity.
     */
    public WagonModelsContainer(List<WagonModel> wagonModels,
                                List<BaggageWagonModel> baggageWagonModels,
                                long lastUpdate,
                                TrainTripModel selectedTrain,
                                String from,
                                String to,
                                WagonModel.Type type,
                                int adultCnt,
                                int childCnt,
                                int infantCnt) {
        this.wagonModels = wagonModels;
        this.baggageWagonModels = baggageWagonModels;
        this.selectedTrain = selectedTrain;
        this.lastUpdate = lastUpdate;
        this.fromCity = from;
        this.toCity = to;
        this.type = type;
        this.adultCnt = adultCnt;
        this.childCnt = childCnt;
        this.infantCnt = infantCnt;
    }
    public void setBaggageWagonModels(List<BaggageWagonModel> baggageWagonModels) {
        this.baggageWagonModels = baggageWagonModels;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setWagonModels(List<WagonModel> wagonModels) {
        this.wagonModels = wagonModels;
    }

    public int getAdultCount() {
        return adultCnt;
    }

    public List<BaggageWagonModel> getBaggageWagonModels() {
        return baggageWagonModels;
    }

    public int getChildCount() {
        return childCnt;
    }

    public String getFrom(){
        return fromCity;
    }

    public int getInfantCount() {
        return infantCnt;
    }

    public Long getLastUpdate() {
        // Replaces a null timestamp with 0 and stores it, so this getter writes the field on first
        // read and never returns null.
        if (lastUpdate==null) lastUpdate=0L;
        return lastUpdate;
    }

    public String getTo(){
        return toCity;
    }

    public List<WagonModel> getWagonModels() {
        return wagonModels;
    }
}
