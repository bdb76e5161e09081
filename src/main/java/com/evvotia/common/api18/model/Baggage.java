/*
 * Describes one baggage item as exchanged with the server. Gson converts the baggageType and
 * luggageType strings through the two nested enums and fills the plain fields by their
 * @SerializedName keys. Every field starts as null, so a key missing from the JSON, or a value
 * never set, reads back as null.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

/**
 * Багаж
 */
public class Baggage {
    /**
     * Three kinds of carriage, each with a value string equal to its JSON key, which getValue and
     * toString return.
     */
    public enum BaggageTypeEnum {
        @SerializedName("EXTRA_HAND_LUGGAGE")
        EXTRA_HAND_LUGGAGE("EXTRA_HAND_LUGGAGE"),

        @SerializedName("LUGGAGE_IN_BAGGAGE_ROOM")
        LUGGAGE_IN_BAGGAGE_ROOM("LUGGAGE_IN_BAGGAGE_ROOM"),

        @SerializedName("PET_TRANSPORTATION")
        PET_TRANSPORTATION("PET_TRANSPORTATION");

        private String value;

        BaggageTypeEnum(String value) {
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
     * Set independently of baggageType: nothing here ties a luggageType to a particular
     * baggageType, so any pairing, or neither, can be stored.
     */
    public enum LuggageTypeEnum {
        @SerializedName("ELECTRONIC_EQUIPMENT")
        ELECTRONIC_EQUIPMENT("ELECTRONIC_EQUIPMENT"),

        @SerializedName("AUDIO_VISUAL_EQUIPMENT")
        AUDIO_VISUAL_EQUIPMENT("AUDIO_VISUAL_EQUIPMENT"),

        @SerializedName("BICYCLE_WITHOUT_MOTOR")
        BICYCLE_WITHOUT_MOTOR("BICYCLE_WITHOUT_MOTOR"),

        @SerializedName("DEMOUNTABLE_KAYAK")
        DEMOUNTABLE_KAYAK("DEMOUNTABLE_KAYAK"),

        @SerializedName("HOUSE_HOLD_EQUIPMENT")
        HOUSE_HOLD_EQUIPMENT("HOUSE_HOLD_EQUIPMENT"),

        @SerializedName("HUNTING_RIFLE_OR_SPORTS_GUN")
        HUNTING_RIFLE_OR_SPORTS_GUN("HUNTING_RIFLE_OR_SPORTS_GUN"),

        @SerializedName("INDIVISIBLE_KAYAK_OR_OARS")
        INDIVISIBLE_KAYAK_OR_OARS("INDIVISIBLE_KAYAK_OR_OARS"),

        @SerializedName("PRAM_OR_WHEEL_CHAIR")
        PRAM_OR_WHEEL_CHAIR("PRAM_OR_WHEEL_CHAIR"),

        @SerializedName("SPORTS_POLE")
        SPORTS_POLE("SPORTS_POLE");

        private String value;

        LuggageTypeEnum(String value) {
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

    @SerializedName("baggageType")
    private BaggageTypeEnum baggageType = null;

    @SerializedName("luggageType")
    private LuggageTypeEnum luggageType = null;

    @SerializedName("description")
    private String description = null;

    /**
     * A boxed Integer, so a missing placeQuantity reads as null rather than 0.
     */
    @SerializedName("placeQuantity")
    private Integer placeQuantity = null;

    /**
     * Null when the server sent no declaredValue, so it must be checked before unboxing for
     * arithmetic.
     */
    @SerializedName("declaredValue")
    private Double declaredValue = null;

    /**
     * Kept as a String, so a car number such as "02" keeps its leading zero.
     */
    @SerializedName("carNumber")
    private String carNumber = null;

    public BaggageTypeEnum getBaggageType() {
        return baggageType;
    }

    public void setBaggageType(BaggageTypeEnum baggageType) {
        this.baggageType = baggageType;
    }

    public LuggageTypeEnum getLuggageType() {
        return luggageType;
    }

    public void setLuggageType(LuggageTypeEnum luggageType) {
        this.luggageType = luggageType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getPlaceQuantity() {
        return placeQuantity;
    }

    public void setPlaceQuantity(Integer placeQuantity) {
        this.placeQuantity = placeQuantity;
    }

    public Double getDeclaredValue() {
        return declaredValue;
    }

    public void setDeclaredValue(Double declaredValue) {
        this.declaredValue = declaredValue;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }
}
