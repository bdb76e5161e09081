/*
 * Groups the two ends of a route segment, with a city name string and a StationModel for each end,
 * behind plain getters and setters that make no checks. After the empty constructor all four
 * fields are null, so each end must be set before it is read. City and station are stored
 * separately, and nothing keeps them consistent with each other.
 */
package com.evvotia.common.domain.models;

public class SegmentDirections {
    private String originCity;
    private String destinationCity;
    private StationModel originStation;
    private StationModel destinationStation;

    public SegmentDirections () {
    }

    public String getDestinationCity() {
        return destinationCity;
    }

    public StationModel getDestinationStation() {
        return destinationStation;
    }

    public String getOriginCity() {
        return originCity;
    }

    public StationModel getOriginStation() {
        return originStation;
    }

    public void setDestinationCity(String destinationCity) {
        this.destinationCity = destinationCity;
    }

    public void setDestinationStation(StationModel destinationStation) {
        this.destinationStation = destinationStation;
    }

    public void setOriginCity(String originCity) {
        this.originCity = originCity;
    }

    public void setOriginStation(StationModel originStation) {
        this.originStation = originStation;
    }
}
