/*
 * Bundles the state of a wagon selection for one train: passenger and baggage wagon lists, the
 * selected trip, both city names, a wagon type, passenger counts by age group and a last-update
 * value. All fields are public, so callers can read them either directly or through the getters.
 */
package com.evvotia.common.domain.models.to50;

import java.io.Serializable;
import java.util.List;

public class WagonModelsContainer implements Serializable {

    public List<WagonModel> wagonModels;
    public List<BaggageWagonModel> baggageWagonModels;
    /**
     * Boxed, yet the constructor and the setter accept only a primitive long. The field can still
     * become null when it is written directly, which is why getLastUpdate guards it.
     */
    public Long lastUpdate;
    public TrainTripModel selectedTrain;
    public String fromCity;
    public String toCity;
    public WagonModel.Type type;
    public int adultCnt;
    public int childCnt;
    public int infantCnt;

    /**
     * Lists and the selected trip are stored by reference without copying. lastUpdate is autoboxed
     * here, so it is non-null right after construction.
     */
    public WagonModelsContainer(List<WagonModel> wagonModels, List<BaggageWagonModel> baggageWagonModels, long lastUpdate, TrainTripModel selectedTrain, String fromCity, String toCity, WagonModel.Type type, int adultCnt, int childCnt, int infantCnt) {
        this.wagonModels = wagonModels;
        this.baggageWagonModels = baggageWagonModels;
        this.selectedTrain = selectedTrain;
        this.lastUpdate = lastUpdate;
        this.fromCity = fromCity;
        this.toCity = toCity;
        this.type = type;
        this.adultCnt = adultCnt;
        this.childCnt = childCnt;
        this.infantCnt = infantCnt;
    }

    public int getAdultCount(){
        return adultCnt;
    }

    public List<BaggageWagonModel> getBaggageWagonModels() {
        return baggageWagonModels;
    }

    public int getChildCount(){
        return childCnt;
    }

    public String getFrom(){
        return fromCity;
    }

    public int getInfantCount(){
        return infantCnt;
    }

    public Long getLastUpdate() {
        // Replaces a null value with 0 and writes that back into the field, so callers always get
        // a non-null result. Calling the getter therefore changes the field as a side effect.
        if(lastUpdate == null) lastUpdate = 0L;
        return lastUpdate;
    }

    public String getTo(){
        return toCity;
    }

    public List<WagonModel> getWagonModels() {
        return wagonModels;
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
}
