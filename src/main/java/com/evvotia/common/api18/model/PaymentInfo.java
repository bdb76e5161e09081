/*
 * Holds what the payment step reports: the pay methods on offer, whether the fee refund service is
 * selected, and a payment time limit, each filled by Gson from its annotated key.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Данные для оплаты заказа
 */
public class PaymentInfo {
    @SerializedName("availablePayMethods")
    private List<PayMethod> availablePayMethods = null;

    /**
     * Null when the key was missing from the JSON, so unboxing it without a check throws
     * NullPointerException.
     */
    @SerializedName("guaranteedFeeRefundServiceSelected")
    private Boolean guaranteedFeeRefundServiceSelected = null;

    /**
     * Integer kept exactly as read; no unit or range is applied here.
     */
    @SerializedName("paymentTimeLimit")
    private Integer paymentTimeLimit = null;

    public List<PayMethod> getAvailablePayMethods() {
        return availablePayMethods;
    }

    public void setAvailablePayMethods(List<PayMethod> availablePayMethods) {
        this.availablePayMethods = availablePayMethods;
    }

    public Boolean isGuaranteedFeeRefundServiceSelected() {
        return guaranteedFeeRefundServiceSelected;
    }

    public void setGuaranteedFeeRefundServiceSelected(Boolean guaranteedFeeRefundServiceSelected) {
        this.guaranteedFeeRefundServiceSelected = guaranteedFeeRefundServiceSelected;
    }

    public Integer getPaymentTimeLimit() {
        return paymentTimeLimit;
    }

    public void setPaymentTimeLimit(Integer paymentTimeLimit) {
        this.paymentTimeLimit = paymentTimeLimit;
    }
}
