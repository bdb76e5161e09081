/*
 * Holds an error payload for Gson mapping: a numeric code, a message, a list of Validation entries
 * and a list of integers under wrongPassengers. Fields are set through bean setters or chaining
 * methods, and the two list fields can also be grown one item at a time. equals, hashCode and
 * toString all cover the same four fields.
 */
package com.evvotia.common.api18.model;

import com.evvotia.common.model.common.Validation;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PassengerAddError {
    @SerializedName("code")
    private Integer code = null;
    @SerializedName("message")
    private String message = null;
    @SerializedName("validations")
    private List<Validation> validations = null;
    /**
     * Boxed Integers, so the list may hold null entries and compares entries by value, not
     * identity.
     */
    @SerializedName("wrongPassengers")
    private List<Integer> wrongPassengers = null;

    /**
     * Indents nested multi-line text by four spaces after each newline; a null list prints as
     * null, while an empty ArrayList prints as [].
     */
    private String toIndentedString(Object o) {
        if (o == null) return "null";
        return o.toString().replace("\n", "\n    ");
    }

    public PassengerAddError addValidationsItem(Validation item) {
        // Created lazily, so on a fresh object getValidations stays null until the first
        // addValidationsItem creates a one-element list.
        if (this.validations == null) {
            this.validations = new ArrayList();
        }
        this.validations.add(item);
        return this;
    }

    public PassengerAddError addWrongPassengersItem(Integer item) {
        // Adding 2 twice keeps both entries, because duplicates are not filtered.
        if (this.wrongPassengers == null) {
            this.wrongPassengers = new ArrayList();
        }
        this.wrongPassengers.add(item);
        return this;
    }

    public PassengerAddError code(Integer code) {
        this.code = code;
        return this;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match, so subclasses never compare equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PassengerAddError root = (PassengerAddError) obj;
        // Null-safe comparison of all four fields; list order matters, so [1, 2] and [2, 1]
        // differ.
        if (!Objects.equals(this.code, root.code) || !Objects.equals(this.message, root.message) || !Objects.equals(this.validations, root.validations) || !Objects.equals(this.wrongPassengers, root.wrongPassengers)) {
            return false;
        }
        return true;
    }

    public Integer getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    public List<Validation> getValidations() {
        return this.validations;
    }

    public List<Integer> getWrongPassengers() {
        return this.wrongPassengers;
    }

    public int hashCode() {
        return Objects.hash(new Object[]{this.code, this.message, this.validations, this.wrongPassengers});
    }

    public PassengerAddError message(String message) {
        this.message = message;
        return this;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setValidations(List<Validation> validations) {
        this.validations = validations;
    }

    public void setWrongPassengers(List<Integer> wrongPassengers) {
        this.wrongPassengers = wrongPassengers;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class PassengerAddError {\n");
        sb.append("    code: ").append(toIndentedString(this.code)).append("\n");
        sb.append("    message: ").append(toIndentedString(this.message)).append("\n");
        sb.append("    validations: ").append(toIndentedString(this.validations)).append("\n");
        sb.append("    wrongPassengers: ").append(toIndentedString(this.wrongPassengers)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    public PassengerAddError validations(List<Validation> validations) {
        this.validations = validations;
        return this;
    }

    public PassengerAddError wrongPassengers(List<Integer> wrongPassengers) {
        this.wrongPassengers = wrongPassengers;
        return this;
    }
}
