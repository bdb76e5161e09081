/*
 * Money value kept as an int count of minor units together with a currency code. The arithmetic
 * methods copy this price and change only the amount, so a result keeps this object's currency
 * whatever the argument's currency is. equals and hashCode compare both amount and currency, while
 * compareTo looks at the amount alone.
 */
package com.evvotia.common.domain.models.fromhessiantorefactor;

import java.io.Serializable;
import java.util.Objects;

public class Price implements Serializable, Comparable<Price> {

	/**
	 * количество копеек
	 */
	protected int amount;

	private String currency;

	private static final long serialVersionUID = 2L;

	@Deprecated
	public static final String CURRENCY_RUR = "RUB";
	public static final String RUB = "RUB";
	@Deprecated
	public static final String CURRENCY_EUR  = "EUR";
	public static final String EUR  = "EUR";
	@Deprecated
	public static final String CURRENCY_USD  = "USD";
	public static final String USD  = "USD";

	@Deprecated
	private Price sourcePrice;

	public Price(){
		amount=0;
		currency = CURRENCY_RUR;
	}

	public Price(int rub, String currency){
		// Whole units only: Price(12, "RUB") stores 1200.
		amount = rub * 100;
		this.currency = currency;
	}
	
	public Price(int rub, int kopeck, String currency){
		amount = 100 * rub + kopeck;
		this.currency = currency;
	}

	public Price(Price price) {
		this.amount = price.amount;
		this.currency = price.getCurrency();
	}

	public Price(double amount, String currency) {
		// Rounds instead of truncating: 19.99 * 100.0 comes out slightly below 1999 in double
		// arithmetic, and a plain cast would store 1998.
		this.amount = (int)Math.round(amount*100.0);
		this.currency = currency;
	}

	public Price add(Price price) {
		Price result = new Price(this);
		result.amount += price.amount;
		return result;
	}

	public Price div(int n) {
		Price result = new Price(this);
		// Integer division drops the remainder, so 1001 divided by 3 gives 333. An n of zero
		// throws ArithmeticException.
		result.amount /= n;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Price other = (Price) obj;
		if (amount != other.amount)
			return false;
		if (!Objects.equals(currency, other.currency))
			return false;
		return true;
	}
	
	public int getAmount() {
		return amount;
	}

	public String getCurrency() {
		return currency;
	}

	public int getKopeck() {
		// The remainder keeps the sign, so amount -150 gives -50 here and -1 from getRub.
		return amount % 100;
	}

	@Deprecated
	public float getRealPrice() {
		return (float)amount / (float)100;
	}

	public int getRub() {
		return amount / 100;
	}
	@Deprecated
	public Price getSourcePrice() {
		return sourcePrice;
	}

	@Override
	public int hashCode() {
		final int prime = 13;
		int result = 5;
		result = prime * result + amount;
		result = prime * result + Objects.hashCode(currency);
		return result;
	}

	public Price mult(Price price) {
		Price result = new Price(this);
		result.amount *= price.amount;
		return result;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	@Deprecated
	public void setSourcePrice(Price sourcePrice) {
		this.sourcePrice = sourcePrice;
	}

	public Price sub(Price price) {
		Price result = new Price(this);
		result.amount -= price.amount;
		return result;
	}

	/**
	 * Конвертит имеющуюся цену в double значение
	 */
	public double toDouble(){
		return amount/100.;
	}

	@Override
	public String toString(){
		// An amount of 1250 in RUB prints as "12.5 RUB", because the double is not padded to two
		// decimals.
		return String.format("%s %s",String.valueOf(toDouble()),currency);
	}

	@Override
	public int compareTo(Price another) {
		// Returns the difference of the amounts, so prices in different currencies are compared by
		// number only.
		return this.amount - another.amount;
	}
}
