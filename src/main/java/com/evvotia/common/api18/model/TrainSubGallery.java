/*
 * Describes one group of wagon photos for Gson: how many there are, the wagon type and subtype,
 * and two feature flags. Type and subtype are separate nullable fields, so a group can carry a
 * type with no subtype. The enums repeat the constants of TrainReview's wagon enums as distinct
 * types, so code that links a review to a gallery has to compare by name or getValue().
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

/**
 * Фото вагонов одного типа
 */
public class TrainSubGallery {
    public enum TypeEnum {
        @SerializedName("COACH")
        COACH("COACH"),

        @SerializedName("SEDENTARY")
        SEDENTARY("SEDENTARY"),

        @SerializedName("RESERVED")
        RESERVED("RESERVED"),

        @SerializedName("COUPE")
        COUPE("COUPE"),

        @SerializedName("SOFT")
        SOFT("SOFT"),

        @SerializedName("LUX")
        LUX("LUX");

        private String value;

        /**
         * The value always equals the constant's name, so toString(), getValue() and name() all
         * return the same text, for example "COUPE".
         */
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
    }

    /**
     * The constants here are in a different order from TrainReview.WagonSubtypeEnum, so never
     * match the two types by ordinal().
     */
    public enum SubtypeEnum {
        @SerializedName("COUPE_NEGOTIATION")
        COUPE_NEGOTIATION("COUPE_NEGOTIATION"),

        @SerializedName("FIRST_CLASS")
        FIRST_CLASS("FIRST_CLASS"),

        @SerializedName("BUSINESS_CLASS")
        BUSINESS_CLASS("BUSINESS_CLASS"),

        @SerializedName("ECONOMICAL_PLUS")
        ECONOMICAL_PLUS("ECONOMICAL_PLUS"),

        @SerializedName("ECONOMY_CLASS")
        ECONOMY_CLASS("ECONOMY_CLASS"),

        @SerializedName("BASE_CLASS")
        BASE_CLASS("BASE_CLASS"),

        @SerializedName("WAGON_BISTRO")
        WAGON_BISTRO("WAGON_BISTRO"),

        @SerializedName("COUPE_SUIT")
        COUPE_SUIT("COUPE_SUIT"),

        @SerializedName("FAMILY")
        FAMILY("FAMILY");

        private String value;

        SubtypeEnum(String value) {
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

    /**
     * A nullable Integer with no range check, so zero or negative counts pass through as received.
     */
    @SerializedName("count")
    private Integer count = null;

    @SerializedName("type")
    private TypeEnum type = null;

    @SerializedName("subtype")
    private SubtypeEnum subtype = null;

    @SerializedName("withPets")
    private Boolean withPets = null;

    @SerializedName("childZone")
    private Boolean childZone = null;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public TypeEnum getType() {
        return type;
    }

    public void setType(TypeEnum type) {
        this.type = type;
    }

    public SubtypeEnum getSubtype() {
        return subtype;
    }

    public void setSubtype(SubtypeEnum subtype) {
        this.subtype = subtype;
    }

    /**
     * Returns a boxed Boolean that is null when the key is absent. Using it directly in an if
     * condition unboxes it and throws NullPointerException, so compare it with
     * Boolean.TRUE.equals(...).
     */
    public Boolean isWithPets() {
        return withPets;
    }

    public void setWithPets(Boolean withPets) {
        this.withPets = withPets;
    }

    public Boolean isChildZone() {
        return childZone;
    }

    public void setChildZone(Boolean childZone) {
        this.childZone = childZone;
    }
}
