/*
 * Holds the allowed version bounds and two user-facing messages read from a JSON object by Gson,
 * with each field bound to its JSON key and left null when the key is absent. Values can be set
 * through the chaining methods, which return this, or through the void setters. equals, hashCode
 * and toString all cover the same four fields.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class AllowedAppVersions {
    /**
     * The version is stored as a plain string, so this class does no version parsing or ordering.
     */
    @SerializedName("min")
    private String min = null;

    @SerializedName("latest")
    private String latest = null;

    @SerializedName("notSupportedMessage")
    private String notSupportedMessage = null;

    @SerializedName("updateRecommendationMessage")
    private String updateRecommendationMessage = null;

    /**
     * Turns null into the text "null" and shifts each line after the first right by four spaces,
     * so a multi-line value nests under its label; for example "a\nb" becomes "a\n    b".
     */
    private static String toIndentedString(Object object) {
        if (object == null) {
            return "null";
        }
        return object.toString().replace("\n", "\n    ");
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        // Because the classes must match exactly, an instance of a subclass never equals an
        // instance of this class, even with the same field values.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AllowedAppVersions allowedAppVersions = (AllowedAppVersions) obj;
        // Objects.equals is null-safe, so two instances whose four fields are all null compare
        // equal.
        if (!Objects.equals(this.min, allowedAppVersions.min) || !Objects.equals(this.latest, allowedAppVersions.latest) || !Objects.equals(this.notSupportedMessage, allowedAppVersions.notSupportedMessage) || !Objects.equals(this.updateRecommendationMessage, allowedAppVersions.updateRecommendationMessage)) {
            equal = false;
        }
        return equal;
    }

    public String getLatest() {
        return this.latest;
    }

    public String getMin() {
        return this.min;
    }

    public String getNotSupportedMessage() {
        return this.notSupportedMessage;
    }

    public String getUpdateRecommendationMessage() {
        return this.updateRecommendationMessage;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal instances always get equal
        // hash codes.
        return Objects.hash(this.min, this.latest, this.notSupportedMessage, this.updateRecommendationMessage);
    }

    public AllowedAppVersions latest(String latest) {
        this.latest = latest;
        return this;
    }

    public AllowedAppVersions min(String min) {
        this.min = min;
        return this;
    }

    public AllowedAppVersions notSupportedMessage(String notSupportedMessage) {
        this.notSupportedMessage = notSupportedMessage;
        return this;
    }

    public void setLatest(String latest) {
        this.latest = latest;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public void setNotSupportedMessage(String notSupportedMessage) {
        this.notSupportedMessage = notSupportedMessage;
    }

    public void setUpdateRecommendationMessage(String updateRecommendationMessage) {
        this.updateRecommendationMessage = updateRecommendationMessage;
    }

    @Override
    public String toString() {
        return "class AllowedAppVersions {\n    min: " + toIndentedString(this.min) + "\n    latest: " + toIndentedString(this.latest) + "\n    notSupportedMessage: " + toIndentedString(this.notSupportedMessage) + "\n    updateRecommendationMessage: " + toIndentedString(this.updateRecommendationMessage) + "\n}";
    }

    public AllowedAppVersions updateRecommendationMessage(String updateRecommendationMessage) {
        this.updateRecommendationMessage = updateRecommendationMessage;
        return this;
    }
}
