/*
 * Gives the money breakdown for one kind of service as nullable Doubles that Gson maps to the
 * annotated keys; ServicesAmounts holds one instance per kind and one for the total.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

/**
 * Сумма по одной услуге
 */
public class ServiceAmount {
    /**
     * Doubles hold binary fractions, so a value such as 0.1 is not exact; round before comparing
     * or summing for display.
     */
    @SerializedName("amount")
    private Double amount = null;

    @SerializedName("fee")
    private Double fee = null;

    @SerializedName("totalFee")
    private Double totalFee = null;

    @SerializedName("discount")
    private Double discount = null;

    @SerializedName("guaranteedFeeRefundService")
    private Double guaranteedFeeRefundService = null;

    /**
     * The total is only a stored value; nothing here derives it from amount, fee, discount or the
     * refund service charge.
     */
    @SerializedName("total")
    private Double total = null;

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

    public Double getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(Double totalFee) {
        this.totalFee = totalFee;
    }

    public Double getDiscount() {
        return discount;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public Double getGuaranteedFeeRefundService() {
        return guaranteedFeeRefundService;
    }

    public void setGuaranteedFeeRefundService(Double guaranteedFeeRefundService) {
        this.guaranteedFeeRefundService = guaranteedFeeRefundService;
    }

    public Double getTotal() {
        return total;
    }

    public void setTotal(Double total) {
        this.total = total;
    }
}
