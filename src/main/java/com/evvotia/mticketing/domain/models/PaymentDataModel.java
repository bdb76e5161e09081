package com.evvotia.mticketing.domain.models;

import com.evvotia.mticketing.domain.models.fromhessiantorefactor.PromoCode;

import java.io.Serializable;

/**
 * Модель данных связанных с самим платежом
 */
@SuppressWarnings("WeakerAccess")
public class PaymentDataModel implements Serializable {
    private String gateway;             //Платежный шлюз

    private String aggregatorId;        //ID агрегатора

    private String merchantId;          //ID мерчанта

    private String gatewayMerchantId;

    /**
     * Both wallet tokens stay null until their setters run after construction.
     */
    private String googlePayToken;      //Токен для GP

    private String samsungPayToken;     //Токен для SP

    /**
     * Stored as float. A value like 1149.77 has no exact binary float form, so it is kept to about
     * seven significant digits.
     */
    private float price;                //Цена

    private Type type;                  //Тип оплаты

    private PromoCode promoCode;        //Промо-код

    /**
     * Stays false unless setAddInsurance(true) is called.
     */
    private boolean addInsurance;       //Если true - страховка добавляется к заказу

    /**
     * Типы оплат
     */
    public enum Type {
        CREDITCARD, //Обычная оплата
        APPLE_PAY,  //Оплата через Apple Pay
        PAYPAL,     //Оплата через Paypal
        TERMINAL,   //Оплата через привязанный терминал
        YANDEX,     //Оплата через Яндекс-кассу
        MTS,        //Оплата через МТС
        BEELINE,    //Оплата через БИЛАЙН
        MEGAFON,    //Оплата через МЕГАФОН
        INTERNALS,  //Без участия в платеже процессинга
        TEST,       //Без участия в платеже процессинга
        SAMSUNG_PAY, //Оплата через SP
        GOOGLE_PAY, //оплата через Google Pay
        SBP_PAY,      //оплата через СБП
    }

    /**
     * Leaves gateway, merchantId and gatewayMerchantId null. Only the six-argument constructor
     * sets them, and they have no setters.
     */
    public PaymentDataModel(Type type, String aggregatorId, float price) {
        this.type = type;
        this.aggregatorId = aggregatorId;
        this.price = price;
    }

    public PaymentDataModel(Type type, String aggregatorId, float price, String gateway, String merchantId, String gatewayMerchantId) {
        this.type = type;
        this.aggregatorId = aggregatorId;
        this.price = price;
        this.gateway = gateway;
        this.merchantId = merchantId;
        this.gatewayMerchantId = gatewayMerchantId;
    }


    public String getAggregatorId() {
        return aggregatorId;
    }

    public String getGateway() {
        return gateway;
    }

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

    public Type getType() {
        return type;
    }

    public boolean isAddInsurance() {
        return addInsurance;
    }

    public void setAddInsurance(boolean addInsurance) {
        this.addInsurance = addInsurance;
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
}
