/*
 * Describes how an order is paid: the method type, provider, promo code, aggregator id, wallet
 * tokens, return URL and free-form extra data. All state is held in plain mutable fields with
 * getters and setters. No method checks that the fields fit together, so the caller decides which
 * token or provider goes with which type. The deprecated members are still carried and serialized
 * with the rest.
 */
package com.evvotia.common.domain.models.fromhessiantorefactor;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class PaymentData implements Serializable {

	private static final long serialVersionUID = 1L;

	// on/off insurance. true -> on; false -> off
	@Deprecated
	private boolean addInsurance = false;

	protected Type type;	
	@Deprecated
	protected Price price = new Price();
	protected PromoCode promoCode;
	protected String agregatorId;

	/**
	 * Starts empty. getAdditionalData hands out this same map, so entries a caller puts into it
	 * become part of this object and are serialized with it.
	 */
	protected Map<String, String> additionalData = new HashMap<String, String>();
	public static final String CC_HOLDER = "cc_holder";
	public static final String CC_NUMBER = "cc_number";
	public static final String CC_EXPIRATION = "cc_expiration";
	
	public enum Type {
		CREDITCARD, TERMINAL, YANDEX, MTS, BEELINE, MEGAFON, INTERNALS, TEST, APPLE_PAY, PAYPAL, CORPORATE_ONLINE, SAMSUNG_PAY
	}

	private PaymentProvider paymentProvider;

	// для apple pay
	private String appleToken;

	// для samsung pay
	private String samsungToken;

	private String returnUrl;

	protected boolean internal;

	private String technicalBroker;

	public Map<String, String> getAdditionalData() {
		return additionalData;
	}

	public String getAgregatorId() {
		return agregatorId;
	}

	public String getAppleToken() {
		return appleToken;
	}

	public PaymentProvider getPaymentProvider() {
		return paymentProvider;
	}

	@Deprecated
	public Price getPrice() {
		return price;
	}

	public PromoCode getPromoCode() {
		return promoCode;
	}

	public String getReturnUrl() {
		return returnUrl;
	}

	public String getSamsungToken() {
		return samsungToken;
	}

	public String getTechnicalBroker() {
		return technicalBroker;
	}

	public Type getType() {
		return type;
	}

	@Deprecated
	public boolean isAddInsurance() {
		return addInsurance;
	}

	public boolean isInternal() {
		return internal;
	}

	@Deprecated
	public void setAddInsurance(boolean addInsurance) {
		this.addInsurance = addInsurance;
	}

	/**
	 * Replaces the map reference rather than copying entries; passing null makes getAdditionalData
	 * return null.
	 */
	public void setAdditionalData(Map<String, String> additionalData) {
		this.additionalData = additionalData;
	}

	public void setAgregatorId(String agregatorId) {
		this.agregatorId = agregatorId;
	}

	public void setAppleToken(String appleToken) {
		this.appleToken = appleToken;
	}

	public void setInternal(boolean internal) {
		this.internal = internal;
	}

	public void setPaymentProvider(PaymentProvider paymentProvider) {
		this.paymentProvider = paymentProvider;
	}

	@Deprecated
	public void setPrice(Price price) {
		this.price = price;
	}

	public void setPromoCode(PromoCode promoCode) {
		this.promoCode = promoCode;
	}

	public void setReturnUrl(String returnUrl) {
		this.returnUrl = returnUrl;
	}

	public void setSamsungToken(String samsungToken) {
		this.samsungToken = samsungToken;
	}

	public void setTechnicalBroker(String technicalBroker) {
		this.technicalBroker = technicalBroker;
	}

	public void setType(Type type) {
		this.type = type;
	}

	@Override
	public String toString() {
		// Gives only the payment type name, for example "CREDITCARD". The type must be set first,
		// because a null type throws NullPointerException here.
		return this.type.name();
	}

	public enum PaymentProvider{
		ACQUIRO_PAY,
		SBERBANK
	}

}
