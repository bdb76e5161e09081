/*
 * Models one train review for Gson: the author and wagon details, free text, attached images and a
 * set of numeric ratings. In each enum the constant's name, its @SerializedName and its stored
 * value are the same text, so the JSON form, name() and toString() coincide; renaming a constant
 * without its annotation changes what is read and written. All fields are boxed and start as null,
 * so a missing key stays distinct from a zero rating. getImages() returns the stored list itself,
 * so changes made to it show in the object.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Отзыв о поезде
 */
public class TrainReview {
    /**
     * Holds the same six constants as TrainSubGallery.TypeEnum, but it is a distinct type. Moving
     * a value between the two must go by name, for example TypeEnum.valueOf(wagonType.name()).
     */
    public enum WagonTypeEnum {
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

        /**
         * Set once in the constructor and equal to the constant's name; toString passes it through
         * String.valueOf.
         */
        private String value;

        WagonTypeEnum(String value) {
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
     * Holds the same ten constants as TrainSubGallery.SubtypeEnum in a different order, so
     * ordinal(), compareTo and the order of values() differ between the two types.
     */
    public enum WagonSubtypeEnum {
        @SerializedName("ECONOMICAL_PLUS")
        ECONOMICAL_PLUS("ECONOMICAL_PLUS"),

        @SerializedName("WAGON_BISTRO")
        WAGON_BISTRO("WAGON_BISTRO"),

        @SerializedName("BUSINESS_CLASS")
        BUSINESS_CLASS("BUSINESS_CLASS"),

        @SerializedName("FIRST_CLASS")
        FIRST_CLASS("FIRST_CLASS"),

        @SerializedName("COUPE_NEGOTIATION")
        COUPE_NEGOTIATION("COUPE_NEGOTIATION"),

        @SerializedName("ECONOMY_CLASS")
        ECONOMY_CLASS("ECONOMY_CLASS"),

        @SerializedName("BASE_CLASS")
        BASE_CLASS("BASE_CLASS"),

        @SerializedName("SEDENTARY")
        SEDENTARY("SEDENTARY"),

        @SerializedName("COUPE_SUIT")
        COUPE_SUIT("COUPE_SUIT"),

        @SerializedName("FAMILY")
        FAMILY("FAMILY");

        private String value;

        WagonSubtypeEnum(String value) {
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
     * A three-level category carried in its own field; the class never computes it from
     * totalRating.
     */
    public enum TotalRatingTypeEnum {
        @SerializedName("BAD")
        BAD("BAD"),

        @SerializedName("AVERAGE")
        AVERAGE("AVERAGE"),

        @SerializedName("GOOD")
        GOOD("GOOD");

        private String value;

        TotalRatingTypeEnum(String value) {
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
     * A boxed Long, so an absent key stays null and unboxing it into a long throws
     * NullPointerException.
     */
    @SerializedName("createDate")
    private Long createDate = null;

    @SerializedName("wagonType")
    private WagonTypeEnum wagonType = null;

    @SerializedName("wagonSubtype")
    private WagonSubtypeEnum wagonSubtype = null;

    @SerializedName("author")
    private String author = null;

    @SerializedName("comment")
    private String comment = null;

    /**
     * Stays null, not empty, when the JSON has no "images" key, so loop over it only after a null
     * check.
     */
    @SerializedName("images")
    private List<TrainReviewImage> images = null;

    /**
     * Each rating is a nullable Double. The class keeps the ratings independent and checks neither
     * a range nor any relation between totalRating and the partial ratings.
     */
    @SerializedName("totalRating")
    private Double totalRating = null;

    @SerializedName("totalRatingType")
    private TotalRatingTypeEnum totalRatingType = null;

    @SerializedName("cleanRating")
    private Double cleanRating = null;

    @SerializedName("comfortRating")
    private Double comfortRating = null;

    @SerializedName("serviceRating")
    private Double serviceRating = null;

    @SerializedName("priceQualityRating")
    private Double priceQualityRating = null;

    @SerializedName("impressionRating")
    private Double impressionRating = null;

    public Long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public WagonTypeEnum getWagonType() {
        return wagonType;
    }

    public void setWagonType(WagonTypeEnum wagonType) {
        this.wagonType = wagonType;
    }

    public WagonSubtypeEnum getWagonSubtype() {
        return wagonSubtype;
    }

    public void setWagonSubtype(WagonSubtypeEnum wagonSubtype) {
        this.wagonSubtype = wagonSubtype;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public List<TrainReviewImage> getImages() {
        return images;
    }

    public void setImages(List<TrainReviewImage> images) {
        this.images = images;
    }

    public Double getTotalRating() {
        return totalRating;
    }

    public void setTotalRating(Double totalRating) {
        this.totalRating = totalRating;
    }

    public TotalRatingTypeEnum getTotalRatingType() {
        return totalRatingType;
    }

    public void setTotalRatingType(TotalRatingTypeEnum totalRatingType) {
        this.totalRatingType = totalRatingType;
    }

    public Double getCleanRating() {
        return cleanRating;
    }

    public void setCleanRating(Double cleanRating) {
        this.cleanRating = cleanRating;
    }

    public Double getComfortRating() {
        return comfortRating;
    }

    public void setComfortRating(Double comfortRating) {
        this.comfortRating = comfortRating;
    }

    public Double getServiceRating() {
        return serviceRating;
    }

    public void setServiceRating(Double serviceRating) {
        this.serviceRating = serviceRating;
    }

    public Double getPriceQualityRating() {
        return priceQualityRating;
    }

    public void setPriceQualityRating(Double priceQualityRating) {
        this.priceQualityRating = priceQualityRating;
    }

    public Double getImpressionRating() {
        return impressionRating;
    }

    public void setImpressionRating(Double impressionRating) {
        this.impressionRating = impressionRating;
    }
}
