/*
 * Describes how an order is to be paid: payment type, aggregator id and amount, optional gateway
 * and merchant identifiers, and extras set after construction, namely an insurance flag, two
 * wallet tokens and a promo code. Type, aggregator id and the gateway fields come only from a
 * constructor and have no setters, while price, the tokens, the promo code and insurance can be
 * changed later.
 */
package com.evvotia.common.domain.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.common.domain.models.fromhessiantorefactor.PromoCode;

import java.io.Serializable;

public class PaymentDataModel implements Serializable {
    private Type type;
    private String aggregatorId;
    /**
     * A float, and the only constructor value that setPrice can replace later.
     */
    private float price;
    private String gateway;
    private String merchantId;
    private String gatewayMerchantId;

    private boolean addInsurance;
    /**
     * Both token fields start null and change only through their setters.
     */
    private String googlePayToken;
    private String samsungPayToken;

    private PromoCode promoCode;

    /**
     * Leaves the gateway and merchant ids null, insurance false and the tokens and promo code
     * null.
     */
    public PaymentDataModel(@NonNull Type type, @NonNull String aggregatorId, float price) {
        this.type = type;
        this.aggregatorId = aggregatorId;
        this.price = price;
    }

    /**
     * Adds the gateway and merchant identifiers, which the annotations allow to be null.
     */
    public PaymentDataModel(@NonNull Type type, @NonNull String aggregatorId, float price, @Nullable String gateway, @Nullable String merchantId, @Nullable String gatewayMerchantId) {
        this.type = type;
        this.aggregatorId = aggregatorId;
        this.price = price;
        this.gateway = gateway;
        this.merchantId = merchantId;
        this.gatewayMerchantId = gatewayMerchantId;
    }

    public boolean isAddInsurance() {
        return addInsurance;
    }

    public void setAddInsurance(boolean addInsurance) {
        this.addInsurance = addInsurance;
    }

    @NonNull
    public String getAggregatorId() {
        return aggregatorId;
    }

    @Nullable
    public String getGateway() {
        return gateway;
    }

    @Nullable
    public String getGatewayMerchantId() {
        return gatewayMerchantId;
    }

    public String getGooglePayToken() {
        return googlePayToken;
    }

    public float getPrice() {
        return price;
    }

    public PromoCode getPromoCode() {
        return promoCode;
    }

    public String getSamsungPayToken() {
        return samsungPayToken;
    }

    @NonNull
    public Type getType() {
        return type;
    }

    public void setGooglePayToken(String googlePayToken) {
        this.googlePayToken = googlePayToken;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setPromoCode(PromoCode promoCode) {
        this.promoCode = promoCode;
    }

    public void setSamsungPayToken(String samsungPayToken) {
        this.samsungPayToken = samsungPayToken;
    }

    /**
     * Payment method kinds as plain constants, with no fields or methods of their own.
     */
    public enum Type {
        CREDITCARD,
        APPLE_PAY,
        PAYPAL,
        TERMINAL,
        YANDEX,
        MTS,
        BEELINE,
        MEGAFON,
        INTERNALS,
        TEST,
        SAMSUNG_PAY,
        GOOGLE_PAY,
        SBP_PAY
    }
}
