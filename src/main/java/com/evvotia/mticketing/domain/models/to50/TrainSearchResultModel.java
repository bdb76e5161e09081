/*
 * Serializable record of one train search: its route, passenger counts, offer id, start-time
 * window, allowed document types, direction group, station data and resulting trips. lastUpdate
 * stamps the result in milliseconds. CashedTrainSearchResultContainer.clearOld reads that stamp
 * through getLastUpdate to drop results older than five minutes. All accessors store and return
 * values unchanged, except getLastUpdate, which turns an unset stamp into 0.
 */
package com.evvotia.mticketing.domain.models.to50;

import com.evvotia.mticketing.api18.model.Train;
import com.evvotia.mticketing.domain.models.PassengerDocument;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class TrainSearchResultModel implements Serializable {

    private String codeFrom;
    private String codeTo;
    private String from;
    private String to;

    /**
     * Boxed, so it is null until setOfferId is called.
     */
    private Long offerId;

    /**
     * The counts are primitive ints that default to 0, and their setters store any value without
     * checks.
     */
    private int adultCnt;
    private int childCnt;
    private int infantCnt;

    /**
     * May be null. A TimePeriodModel built without calling its setters holds 0 for both hours.
     */
    private TimePeriodModel startTimePeriod;
    private List<PassengerDocument.Type> allowedDocTypes;
    private Train.DirectionGroupEnum directionGroup;
    private List<TransferStationModel> transferStations;
    private Map<String, List<StationModel>> stations;

    private List<TrainTripModel> trainList;
    /**
     * Boxed so it can be absent; it is null until setLastUpdate or getLastUpdate assigns it.
     */
    private Long lastUpdate;

    public int getAdultCount() {
        return adultCnt;
    }

    public List<PassengerDocument.Type> getAllowedDocTypes() {
        return allowedDocTypes;
    }

    public int getChildCount() {
        return childCnt;
    }

    public String getCodeFrom() {
        return codeFrom;
    }

    public String getCodeTo() {
        return codeTo;
    }

    public Train.DirectionGroupEnum getDirectionGroup() {
        return directionGroup;
    }

    public String getFrom() {
        return from;
    }

    public int getInfantCount() {
        return infantCnt;
    }

    public Long getLastUpdate() {
        // Stores 0 on first read of an unset stamp, so the getter changes the object. With 0, the
        // cache's age check treats the result as older than five minutes and removes it.
        if (lastUpdate == null) lastUpdate = (long) 0;
        return lastUpdate;
    }

    public Long getOfferId() {
        return offerId;
    }

    public TimePeriodModel getStartTimePeriod() {
        return startTimePeriod;
    }

    public Map<String, List<StationModel>> getStations() {
        return stations;
    }

    public String getTo() {
        return to;
    }

    public List<TrainTripModel> getTrainList() {
        return trainList;
    }

    public List<TransferStationModel> getTransferStations() {
        return transferStations;
    }

    public void setAdultCount(int adultCnt) {
        this.adultCnt = adultCnt;
    }

    public void setAllowedDocTypes(List<PassengerDocument.Type> allowedDocTypes) {
        this.allowedDocTypes = allowedDocTypes;
    }

    public void setChildCount(int childCnt) {
        this.childCnt = childCnt;
    }

    public void setCodeFrom(String codeFrom) {
        this.codeFrom = codeFrom;
    }

    public void setCodeTo(String codeTo) {
        this.codeTo = codeTo;
    }

    public void setDirectionGroup(Train.DirectionGroupEnum directionGroup) {
        this.directionGroup = directionGroup;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setInfantCount(int infantCnt) {
        this.infantCnt = infantCnt;
    }

    /**
     * Takes a primitive, so once set, the stamp cannot be returned to null through this class.
     */
    public void setLastUpdate(long millis) {
        this.lastUpdate = millis;
    }

    public void setOfferId(Long offerId) {
        this.offerId = offerId;
    }

    public void setStartTimePeriod(TimePeriodModel startTimePeriod) {
        this.startTimePeriod = startTimePeriod;
    }

    public void setStations(Map<String, List<StationModel>> stations) {
        this.stations = stations;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setTrainList(List<TrainTripModel> trainList) {
        this.trainList = trainList;
    }

    public void setTransferStations(List<TransferStationModel> transferStations) {
        this.transferStations = transferStations;
    }
}
