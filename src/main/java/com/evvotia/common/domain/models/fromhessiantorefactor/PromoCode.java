/*
 * Holds a promo code with its discount percentage, its discount amount and the resulting price. It
 * also keeps deprecated fields for the code type, status, dates and a fixed amount. All fields are
 * plain values set through setters, with no validation between them. Only the deprecated
 * getCurrency derives a value.
 */
package com.evvotia.common.domain.models.fromhessiantorefactor;

import java.io.Serializable;
import java.util.Date;

public class PromoCode implements Serializable {

	private static final long serialVersionUID = 1L;
	private String code;
	/**
	 * Boxed, so it stays null until set.
	 */
	private Float discountPercentage;

    private Price amountOfDiscount;

    private Price discountedPrice;
	
	@Deprecated
	private Integer externalId;

	@Deprecated
	private Type type;

	@Deprecated
	private Date expirationDate;

	@Deprecated
	private Date activationDate;

	@Deprecated
	private String currency;

	@Deprecated
	private Float amount;

	@Deprecated
	public enum Type {
		FUNDS, PERCENTAGE
	}
	@Deprecated
	public enum Status {
		CREATED, EXPIRED, ACTIVATED
	}

	/**
	 * A new code starts as CREATED until setStatus changes it.
	 */
	@Deprecated
	private Status status = Status.CREATED;	
	
	@Deprecated
	public Date getActivationDate() {
		return activationDate;
	}
	@Deprecated
	public Float getAmount() {
		return amount;
	}

	public Price getAmountOfDiscount() {
		return amountOfDiscount;
	}

	public String getCode() {
		return code;
	}

	@Deprecated
	public String getCurrency() {
		// Falls back to Price.RUB when no currency was set, so this getter never returns null.
		return currency==null ? Price.RUB : currency;
	}

	public Float getDiscountPercentage() {
		return discountPercentage;
	}

	public Price getDiscountedPrice() {
		return discountedPrice;
	}

	@Deprecated
	public Date getExpirationDate() {
		return expirationDate;
	}
	
	@Deprecated
	public Integer getExternalId() {
		return externalId;
	}
	
	@Deprecated
	public Status getStatus() {
		return status;
	}
	@Deprecated
	public Type getType() {
		return type;
	}
	@Deprecated
	public void setActivationDate(Date activationDate) {
		this.activationDate = activationDate;
	}
	
	@Deprecated
	public void setAmount(Float amount) {
		this.amount = amount;
	}

	public void setAmountOfDiscount(Price amountOfDiscount) {
		this.amountOfDiscount = amountOfDiscount;
	}

	public void setCode(String code) {
		this.code = code;
	}
    @Deprecated
	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setDiscountPercentage(Float discountPercentage) {
		this.discountPercentage = discountPercentage;
	}

	public void setDiscountedPrice(Price discountedPrice) {
		this.discountedPrice = discountedPrice;
	}

	@Deprecated
	public void setExpirationDate(Date expirationDate) {
		this.expirationDate = expirationDate;
	}
	@Deprecated
	public void setExternalId(Integer externalId) {
		this.externalId = externalId;
	}
	@Deprecated
	public void setStatus(Status status) {
		this.status = status;
	}
	@Deprecated
	public void setType(Type type) {
		this.type = type;
	}

	@Override
	public String toString() {
		// Builds a one-line summary from the code, percentage, discount amount and discounted
		// price. The prices appear through Price.toString, for example "12.5 RUB", and any unset
		// field appears as "null".
		return "код " + code + " (скидка " + discountPercentage + "% на сумму " + amountOfDiscount + ", стоимость с учётом скидки: " + discountedPrice + ")";
	}
}
