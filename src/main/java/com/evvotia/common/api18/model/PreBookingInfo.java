/*
 * Holds pre-booking settings that Gson reads from and writes to JSON. Each field's @SerializedName
 * fixes its JSON key, and the two nested enums carry their own adapters, so their wire strings are
 * used instead of their constant names. Every field starts as null and stays null until a setter
 * or a fluent method fills it. The fluent methods return this, so calls can be chained on one
 * instance. equals, hashCode and toString all cover the same nine fields.
 */
package com.evvotia.common.api18.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

/**
 * PreBookingInfo
 */
public class PreBookingInfo {
    /**
     * Kept as free text with no format check, so any string set here or read from JSON is stored
     * as given.
     */
    @SerializedName("diapason")
    private String diapason = null;

    /**
     * This is a boxed Integer rather than an int, so a value that was never given stays null
     * instead of becoming 0. The same holds for numberOfDown, storey and gender below.
     */
    @SerializedName("numberOfUp")
    private Integer numberOfUp = null;

    @SerializedName("numberOfDown")
    private Integer numberOfDown = null;

    /**
     * A boxed Boolean has three states: true, false and null for not given. isBedding returns the
     * boxed value, and unboxing a null into a plain boolean throws NullPointerException.
     */
    @SerializedName("bedding")
    private Boolean bedding = null;

    @SerializedName("storey")
    private Integer storey = null;

    @SerializedName("gender")
    private Integer gender = null;

    /**
     * Требование к размещению пассажиров
     */
    @JsonAdapter(PlaceRequirementEnum.Adapter.class)
    public enum PlaceRequirementEnum {
        /**
         * Each constant is paired with the exact string it is written as and parsed from. Matching
         * in fromValue is case-sensitive, so "inonekupe" maps to no constant.
         */
        NOPREFERENCES("NoPreferences"),
        INONEKUPE("InOneKupe"),
        NOTSIDEPLACES("NotSidePlaces"),
        INONECOMPARTMENT("InOneCompartment");

        private String value;

        PlaceRequirementEnum(String value) {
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
         * Scans the constants in declaration order and returns the first whose string equals text
         * exactly. Unknown text, and also null, yields null rather than an exception. For example,
         * fromValue("NotSidePlaces") gives NOTSIDEPLACES, but fromValue("NOTSIDEPLACES") gives
         * null because a constant name is not its wire value.
         */
        public static PlaceRequirementEnum fromValue(String text) {
            for (PlaceRequirementEnum b : PlaceRequirementEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }

        public static class Adapter extends TypeAdapter<PlaceRequirementEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final PlaceRequirementEnum enumeration) throws IOException {
                // Writes the paired string; for example, INONECOMPARTMENT is written as
                // "InOneCompartment".
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public PlaceRequirementEnum read(final JsonReader jsonReader) throws IOException {
                String value = jsonReader.nextString();
                // An unrecognised string in incoming JSON does not fail the parse. fromValue turns
                // it into a null placeRequirement.
                return PlaceRequirementEnum.fromValue(String.valueOf(value));
            }
        }
    }

    @SerializedName("placeRequirement")
    private PlaceRequirementEnum placeRequirement = null;

    /**
     * Статус предзаказа
     */
    @JsonAdapter(StatusEnum.Adapter.class)
    public enum StatusEnum {
        /**
         * The wire strings are camel-cased, for example "AutoRefund" and "NotPayment", and must be
         * matched exactly when parsing.
         */
        ERROR("Error"),
        BOOKING("Booking"),
        ACTIVE("Active"),
        PAYMENT("Payment"),
        DONE("Done"),
        REFUND("Refund"),
        AUTOREFUND("AutoRefund"),
        NOTPAYMENT("NotPayment");

        private String value;

        StatusEnum(String value) {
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
         * Uses the same exact-match lookup as the placement enum: unknown or null text gives null.
         * A status string with no constant here therefore arrives as a null status.
         */
        public static StatusEnum fromValue(String text) {
            for (StatusEnum b : StatusEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }

        /**
         * Reads and writes statuses by their paired strings. An unknown incoming string becomes
         * null through fromValue instead of raising an error.
         */
        public static class Adapter extends TypeAdapter<StatusEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final StatusEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public StatusEnum read(final JsonReader jsonReader) throws IOException {
                String value = jsonReader.nextString();
                return StatusEnum.fromValue(String.valueOf(value));
            }
        }
    }

    @SerializedName("status")
    private StatusEnum status = null;

    @SerializedName("placeDemands")
    private String placeDemands = null;

    /**
     * Does the same assignment as setBedding but returns this for chaining, e.g. new
     * PreBookingInfo().bedding(true).storey(2).
     */
    public PreBookingInfo bedding(Boolean bedding) {
        this.bedding = bedding;
        return this;
    }

    public PreBookingInfo diapason(String diapason) {
        this.diapason = diapason;
        return this;
    }

    /**
     * Get diapason
     *
     * @return diapason
     **/
    public String getDiapason() {
        return diapason;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact runtime classes, so a subclass instance never equals a plain
        // PreBookingInfo, even with identical fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PreBookingInfo preBookingInfo = (PreBookingInfo) o;
        // Compares field by field with Objects.equals, so two nulls count as equal and a null
        // never equals a set value.
        return Objects.equals(this.diapason, preBookingInfo.diapason) &&
                Objects.equals(this.numberOfUp, preBookingInfo.numberOfUp) &&
                Objects.equals(this.numberOfDown, preBookingInfo.numberOfDown) &&
                Objects.equals(this.bedding, preBookingInfo.bedding) &&
                Objects.equals(this.storey, preBookingInfo.storey) &&
                Objects.equals(this.gender, preBookingInfo.gender) &&
                Objects.equals(this.placeRequirement, preBookingInfo.placeRequirement) &&
                Objects.equals(this.status, preBookingInfo.status) &&
                Objects.equals(this.placeDemands, preBookingInfo.placeDemands);
    }

    public PreBookingInfo gender(Integer gender) {
        this.gender = gender;
        return this;
    }

    /**
     * Get gender
     *
     * @return gender
     **/
    public Integer getGender() {
        return gender;
    }

    /**
     * Get numberOfDown
     *
     * @return numberOfDown
     **/
    public Integer getNumberOfDown() {
        return numberOfDown;
    }

    /**
     * Get numberOfUp
     *
     * @return numberOfUp
     **/
    public Integer getNumberOfUp() {
        return numberOfUp;
    }

    /**
     * Get placeDemands
     *
     * @return placeDemands
     **/
    public String getPlaceDemands() {
        return placeDemands;
    }

    /**
     * Требование к размещению пассажиров
     *
     * @return placeRequirement
     **/
    public PlaceRequirementEnum getPlaceRequirement() {
        return placeRequirement;
    }

    /**
     * Статус предзаказа
     *
     * @return status
     **/
    public StatusEnum getStatus() {
        return status;
    }

    /**
     * Get storey
     *
     * @return storey
     **/
    public Integer getStorey() {
        return storey;
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, so equal objects get equal hash codes.
        // Changing a field after the object is placed in a HashSet, or used as a HashMap key,
        // changes its hash.
        return Objects.hash(diapason, numberOfUp, numberOfDown, bedding, storey, gender, placeRequirement, status, placeDemands);
    }

    /**
     * Get bedding
     *
     * @return bedding
     **/
    public Boolean isBedding() {
        return bedding;
    }

    public PreBookingInfo numberOfDown(Integer numberOfDown) {
        this.numberOfDown = numberOfDown;
        return this;
    }

    public PreBookingInfo numberOfUp(Integer numberOfUp) {
        this.numberOfUp = numberOfUp;
        return this;
    }

    public PreBookingInfo placeDemands(String placeDemands) {
        this.placeDemands = placeDemands;
        return this;
    }

    public PreBookingInfo placeRequirement(PlaceRequirementEnum placeRequirement) {
        this.placeRequirement = placeRequirement;
        return this;
    }

    public void setBedding(Boolean bedding) {
        this.bedding = bedding;
    }

    public void setDiapason(String diapason) {
        this.diapason = diapason;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setNumberOfDown(Integer numberOfDown) {
        this.numberOfDown = numberOfDown;
    }

    public void setNumberOfUp(Integer numberOfUp) {
        this.numberOfUp = numberOfUp;
    }

    public void setPlaceDemands(String placeDemands) {
        this.placeDemands = placeDemands;
    }

    public void setPlaceRequirement(PlaceRequirementEnum placeRequirement) {
        this.placeRequirement = placeRequirement;
    }

    public void setStatus(StatusEnum status) {
        this.status = status;
    }

    public void setStorey(Integer storey) {
        this.storey = storey;
    }

    /**
     * Does the same assignment as setStatus and returns this, so a status can be set inside a
     * chain of fluent calls.
     */
    public PreBookingInfo status(StatusEnum status) {
        this.status = status;
        return this;
    }

    public PreBookingInfo storey(Integer storey) {
        this.storey = storey;
        return this;
    }

    @Override
    public String toString() {
        // Builds a multi-line dump with one field per line. Each value passes through
        // toIndentedString, so a nested object's own lines line up inside this block.
        return "class PreBookingInfo {\n" +
                "    diapason: " + toIndentedString(diapason) + "\n" +
                "    numberOfUp: " + toIndentedString(numberOfUp) + "\n" +
                "    numberOfDown: " + toIndentedString(numberOfDown) + "\n" +
                "    bedding: " + toIndentedString(bedding) + "\n" +
                "    storey: " + toIndentedString(storey) + "\n" +
                "    gender: " + toIndentedString(gender) + "\n" +
                "    placeRequirement: " + toIndentedString(placeRequirement) + "\n" +
                "    status: " + toIndentedString(status) + "\n" +
                "    placeDemands: " + toIndentedString(placeDemands) + "\n" +
                "}";
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // A null field prints as the word null instead of failing on a toString call.
        if (o == null) {
            return "null";
        }
        // Indents every line after the first by four spaces; for example, a value that prints as
        // "a\nb" comes out as "a\n    b".
        return o.toString().replace("\n", "\n    ");
    }

}
