/*
 * Plain serializable bean that describes a transfer station. It holds a code and name, an option
 * count, and minimum and maximum arrival wait and trip times, read and written through getters and
 * setters with no checks.
 */
package com.evvotia.mticketing.domain.models.to50;

import java.io.Serializable;

public class TransferStationModel implements Serializable {

    private String code;
    private String name;
    private int optionCount;
    /**
     * The names mark these times as seconds held in int. No setter keeps a minimum below its
     * maximum, and each value reads 0 until set.
     */
    private int maxArrivalWaitTimeSeconds;
    private int maxTripTimeSeconds;
    private int minArrivalWaitTimeSeconds;
    private int minTripTimeSeconds;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getMaxArrivalWaitTimeSeconds() {
        return maxArrivalWaitTimeSeconds;
    }

    public void setMaxArrivalWaitTimeSeconds(int maxArrivalWaitTimeSeconds) {
        this.maxArrivalWaitTimeSeconds = maxArrivalWaitTimeSeconds;
    }

    public int getMaxTripTimeSeconds() {
        return maxTripTimeSeconds;
    }

    public void setMaxTripTimeSeconds(int maxTripTimeSeconds) {
        this.maxTripTimeSeconds = maxTripTimeSeconds;
    }

    public int getMinArrivalWaitTimeSeconds() {
        return minArrivalWaitTimeSeconds;
    }

    public void setMinArrivalWaitTimeSeconds(int minArrivalWaitTimeSeconds) {
        this.minArrivalWaitTimeSeconds = minArrivalWaitTimeSeconds;
    }

    public int getMinTripTimeSeconds() {
        return minTripTimeSeconds;
    }

    public void setMinTripTimeSeconds(int minTripTimeSeconds) {
        this.minTripTimeSeconds = minTripTimeSeconds;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOptionCount() {
        return optionCount;
    }

    public void setOptionCount(int optionCount) {
        this.optionCount = optionCount;
    }
}
