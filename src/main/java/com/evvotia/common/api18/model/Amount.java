/*
 * A Gson-mapped pair of boxed Doubles for an amount and its fee, with fluent and bean-style
 * setters, getters, value equality and a readable toString. Nothing is validated, so negative
 * values, NaN or a fee larger than the amount are stored as given.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Both values are boxed Doubles, so null means absent and is not the same as 0.0.
 */
public class Amount {
    @SerializedName("amount")
    private Double amount = null;

    @SerializedName("fee")
    private Double fee = null;

    /**
     * Returns "null" for a missing value and indents any embedded line break by four spaces; plain
     * Doubles never contain one.
     */
    private static String toIndentedString(Object object) {
        if (object == null) {
            return "null";
        }
        return object.toString().replace("\n", "\n    ");
    }

    /**
     * Returns this, so new Amount().amount(10.0).fee(0.5) sets both values in one expression.
     */
    public Amount amount(Double amount) {
        this.amount = amount;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Amount other = (Amount) obj;
        // Double.equals compares bit patterns: 0.0 and -0.0 are unequal, while NaN equals NaN.
        if (!Objects.equals(this.amount, other.amount) || !Objects.equals(this.fee, other.fee)) {
            equal = false;
        }
        return equal;
    }

    public Amount fee(Double fee) {
        this.fee = fee;
        return this;
    }

    public Double getAmount() {
        return this.amount;
    }

    public Double getFee() {
        return this.fee;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares.
        return Objects.hash(this.amount, this.fee);
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setFee(Double fee) {
        this.fee = fee;
    }

    @Override
    public String toString() {
        // With amount 10.0 and fee unset, the output has the lines "amount: 10.0" and "fee: null".
        return "class Amount {\n    amount: " + toIndentedString(this.amount) + "\n    fee: " + toIndentedString(this.fee) + "\n}";
    }
}
