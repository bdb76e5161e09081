/*
 * Pairs a passenger category with a tariff value. Gson converts the category string through
 * CategoryEnum, and both fields stay null when their keys are absent.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

/**
 * Тариф по умолчанию для категории пассажира
 */
public class DefaultTariff {
    /**
     * Three categories whose value strings equal their names and JSON keys; any other string
     * deserializes to null.
     */
    public enum CategoryEnum {
        @SerializedName("ADULT")
        ADULT("ADULT"),

        @SerializedName("CHILD")
        CHILD("CHILD"),

        @SerializedName("INFANT")
        INFANT("INFANT");

        private String value;

        CategoryEnum(String value) {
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

    @SerializedName("category")
    private CategoryEnum category = null;

    /**
     * An Integer rather than a floating type, so Gson fails on a fractional tariff such as 1.5
     * instead of rounding it.
     */
    @SerializedName("tariff")
    private Integer tariff = null;

    public CategoryEnum getCategory() {
        return category;
    }

    public void setCategory(CategoryEnum category) {
        this.category = category;
    }

    public Integer getTariff() {
        return tariff;
    }

    public void setTariff(Integer tariff) {
        this.tariff = tariff;
    }
}
