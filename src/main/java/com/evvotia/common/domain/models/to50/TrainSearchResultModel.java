/*
 * Carries the result of a train search: origin and destination names and codes, the train trips,
 * warnings, transfer stations, a map of station lists, the allowed passenger document types, the
 * adult count, a start-hour window, and flags for cache origin and the kind of trains included. It
 * is a plain serializable bean with one getter and one setter per field and no checks, so each
 * field stays null or zero until it is set.
 */
package com.evvotia.common.domain.models.to50;

import com.evvotia.common.api18.model.Train;
import com.evvotia.common.domain.models.PassengerDocument;
import com.evvotia.common.domain.models.Warning;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class TrainSearchResultModel implements Serializable {

    private TimePeriodModel startTimePeriod;
    /**
     * Named adultCnt inside the class but exposed through getAdultCount and setAdultCount.
     */
    private int adultCnt;
    private List<PassengerDocument.Type> allowedDocTypes;
    private String codeFrom;
    private String codeTo;
    /**
     * A boxed Boolean, so it has three states. getFromCache returns null when the flag was never
     * set, and unboxing that result into a boolean throws NullPointerException.
     */
    private Boolean isFromCache;
    private String from;
    private String to;
    private ContainedTrainsEnum containedTrains;

    private Train.DirectionGroupEnum directionGroup;

    private List<TrainTripModel> trainList;

    private List<Warning> warnings;

    private List<TransferStationModel> transferStations;

    /**
     * Maps string keys to station lists; setStations stores the map by reference, without copying
     * it or checking its keys.
     */
    private Map<String, List<StationModel>> stations;

    public int getAdultCount() { return adultCnt; }

    public List<PassengerDocument.Type> getAllowedDocTypes() { return allowedDocTypes; }

    public String getCodeFrom() {
        return codeFrom;
    }

    public String getCodeTo() {
        return codeTo;
    }

    public ContainedTrainsEnum getContainedTrains() {
        return containedTrains;
    }

    public Train.DirectionGroupEnum getDirectionGroup() { return directionGroup; }

    public String getFrom() {
        return from;
    }

    public Boolean getFromCache() {
        return isFromCache;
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

    public List<TransferStationModel> getTransferStations() { return transferStations; }

    public List<Warning> getWarnings() {
        return warnings;
    }

    public void setAdultCount(int adultCount) { this.adultCnt = adultCount; }

    public void setAllowedDocTypes(List<PassengerDocument.Type> allowedDocTypes) { this.allowedDocTypes = allowedDocTypes; }

    public void setCodeFrom(String codeFrom) {
        this.codeFrom = codeFrom;
    }

    public void setCodeTo(String codeTo) {
        this.codeTo = codeTo;
    }

    public void setContainedTrains(ContainedTrainsEnum containedTrains) {
        this.containedTrains = containedTrains;
    }

    public void setDirectionGroup(Train.DirectionGroupEnum directionGroup) {this.directionGroup = directionGroup;}

    public void setFrom(String from) {
        this.from = from;
    }

    public void setFromCache(Boolean fromCache) {
        isFromCache = fromCache;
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

    public void setTransferStations(List<TransferStationModel> transferStations) { this.transferStations = transferStations; }

    public void setWarnings(List<Warning> warnings) {
        this.warnings = warnings;
    }

    /**
     * Each constant's value equals its own name, so getValue and toString return the same text as
     * name(), e.g. HIGH_SPEED gives "HIGH_SPEED".
     */
    public enum ContainedTrainsEnum {
        ALL("ALL"),
        HIGH_SPEED("HIGH_SPEED"),
        LOW_SPEED("LOW_SPEED");

        private String value;

        ContainedTrainsEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            // String.valueOf turns a null value into "null" instead of throwing, though every
            // constant here is built with a non-null string.
            return String.valueOf(value);
        }
    }
}
