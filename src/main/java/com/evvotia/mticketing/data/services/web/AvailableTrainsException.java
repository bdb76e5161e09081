/*
 * Checked exception that carries details of a failed train lookup in public fields, all initially
 * null, which callers set after creating it.
 */
package com.evvotia.mticketing.data.services.web;

import com.evvotia.mticketing.api18.model.TransferStation;

import java.util.List;

public class AvailableTrainsException extends Exception {
    public Integer code = null;
    public String message = null;
    public Integer segmentIndex = null;
    public String departureCityName = null;
    public String arrivalCityName = null;
    public String departureCityCode = null;
    public String arrivalCityCode = null;
    public String altDepartureDates = null;
    public List<TransferStation> transferStations = null;
}
