/*
 * Carries everything needed for a new lucky request, serialised by Gson. This covers contact
 * fields, the request type, the route or train, the departure date, wanted car types and seat
 * counts, a price range, the notification frequency and an offer type. Three nested enums fix the
 * allowed strings for the type, frequency and offer fields. All fields start null, so callers set
 * only what applies, and by default Gson leaves null fields out of the JSON. The class checks
 * nothing itself, such as whether the fields a given request type needs are present.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Новая заявка «повезёт»
 */
public class LuckyRequestBody {
    public enum LuckyRequestTypeEnum {
        @SerializedName("APPEARANCE_OF_PLACES_ON_PASSENGER_ROUTE")
        APPEARANCE_OF_PLACES_ON_PASSENGER_ROUTE("APPEARANCE_OF_PLACES_ON_PASSENGER_ROUTE"),

        @SerializedName("APPEARANCE_OF_PLACES_ON_TRAIN")
        APPEARANCE_OF_PLACES_ON_TRAIN("APPEARANCE_OF_PLACES_ON_TRAIN"),

        @SerializedName("START_OF_SALES")
        START_OF_SALES("START_OF_SALES");

        private String value;

        LuckyRequestTypeEnum(String value) {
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
     * Gson serialises the two frequencies by the exact strings shown.
     */
    public enum NotificationFrequencyTypeEnum {
        @SerializedName("ONLY_ONCE")
        ONLY_ONCE("ONLY_ONCE"),

        @SerializedName("ONCE_PER_DAY")
        ONCE_PER_DAY("ONCE_PER_DAY");

        private String value;

        NotificationFrequencyTypeEnum(String value) {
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
     * MARKETING_AND_PERSONAL_CONFIRM is its own constant, not a combination of the two before it.
     * Code that tests for either kind of confirmation must also check the combined constant.
     */
    public enum OfferTypeEnum {
        @SerializedName("NONE")
        NONE("NONE"),

        @SerializedName("PERSONAL_CONFIRM")
        PERSONAL_CONFIRM("PERSONAL_CONFIRM"),

        @SerializedName("MARKETING_CONFIRM")
        MARKETING_CONFIRM("MARKETING_CONFIRM"),

        @SerializedName("MARKETING_AND_PERSONAL_CONFIRM")
        MARKETING_AND_PERSONAL_CONFIRM("MARKETING_AND_PERSONAL_CONFIRM");

        private String value;

        OfferTypeEnum(String value) {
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

    @SerializedName("firstName")
    private String firstName = null;

    @SerializedName("email")
    private String email = null;

    @SerializedName("phoneNumber")
    private String phoneNumber = null;

    @SerializedName("luckyRequestType")
    private LuckyRequestTypeEnum luckyRequestType = null;

    /**
     * Station codes are boxed Integers, so an unset code is null, and unboxing it to int throws
     * NullPointerException.
     */
    @SerializedName("fromStationCode")
    private Integer fromStationCode = null;

    @SerializedName("toStationCode")
    private Integer toStationCode = null;

    @SerializedName("trainNumber")
    private String trainNumber = null;

    /**
     * How this Joda DateTime is written and parsed depends on the type adapters registered with
     * the Gson instance in use.
     */
    @SerializedName("departureDate")
    private DateTime departureDate = null;

    /**
     * Car types are plain strings, not an enum, so any value passes through unchecked.
     */
    @SerializedName("carTypes")
    private List<String> carTypes = null;

    /**
     * The four berth-position counts and anyPlacesCount are independent boxed values, each null
     * when unset. Nothing here relates them to each other or to a total.
     */
    @SerializedName("lowerPlacesCount")
    private Integer lowerPlacesCount = null;

    @SerializedName("upperPlacesCount")
    private Integer upperPlacesCount = null;

    @SerializedName("lowerSidePlacesCount")
    private Integer lowerSidePlacesCount = null;

    @SerializedName("upperSidePlacesCount")
    private Integer upperSidePlacesCount = null;

    @SerializedName("anyPlacesCount")
    private Integer anyPlacesCount = null;

    /**
     * minAmount and maxAmount are both optional, and the class does not enforce min ≤ max; for
     * example, min 5000.0 with max 3000.0 is stored as given.
     */
    @SerializedName("minAmount")
    private Double minAmount = null;

    @SerializedName("maxAmount")
    private Double maxAmount = null;

    @SerializedName("notificationFrequencyType")
    private NotificationFrequencyTypeEnum notificationFrequencyType = null;

    /**
     * A null offerType is left out of the JSON, which is different from explicitly sending NONE.
     */
    @SerializedName("offerType")
    private OfferTypeEnum offerType = null;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public LuckyRequestTypeEnum getLuckyRequestType() {
        return luckyRequestType;
    }

    public void setLuckyRequestType(LuckyRequestTypeEnum luckyRequestType) {
        this.luckyRequestType = luckyRequestType;
    }

    public Integer getFromStationCode() {
        return fromStationCode;
    }

    public void setFromStationCode(Integer fromStationCode) {
        this.fromStationCode = fromStationCode;
    }

    public Integer getToStationCode() {
        return toStationCode;
    }

    public void setToStationCode(Integer toStationCode) {
        this.toStationCode = toStationCode;
    }

    public String getTrainNumber() {
        return trainNumber;
    }

    public void setTrainNumber(String trainNumber) {
        this.trainNumber = trainNumber;
    }

    public DateTime getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(DateTime departureDate) {
        this.departureDate = departureDate;
    }

    public List<String> getCarTypes() {
        return carTypes;
    }

    public void setCarTypes(List<String> carTypes) {
        this.carTypes = carTypes;
    }

    public Integer getLowerPlacesCount() {
        return lowerPlacesCount;
    }

    public void setLowerPlacesCount(Integer lowerPlacesCount) {
        this.lowerPlacesCount = lowerPlacesCount;
    }

    public Integer getUpperPlacesCount() {
        return upperPlacesCount;
    }

    public void setUpperPlacesCount(Integer upperPlacesCount) {
        this.upperPlacesCount = upperPlacesCount;
    }

    public Integer getLowerSidePlacesCount() {
        return lowerSidePlacesCount;
    }

    public void setLowerSidePlacesCount(Integer lowerSidePlacesCount) {
        this.lowerSidePlacesCount = lowerSidePlacesCount;
    }

    public Integer getUpperSidePlacesCount() {
        return upperSidePlacesCount;
    }

    public void setUpperSidePlacesCount(Integer upperSidePlacesCount) {
        this.upperSidePlacesCount = upperSidePlacesCount;
    }

    public Integer getAnyPlacesCount() {
        return anyPlacesCount;
    }

    public void setAnyPlacesCount(Integer anyPlacesCount) {
        this.anyPlacesCount = anyPlacesCount;
    }

    public Double getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(Double minAmount) {
        this.minAmount = minAmount;
    }

    public Double getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(Double maxAmount) {
        this.maxAmount = maxAmount;
    }

    public NotificationFrequencyTypeEnum getNotificationFrequencyType() {
        return notificationFrequencyType;
    }

    public void setNotificationFrequencyType(NotificationFrequencyTypeEnum notificationFrequencyType) {
        this.notificationFrequencyType = notificationFrequencyType;
    }

    public OfferTypeEnum getOfferType() {
        return offerType;
    }

    public void setOfferType(OfferTypeEnum offerType) {
        this.offerType = offerType;
    }
}
