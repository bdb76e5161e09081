/*
 * Describes one payment method: a method kind plus technicalBroker, gateway, merchantId and
 * gatewayMerchantId strings, all mapped by Gson to the keys in @SerializedName. The string fields
 * pass through unchanged and are null when absent. Nothing here ties which of them must be present
 * to the chosen method.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

/**
 * Способ оплаты
 */
public class PayMethod {
    /**
     * Gson writes and reads the six method kinds by the exact strings shown and reads an unknown
     * method string as null. There is no fromValue, so converting text outside Gson uses valueOf,
     * which throws IllegalArgumentException when nothing matches.
     */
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

    @SerializedName("method")
    private MethodEnum method = null;

    @SerializedName("technicalBroker")
    private String technicalBroker = null;

    @SerializedName("gateway")
    private String gateway = null;

    @SerializedName("merchantId")
    private String merchantId = null;

    @SerializedName("gatewayMerchantId")
    private String gatewayMerchantId = null;

    public MethodEnum getMethod() {
        return method;
    }

    public void setMethod(MethodEnum method) {
        this.method = method;
    }

    public String getTechnicalBroker() {
        return technicalBroker;
    }

    public void setTechnicalBroker(String technicalBroker) {
        this.technicalBroker = technicalBroker;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getGatewayMerchantId() {
        return gatewayMerchantId;
    }

    public void setGatewayMerchantId(String gatewayMerchantId) {
        this.gatewayMerchantId = gatewayMerchantId;
    }
}
