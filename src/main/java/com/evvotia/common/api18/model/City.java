/*
 * One city record of the catalog, with names in three languages, numeric codes, coordinates, a
 * deleted flag and two Joda DateTime stamps. Cities is a plain ArrayList of these records. Gson
 * has no built-in handling for Joda types, so reading updatedAt and createdAt needs a DateTime
 * type adapter registered with the Gson instance.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

/**
 * Город справочника
 */
public class City {
    /**
     * A numeric id, separate from the String cityId below; neither field is derived from the
     * other.
     */
    @SerializedName("id")
    private Long id = null;

    @SerializedName("cityId")
    private String cityId = null;

    @SerializedName("cityNameRu")
    private String cityNameRu = null;

    @SerializedName("stationNameRu")
    private String stationNameRu = null;

    @SerializedName("cityNameEn")
    private String cityNameEn = null;

    @SerializedName("cityNameDe")
    private String cityNameDe = null;

    /**
     * countryCode and stationCode are boxed Longs; stationCode has the same type as
     * CatalogStation.code.
     */
    @SerializedName("countryCode")
    private Long countryCode = null;

    @SerializedName("stationCode")
    private Long stationCode = null;

    @SerializedName("range")
    private Long range = null;

    @SerializedName("latitude")
    private Double latitude = null;

    @SerializedName("longitude")
    private Double longitude = null;

    /**
     * isDeleted returns this boxed value unchanged, so for a record with no deleted key, a check
     * such as if (city.isDeleted()) unboxes null and throws.
     */
    @SerializedName("deleted")
    private Boolean deleted = null;

    /**
     * Like createdAt, this is a DateTime that includes a time zone, unlike the zone-free LocalDate
     * in DatePrice, and it is null when absent.
     */
    @SerializedName("updatedAt")
    private DateTime updatedAt = null;

    @SerializedName("createdAt")
    private DateTime createdAt = null;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityNameRu() {
        return cityNameRu;
    }

    public void setCityNameRu(String cityNameRu) {
        this.cityNameRu = cityNameRu;
    }

    public String getStationNameRu() {
        return stationNameRu;
    }

    public void setStationNameRu(String stationNameRu) {
        this.stationNameRu = stationNameRu;
    }

    public String getCityNameEn() {
        return cityNameEn;
    }

    public void setCityNameEn(String cityNameEn) {
        this.cityNameEn = cityNameEn;
    }

    public String getCityNameDe() {
        return cityNameDe;
    }

    public void setCityNameDe(String cityNameDe) {
        this.cityNameDe = cityNameDe;
    }

    public Long getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(Long countryCode) {
        this.countryCode = countryCode;
    }

    public Long getStationCode() {
        return stationCode;
    }

    public void setStationCode(Long stationCode) {
        this.stationCode = stationCode;
    }

    public Long getRange() {
        return range;
    }

    public void setRange(Long range) {
        this.range = range;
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

    public Boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public DateTime getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(DateTime updatedAt) {
        this.updatedAt = updatedAt;
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
    }
}
