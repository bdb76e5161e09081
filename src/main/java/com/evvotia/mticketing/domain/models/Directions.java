/*
 * Mutable holder for a trip's origin and destination, each kept as both a city and a station. The
 * four fields are independent: setting a city does not touch the matching station, so callers must
 * keep each pair consistent themselves. Any field that was never set reads as null.
 */
package com.evvotia.mticketing.domain.models;

public class Directions {
    private CityModel destinationCity;
    private StationModel destinationStation;

    private CityModel originCity;
    private StationModel originStation;

    public Directions() {
    }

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
