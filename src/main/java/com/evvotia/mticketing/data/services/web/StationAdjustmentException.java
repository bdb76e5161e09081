/*
 * Web service exception saying a station must be adjusted, holding whether the origin station is
 * affected and the candidate stations.
 */
package com.evvotia.mticketing.data.services.web;

import com.evvotia.mticketing.domain.models.StationModel;

import java.util.ArrayList;
import java.util.List;

public class StationAdjustmentException extends WebServiceException {
    private boolean isOriginStationAdjustment;
    private List<StationModel> stations;

    public StationAdjustmentException(boolean isOriginStationAdjustment, List<StationModel> stations) {
        this.isOriginStationAdjustment = isOriginStationAdjustment;
        this.stations = stations;
    }

    public List<StationModel> getStations() {
        // Returns a new copy on each call, so callers cannot change the stored list; a null list
        // yields an empty one.
        return stations != null ? new ArrayList<>(stations) : new ArrayList<>();
    }

    public boolean isOriginStationAdjustment() {
        return isOriginStationAdjustment;
    }
}
