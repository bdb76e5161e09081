/*
 * Models the user profile that ApiService reads with getUserInfo and sends back with putUserInfo,
 * mapped by Gson through @SerializedName. Every field is a reference type and starts as null, so
 * any field may be unset. GenderEnum is read and written as "MALE" or "FEMALE", and its fromValue
 * offers a lookup from plain text. birthDate is a Joda LocalDate, which holds a date with no time
 * of day or zone.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import org.joda.time.LocalDate;

/**
 * Пользователь
 */
public class User {
    public enum GenderEnum {
        @SerializedName("MALE")
        MALE("MALE"),

        @SerializedName("FEMALE")
        FEMALE("FEMALE");

        private String value;

        GenderEnum(String value) {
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
         * Matches the stored value exactly and case-sensitively. For example, fromValue("FEMALE")
         * gives FEMALE, while fromValue("female") or fromValue(null) gives null.
         */
        public static GenderEnum fromValue(String text) {
            for (GenderEnum b : GenderEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }
    }

    /**
     * A nullable Long that stays null when the key is absent.
     */
    @SerializedName("id")
    private Long id = null;

    @SerializedName("email")
    private String email = null;

    @SerializedName("phone")
    private String phone = null;

    @SerializedName("firstName")
    private String firstName = null;

    @SerializedName("middleName")
    private String middleName = null;

    @SerializedName("lastName")
    private String lastName = null;

    /**
     * Holds no time of day, so turning it into a DateTime requires choosing a zone at the call
     * site.
     */
    @SerializedName("birthDate")
    private LocalDate birthDate = null;

    @SerializedName("city")
    private String city = null;

    /**
     * An Integer station id kept separate from the free-text city; the class keeps no link between
     * the two.
     */
    @SerializedName("stationId")
    private Integer stationId = null;

    @SerializedName("gender")
    private GenderEnum gender = null;

    /**
     * Both agreement flags are boxed Booleans with is-prefixed getters. They return null when
     * unset, so unboxing them directly throws NullPointerException.
     */
    @SerializedName("agreementForBuying")
    private Boolean agreementForBuying = null;

    @SerializedName("agreementForAds")
    private Boolean agreementForAds = null;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public LocalDate getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(LocalDate birthDate) {
        this.birthDate = birthDate;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Integer getStationId() {
        return stationId;
    }

    public void setStationId(Integer stationId) {
        this.stationId = stationId;
    }

    public GenderEnum getGender() {
        return gender;
    }

    public void setGender(GenderEnum gender) {
        this.gender = gender;
    }

    public Boolean isAgreementForBuying() {
        return agreementForBuying;
    }

    public void setAgreementForBuying(Boolean agreementForBuying) {
        this.agreementForBuying = agreementForBuying;
    }

    public Boolean isAgreementForAds() {
        return agreementForAds;
    }

    public void setAgreementForAds(Boolean agreementForAds) {
        this.agreementForAds = agreementForAds;
    }
}
