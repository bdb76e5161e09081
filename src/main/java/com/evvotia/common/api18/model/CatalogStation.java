/*
 * One catalog station, which Gson maps from the keys code, name, latitude and longitude;
 * CatalogStations holds a list of them.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

/**
 * Станция справочника
 */
public class CatalogStation {
    /**
     * A numeric Long here, while ExplicitStation keeps its code as a String, so codes from the two
     * types must be converted before they can be compared.
     */
    @SerializedName("code")
    private Long code = null;

    @SerializedName("name")
    private String name = null;

    @SerializedName("latitude")
    private Double latitude = null;

    @SerializedName("longitude")
    private Double longitude = null;

    public Long getCode() {
        return code;
    }

    public void setCode(Long code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
