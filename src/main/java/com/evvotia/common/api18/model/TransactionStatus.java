/*
 * Pairs an order number with the payment status of one position, as Gson maps it. StatusEnum maps
 * the five status strings by @SerializedName. With Gson's enum handling, a JSON value outside
 * those five comes back as null, the same as a missing key.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

/**
 * Состояние оплаты одной позиции
 */
public class TransactionStatus {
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

    @SerializedName("orderNumber")
    private String orderNumber = null;

    /**
     * This is TransactionStatus.StatusEnum, not the same-named enum in TransactionsStatus; the two
     * have equal constants but are not interchangeable.
     */
    @SerializedName("status")
    private StatusEnum status = null;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public StatusEnum getStatus() {
        return status;
    }

    public void setStatus(StatusEnum status) {
        this.status = status;
    }
}
