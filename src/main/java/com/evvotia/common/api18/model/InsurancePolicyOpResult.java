/*
 * Carries the price Gson reads from the "price" key for one policy; it stays null when that key is
 * absent.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

/**
 * Итог по одному полису
 */
public class InsurancePolicyOpResult {
    @SerializedName("price")
    private Double price = null;

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }
}
