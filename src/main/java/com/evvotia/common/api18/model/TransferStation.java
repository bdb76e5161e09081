/*
 * Describes a candidate transfer station for Gson: its code and name, how many options pass
 * through it, a multi-station flag and four time bounds in seconds. Minimum and maximum arrive as
 * separate fields, and nothing here checks that the minimum is at most the maximum.
 */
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

    /**
     * A nullable Integer, so a missing key stays distinct from zero.
     */
    @SerializedName("optionCount")
    private Integer optionCount = null;

    @SerializedName("multiStation")
    private Boolean multiStation = null;

    /**
     * Seconds, held as a nullable Integer; for example, 5400 reads as 90 minutes after dividing by
     * 60.
     */
    @SerializedName("minTripTimeSeconds")
    private Integer minTripTimeSeconds = null;

    @SerializedName("maxTripTimeSeconds")
    private Integer maxTripTimeSeconds = null;

    /**
     * Uses the same unit as the trip times. Both wait bounds are null when their keys are absent,
     * so unbox them only after a null check.
     */
    @SerializedName("minArrivalWaitTimeSeconds")
    private Integer minArrivalWaitTimeSeconds = null;

    @SerializedName("maxArrivalWaitTimeSeconds")
    private Integer maxArrivalWaitTimeSeconds = null;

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

    /**
     * A boxed Boolean that is null when the key is absent; unboxing it directly throws
     * NullPointerException.
     */
    public Boolean isMultiStation() {
        return multiStation;
    }

    public void setMultiStation(Boolean multiStation) {
        this.multiStation = multiStation;
    }

    public Integer getMinTripTimeSeconds() {
        return minTripTimeSeconds;
    }

    public void setMinTripTimeSeconds(Integer minTripTimeSeconds) {
        this.minTripTimeSeconds = minTripTimeSeconds;
    }

    public Integer getMaxTripTimeSeconds() {
        return maxTripTimeSeconds;
    }

    public void setMaxTripTimeSeconds(Integer maxTripTimeSeconds) {
        this.maxTripTimeSeconds = maxTripTimeSeconds;
    }

    public Integer getMinArrivalWaitTimeSeconds() {
        return minArrivalWaitTimeSeconds;
    }

    public void setMinArrivalWaitTimeSeconds(Integer minArrivalWaitTimeSeconds) {
        this.minArrivalWaitTimeSeconds = minArrivalWaitTimeSeconds;
    }

    public Integer getMaxArrivalWaitTimeSeconds() {
        return maxArrivalWaitTimeSeconds;
    }

    public void setMaxArrivalWaitTimeSeconds(Integer maxArrivalWaitTimeSeconds) {
        this.maxArrivalWaitTimeSeconds = maxArrivalWaitTimeSeconds;
    }
}
