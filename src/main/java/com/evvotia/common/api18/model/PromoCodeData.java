/*
 * Describes one promo code: its value, a text about the pool it comes from, and the moment it
 * stops being available. Each field maps to a JSON key through Gson and starts as null. Fields can
 * be set through chaining methods that return this or through void setters. equals and hashCode
 * both use all three fields, so two entries match only when value, description and end time all
 * match.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.joda.time.DateTime;

public class PromoCodeData {
    @SerializedName("promocodeValue")
    private String promocodeValue = null;

    @SerializedName("poolDescription")
    private String poolDescription = null;

    /**
     * Joda DateTime; stays null when no end time is given.
     */
    @SerializedName("availableTillDateTime")
    private DateTime availableTillDateTime = null;

    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }

    public PromoCodeData availableTillDateTime(DateTime availableTillDateTime) {
        this.availableTillDateTime = availableTillDateTime;
        return this;
    }

    /**
     * Joda DateTime equality needs both the same instant and the same chronology, including time
     * zone. The same moment held in UTC and in another zone therefore makes two otherwise
     * identical entries unequal.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PromoCodeData promoCodeData = (PromoCodeData) o;
        return Objects.equals(this.promocodeValue, promoCodeData.promocodeValue)
                && Objects.equals(this.poolDescription, promoCodeData.poolDescription)
                && Objects.equals(this.availableTillDateTime, promoCodeData.availableTillDateTime);
    }

    /**
     * Get availableTillDateTime
     *
     * @return availableTillDateTime
     **/
    public DateTime getAvailableTillDateTime() {
        return availableTillDateTime;
    }

    /**
     * Get poolDescription
     *
     * @return poolDescription
     **/
    public String getPoolDescription() {
        return poolDescription;
    }

    /**
     * Get promocodeValue
     *
     * @return promocodeValue
     **/
    public String getPromocodeValue() {
        return promocodeValue;
    }

    /**
     * Uses the same three fields as equals. With every field null it yields 29791 (31 cubed).
     */
    @Override
    public int hashCode() {
        return Objects.hash(promocodeValue, poolDescription, availableTillDateTime);
    }

    public PromoCodeData poolDescription(String poolDescription) {
        this.poolDescription = poolDescription;
        return this;
    }

    public PromoCodeData promocodeValue(String promocodeValue) {
        this.promocodeValue = promocodeValue;
        return this;
    }

    public void setAvailableTillDateTime(DateTime availableTillDateTime) {
        this.availableTillDateTime = availableTillDateTime;
    }

    public void setPoolDescription(String poolDescription) {
        this.poolDescription = poolDescription;
    }

    public void setPromocodeValue(String promocodeValue) {
        this.promocodeValue = promocodeValue;
    }

    /**
     * The end time prints through DateTime's own toString, in ISO form with its zone offset, or as
     * "null" when unset.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class PromoCodeData {\n");

        sb.append("    promocodeValue: ").append(toIndentedString(promocodeValue)).append("\n");
        sb.append("    poolDescription: ").append(toIndentedString(poolDescription)).append("\n");
        sb.append("    availableTillDateTime: ").append(toIndentedString(availableTillDateTime)).append("\n");
        sb.append("}");
        return sb.toString();
    }

}
