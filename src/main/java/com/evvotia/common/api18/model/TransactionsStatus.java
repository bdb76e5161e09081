/*
 * Gives the payment state of a whole order: one overall status, a per-position list of
 * TransactionStatus entries and a commission figure. The overall status and each entry's status
 * use separate enum types with the same five constants, so code that compares them must go by name
 * or getValue(). The class derives neither status from the other.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Состояние оплаты заказа
 */
public class TransactionsStatus {
    public enum StatusEnum {
        @SerializedName("UNCONFIRMED")
        UNCONFIRMED("UNCONFIRMED"),

        @SerializedName("IN_PROGRESS")
        IN_PROGRESS("IN_PROGRESS"),

        @SerializedName("SUCCESSFUL")
        SUCCESSFUL("SUCCESSFUL"),

        @SerializedName("UNSUCCESSFUL")
        UNSUCCESSFUL("UNSUCCESSFUL"),

        @SerializedName("RETURNED")
        RETURNED("RETURNED");

        private String value;

        StatusEnum(String value) {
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

    @SerializedName("status")
    private StatusEnum status = null;

    /**
     * Null when the key is absent, so iterate over it only after a null check.
     */
    @SerializedName("transactions")
    private List<TransactionStatus> transactions = null;

    /**
     * A nullable Double; no currency or unit is stored alongside it.
     */
    @SerializedName("discountedCommissionFee")
    private Double discountedCommissionFee = null;

    public StatusEnum getStatus() {
        return status;
    }

    public void setStatus(StatusEnum status) {
        this.status = status;
    }

    public List<TransactionStatus> getTransactions() {
        return transactions;
    }

    public void setTransactions(List<TransactionStatus> transactions) {
        this.transactions = transactions;
    }

    public Double getDiscountedCommissionFee() {
        return discountedCommissionFee;
    }

    public void setDiscountedCommissionFee(Double discountedCommissionFee) {
        this.discountedCommissionFee = discountedCommissionFee;
    }
}
