/*
 * Describes a meal offer with its price figures, meal time, identifiers and the rations it
 * includes, all read and written by Gson under the @SerializedName keys. Amount, fee, pricePerUnit
 * and quantity are stored separately, and no total is computed here. Any relation such as amount
 * being pricePerUnit times quantity is up to whoever fills the object.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Питание
 */
public class Meal {
    /**
     * MealPreorderItem declares its own MealTimeEnum with the same constants, but the two are
     * distinct types. Moving a value between them needs a mapping by name, e.g.
     * MealPreorderItem.MealTimeEnum.valueOf(meal.getMealTime().name()).
     */
    public enum MealTimeEnum {
        @SerializedName("BREAKFAST")
        BREAKFAST("BREAKFAST"),

        @SerializedName("LUNCH")
        LUNCH("LUNCH"),

        @SerializedName("DINNER")
        DINNER("DINNER");

        private String value;

        MealTimeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }
    }

    @SerializedName("amount")
    private Double amount = null;

    @SerializedName("fee")
    private Double fee = null;

    @SerializedName("pricePerUnit")
    private Double pricePerUnit = null;

    @SerializedName("quantity")
    private Integer quantity = null;

    @SerializedName("mealTime")
    private MealTimeEnum mealTime = null;

    @SerializedName("mealId")
    private Integer mealId = null;

    @SerializedName("mealName")
    private String mealName = null;

    /**
     * mealOptionCode is a string kept apart from the numeric mealId; both are passed through as
     * received.
     */
    @SerializedName("mealOptionCode")
    private String mealOptionCode = null;

    @SerializedName("rations")
    private List<MealRation> rations = null;

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Double getFee() {
        return fee;
    }

    public void setFee(Double fee) {
        this.fee = fee;
    }

    public Double getPricePerUnit() {
        return pricePerUnit;
    }

    public void setPricePerUnit(Double pricePerUnit) {
        this.pricePerUnit = pricePerUnit;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public MealTimeEnum getMealTime() {
        return mealTime;
    }

    public void setMealTime(MealTimeEnum mealTime) {
        this.mealTime = mealTime;
    }

    public Integer getMealId() {
        return mealId;
    }

    public void setMealId(Integer mealId) {
        this.mealId = mealId;
    }

    public String getMealName() {
        return mealName;
    }

    public void setMealName(String mealName) {
        this.mealName = mealName;
    }

    public String getMealOptionCode() {
        return mealOptionCode;
    }

    public void setMealOptionCode(String mealOptionCode) {
        this.mealOptionCode = mealOptionCode;
    }

    public List<MealRation> getRations() {
        return rations;
    }

    public void setRations(List<MealRation> rations) {
        this.rations = rations;
    }
}
