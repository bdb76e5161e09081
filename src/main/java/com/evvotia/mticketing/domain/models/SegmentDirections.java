/*
 * Holds a segment's origin and destination, each as both a station object and a city string. The
 * no-argument constructor leaves all four values null, and each value is set on its own through
 * setters, with no check that links a city to its station. Nothing here is Serializable, unlike
 * the station type it stores.
 */
package com.evvotia.mticketing.domain.models;

/**
 * Модель, хранящая направления для загрузки выпадающих списков , а также фактические направления для поиска вагонов
 */
@SuppressWarnings("WeakerAccess")
public class SegmentDirections {

    private StationModel destinationStation;

    private StationModel originStation;

    private String destinationCity;

    private String originCity;

    public SegmentDirections() {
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
