package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

/**
 * Станция пересадки
 */
public class TransferStation {
    @SerializedName("code")
    private String code = null;

    @SerializedName("name")
    private String name = null;

    @SerializedName("optionCount")
    private Integer optionCount = null;

    @SerializedName("multiStation")
    private Boolean multiStation = null;

    @SerializedName("minTripTimeSeconds")
    private Long minTripTimeSeconds = null;

    @SerializedName("maxTripTimeSeconds")
    private Long maxTripTimeSeconds = null;

    @SerializedName("minArrivalWaitTimeSeconds")
    private Long minArrivalWaitTimeSeconds = null;

    @SerializedName("maxArrivalWaitTimeSeconds")
    private Long maxArrivalWaitTimeSeconds = null;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getOptionCount() {
        return optionCount;
    }

    public void setOptionCount(Integer optionCount) {
        this.optionCount = optionCount;
    }

    public Boolean isMultiStation() {
        return multiStation;
    }

    public void setMultiStation(Boolean multiStation) {
        this.multiStation = multiStation;
    }

    public Long getMinTripTimeSeconds() {
        return minTripTimeSeconds;
    }

    public void setMinTripTimeSeconds(Long minTripTimeSeconds) {
        this.minTripTimeSeconds = minTripTimeSeconds;
    }

    public Long getMaxTripTimeSeconds() {
        return maxTripTimeSeconds;
    }

    public void setMaxTripTimeSeconds(Long maxTripTimeSeconds) {
        this.maxTripTimeSeconds = maxTripTimeSeconds;
    }

    public Long getMinArrivalWaitTimeSeconds() {
        return minArrivalWaitTimeSeconds;
    }

    public void setMinArrivalWaitTimeSeconds(Long minArrivalWaitTimeSeconds) {
        this.minArrivalWaitTimeSeconds = minArrivalWaitTimeSeconds;
    }

    public Long getMaxArrivalWaitTimeSeconds() {
        return maxArrivalWaitTimeSeconds;
    }

    public void setMaxArrivalWaitTimeSeconds(Long maxArrivalWaitTimeSeconds) {
        this.maxArrivalWaitTimeSeconds = maxArrivalWaitTimeSeconds;
    }
}
