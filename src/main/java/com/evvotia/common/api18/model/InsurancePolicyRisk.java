/*
 * Describes one risk of a policy with three fields that Gson maps through their @SerializedName
 * keys. The type is a plain string rather than an enum, so any value in the JSON is accepted
 * unchanged.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

/**
 * Риск полиса
 */
public class InsurancePolicyRisk {
    @SerializedName("description")
    private String description = null;

    @SerializedName("type")
    private String type = null;

    @SerializedName("sumInsured")
    private Double sumInsured = null;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Double getSumInsured() {
        return sumInsured;
    }

    public void setSumInsured(Double sumInsured) {
        this.sumInsured = sumInsured;
    }
}
