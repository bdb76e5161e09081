/*
 * Describes one preorder segment: the train and wagon, the wanted seat number range, and seating
 * wishes such as compartment type, storey, counts of lower and upper places, layout and bedding.
 * Gson maps each field to the JSON key in its annotation, and the two nested enums turn their
 * constants into the listed strings. All fields start null, and nothing checks that they agree
 * with each other, for example that lowers plus uppers fit inside the numbers range.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

/**
 * Сегмент предзаказа
 */
public class PreorderRouteSegment {
    /**
     * Each constant is written and read by Gson as its annotated string, identical to the name;
     * toString gives the same text.
     */
    public enum CoupeTypeEnum {
        @SerializedName("MIXED")
        MIXED("MIXED"),

        @SerializedName("MALE")
        MALE("MALE"),

        @SerializedName("FEMALE")
        FEMALE("FEMALE");

        private String value;

        CoupeTypeEnum(String value) {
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
     * Follows the same pattern; a layout string outside these nine is read by Gson as null rather
     * than causing a failure.
     */
    public enum LayoutEnum {
        @SerializedName("ONE_COMPARTMENT")
        ONE_COMPARTMENT("ONE_COMPARTMENT"),

        @SerializedName("RESERVED_NOT_SIDE")
        RESERVED_NOT_SIDE("RESERVED_NOT_SIDE"),

        @SerializedName("RESERVED_ONE_SECTION")
        RESERVED_ONE_SECTION("RESERVED_ONE_SECTION"),

        @SerializedName("WITH_PETS")
        WITH_PETS("WITH_PETS"),

        @SerializedName("NEAR_PETS_SEAT")
        NEAR_PETS_SEAT("NEAR_PETS_SEAT"),

        @SerializedName("WITH_CHILD")
        WITH_CHILD("WITH_CHILD"),

        @SerializedName("MOTHER_WITH_BABY")
        MOTHER_WITH_BABY("MOTHER_WITH_BABY"),

        @SerializedName("FORWARD")
        FORWARD("FORWARD"),

        @SerializedName("BACKWARD")
        BACKWARD("BACKWARD");

        private String value;

        LayoutEnum(String value) {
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

    @SerializedName("train")
    private Train train = null;

    @SerializedName("wagon")
    private Wagon wagon = null;

    @SerializedName("coupeType")
    private CoupeTypeEnum coupeType = null;

    /**
     * The bounds are strings, so any ordering needs parsing first: compared as text, "10" sorts
     * before "9".
     */
    @SerializedName("numbers")
    private StringRange numbers = null;

    /**
     * storey, lowers and uppers are boxed Integers; null means the key was absent, not zero.
     */
    @SerializedName("storey")
    private Integer storey = null;

    @SerializedName("lowers")
    private Integer lowers = null;

    @SerializedName("uppers")
    private Integer uppers = null;

    @SerializedName("layout")
    private LayoutEnum layout = null;

    /**
     * Unlike the is-prefixed Boolean getters elsewhere in this package, the getter for this field
     * is named getBedding.
     */
    @SerializedName("bedding")
    private Boolean bedding = null;

    public Train getTrain() {
        return train;
    }

    public void setTrain(Train train) {
        this.train = train;
    }

    public Wagon getWagon() {
        return wagon;
    }

    public void setWagon(Wagon wagon) {
        this.wagon = wagon;
    }

    public CoupeTypeEnum getCoupeType() {
        return coupeType;
    }

    public void setCoupeType(CoupeTypeEnum coupeType) {
        this.coupeType = coupeType;
    }

    public StringRange getNumbers() {
        return numbers;
    }

    public void setNumbers(StringRange numbers) {
        this.numbers = numbers;
    }

    public Integer getStorey() {
        return storey;
    }

    public void setStorey(Integer storey) {
        this.storey = storey;
    }

    public Integer getLowers() {
        return lowers;
    }

    public void setLowers(Integer lowers) {
        this.lowers = lowers;
    }

    public Integer getUppers() {
        return uppers;
    }

    public void setUppers(Integer uppers) {
        this.uppers = uppers;
    }

    public LayoutEnum getLayout() {
        return layout;
    }

    public void setLayout(LayoutEnum layout) {
        this.layout = layout;
    }

    public Boolean getBedding() {
        return bedding;
    }

    public void setBedding(Boolean bedding) {
        this.bedding = bedding;
    }
}
