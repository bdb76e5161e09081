package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

/**
 * Новая заявка «повезёт»
 */
public class LuckyRequestBody {
    @SerializedName("firstName")
    private String firstName = null;

    @SerializedName("email")
    private String email = null;

    @SerializedName("phoneNumber")
    private String phoneNumber = null;

    @SerializedName("luckyRequestType")
    private LuckyRequest.LuckyRequestTypeEnum luckyRequestType = null;

    @SerializedName("fromStationCode")
    private String fromStationCode = null;

    @SerializedName("toStationCode")
    private String toStationCode = null;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public LuckyRequest.LuckyRequestTypeEnum getLuckyRequestType() {
        return luckyRequestType;
    }

    public void setLuckyRequestType(LuckyRequest.LuckyRequestTypeEnum luckyRequestType) {
        this.luckyRequestType = luckyRequestType;
    }

    public String getFromStationCode() {
        return fromStationCode;
    }

    public void setFromStationCode(String fromStationCode) {
        this.fromStationCode = fromStationCode;
    }

    public String getToStationCode() {
        return toStationCode;
    }

    public void setToStationCode(String toStationCode) {
        this.toStationCode = toStationCode;
    }
}
