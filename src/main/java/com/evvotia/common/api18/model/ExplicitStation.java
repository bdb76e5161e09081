/*
 * A station offered to narrow down a city, with code, name and railway all held as strings.
 * Because code is text, it keeps leading zeros but needs conversion before it can be compared with
 * a numeric station code.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

/**
 * Станция для уточнения города
 */
public class ExplicitStation {
    @SerializedName("code")
    private String code = null;

    @SerializedName("name")
    private String name = null;

    @SerializedName("railway")
    private String railway = null;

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

    public String getRailway() {
        return railway;
    }

    public void setRailway(String railway) {
        this.railway = railway;
    }
}
