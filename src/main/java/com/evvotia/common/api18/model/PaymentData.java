/*
 * Carries a payment request whose fields Gson maps to and from the JSON keys named in each
 * @SerializedName. The payment method is a MethodEnum, browser details for 3-D Secure sit in a
 * nested ThreedsData, and the token and promo fields are plain strings. Every field starts as null
 * and the class checks nothing. Which token or 3-D Secure data goes with which method is therefore
 * left to the code that fills it.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

/**
 * Запрос на оплату
 */
public class PaymentData {
    public enum MethodEnum {
        @SerializedName("CREDITCARD")
        CREDITCARD("CREDITCARD"),

        @SerializedName("PAYPAL")
        PAYPAL("PAYPAL"),

        @SerializedName("APPLE_PAY")
        APPLE_PAY("APPLE_PAY"),

        @SerializedName("SAMSUNG_PAY")
        SAMSUNG_PAY("SAMSUNG_PAY"),

        @SerializedName("GOOGLE_PAY")
        GOOGLE_PAY("GOOGLE_PAY"),

        @SerializedName("SBP_PAY")
        SBP_PAY("SBP_PAY");

        private String value;

        MethodEnum(String value) {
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

    @SerializedName("technicalBroker")
    private String technicalBroker = null;

    @SerializedName("method")
    private MethodEnum method = null;

    @SerializedName("promocode")
    private String promocode = null;

    @SerializedName("samsungToken")
    private String samsungToken = null;

    @SerializedName("googleToken")
    private String googleToken = null;

    @SerializedName("threedsData")
    private ThreedsData threedsData = null;

    /**
     * Boxed Boolean with three states: null when never set or absent from the JSON, otherwise true
     * or false.
     */
    @SerializedName("addFeeRefundService")
    private Boolean addFeeRefundService = null;

    public String getTechnicalBroker() {
        return technicalBroker;
    }

    public void setTechnicalBroker(String technicalBroker) {
        this.technicalBroker = technicalBroker;
    }

    public MethodEnum getMethod() {
        return method;
    }

    public void setMethod(MethodEnum method) {
        this.method = method;
    }

    public String getPromocode() {
        return promocode;
    }

    public void setPromocode(String promocode) {
        this.promocode = promocode;
    }

    public String getSamsungToken() {
        return samsungToken;
    }

    public void setSamsungToken(String samsungToken) {
        this.samsungToken = samsungToken;
    }

    public String getGoogleToken() {
        return googleToken;
    }

    public void setGoogleToken(String googleToken) {
        this.googleToken = googleToken;
    }

    public ThreedsData getThreedsData() {
        return threedsData;
    }

    public void setThreedsData(ThreedsData threedsData) {
        this.threedsData = threedsData;
    }

    /**
     * Fluent twin of setAddFeeRefundService: it stores into the same field but returns this, so
     * calls can be chained.
     */
    public PaymentData addFeeRefundService(Boolean addFeeRefundService) {
        this.addFeeRefundService = addFeeRefundService;
        return this;
    }

    /**
     * Returns the boxed value, so using it directly in an if throws NullPointerException when the
     * field is null; compare with Boolean.TRUE instead.
     */
    public Boolean isAddFeeRefundService() {
        return addFeeRefundService;
    }

    public void setAddFeeRefundService(Boolean addFeeRefundService) {
        this.addFeeRefundService = addFeeRefundService;
    }
}
