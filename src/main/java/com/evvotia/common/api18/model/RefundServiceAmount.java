/*
 * Holds the money parts of a refund as nullable Doubles that Gson fills from the annotated keys:
 * amount, fee, feeForRefund and total.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

/**
 * Сумма возврата
 */
public class RefundServiceAmount {
    @SerializedName("amount")
    private Double amount = null;

    @SerializedName("fee")
    private Double fee = null;

    @SerializedName("feeForRefund")
    private Double feeForRefund = null;

    /**
     * The total is stored as received and is not computed from the other three here, so it need
     * not equal any sum of them.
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

    public Double getFeeForRefund() {
        return feeForRefund;
    }

    public void setFeeForRefund(Double feeForRefund) {
        this.feeForRefund = feeForRefund;
    }

    public Double getTotal() {
        return total;
    }

    public void setTotal(Double total) {
        this.total = total;
    }
}
