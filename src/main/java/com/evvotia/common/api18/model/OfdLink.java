/*
 * Pairs a receipt type with the URL of that receipt; Gson maps both to the keys in
 * @SerializedName.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

/**
 * Чек
 */
public class OfdLink {
    /**
     * REFUNDFEE is spelled without an underscore on the wire, and Gson reads any string not listed
     * here as null.
     */
    public enum TypeReceiptEnum {
        @SerializedName("PURCHASE")
        PURCHASE("PURCHASE"),

        @SerializedName("REFUND")
        REFUND("REFUND"),

        @SerializedName("REFUNDFEE")
        REFUNDFEE("REFUNDFEE");

        private String value;

        TypeReceiptEnum(String value) {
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

    @SerializedName("typeReceipt")
    private TypeReceiptEnum typeReceipt = null;

    /**
     * The URL is kept as a plain string with no format check.
     */
    @SerializedName("url")
    private String url = null;

    public TypeReceiptEnum getTypeReceipt() {
        return typeReceipt;
    }

    public void setTypeReceipt(TypeReceiptEnum typeReceipt) {
        this.typeReceipt = typeReceipt;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
