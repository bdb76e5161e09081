/*
 * Pairs a card number with a card type for Gson; the type is an enum whose constants match the
 * JSON strings exactly.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

/**
 * Карта лояльности
 */
public class LoyaltyCard {
    public enum TypeEnum {
        @SerializedName("BONUS_ACCUMULATE")
        BONUS_ACCUMULATE("BONUS_ACCUMULATE"),

        @SerializedName("BONUS_SPEND")
        BONUS_SPEND("BONUS_SPEND"),

        @SerializedName("ROAD")
        ROAD("ROAD");

        private String value;

        TypeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        /**
         * Finds a type by its wire string with a linear scan over values() and returns null when
         * nothing matches, including for null text. Callers must check the result:
         * fromValue("ROAD") gives ROAD, but fromValue("road") gives null because the match is
         * case-sensitive.
         */
        public static TypeEnum fromValue(String text) {
            for (TypeEnum b : TypeEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }
    }

    @SerializedName("number")
    private String number = null;

    @SerializedName("type")
    private TypeEnum type = null;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public TypeEnum getType() {
        return type;
    }

    public void setType(TypeEnum type) {
        this.type = type;
    }
}
