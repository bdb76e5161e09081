/*
 * Mutable holder that pairs an origin with a destination and keeps each end both as a city and as
 * a station, through plain getters and setters. All four start null. Nothing keeps the city and
 * the station of one end consistent with each other, so callers must set both when both are
 * needed.
 */
package com.evvotia.common.domain.models;

public class Directions {
    private CityModel originCity;
    private CityModel destinationCity;
    private StationModel originStation;
    private StationModel destinationStation;

    public CityModel getDestinationCity() {
        return destinationCity;
    }

    public StationModel getDestinationStation() {
        return destinationStation;
    }

    public CityModel getOriginCity() {
        return originCity;
    }

    public StationModel getOriginStation() {
        return originStation;
    }

    public void setDestinationCity(CityModel destinationCity) {
        this.destinationCity = destinationCity;
    }

    public void setDestinationStation(StationModel destinationStation) {
        this.destinationStation = destinationStation;
    }

    public void setOriginCity(CityModel originCity) {
        this.originCity = originCity;
    }

    public void setOriginStation(StationModel originStation) {
        this.originStation = originStation;
    }
}
