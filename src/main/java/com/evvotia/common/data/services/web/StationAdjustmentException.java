/*
 * Exception listing stations offered for adjustment, with a constructor flag telling whether the
 * origin side (true) or the other side (false) is meant.
 */
package com.evvotia.common.data.services.web;

import com.evvotia.common.domain.models.StationModel;

import java.util.ArrayList;
import java.util.List;

public class StationAdjustmentException extends WebServiceException {
    
    private boolean isOriginStationAdjustment;
    private List<StationModel> stations;

    public StationAdjustmentException(boolean isOriginStationAdjustment, List<StationModel> stations){
        this.isOriginStationAdjustment = isOriginStationAdjustment;
        this.stations = stations;
    }

    public List<StationModel> getStations() {
        // Returns a fresh copy, or an empty list if built with null, so callers may change the
        // result without touching the exception's own list.
        return stations == null ? new ArrayList<StationModel>() : new ArrayList<>(stations);
    }

    public boolean isOriginStationAdjustment() {
        return isOriginStationAdjustment;
    }
}
