/*
 * Describes one baggage wagon by its number and its free place count, both bound by Gson to JSON
 * keys and both null until set.
 */
package com.evvotia.mticketing.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class AvailableBaggageWagon {
    @SerializedName("number")
    private String number = null;

    /**
     * As a boxed Integer, a missing "freePlace" key stays null, which is distinct from a count of
     * zero.
     */
    @SerializedName("freePlace")
    private Integer freePlace = null;

    /**
     * Null becomes "null", and each line break inside the value gains four spaces of indent so the
     * text sits under its field label.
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
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AvailableBaggageWagon availableBaggageWagon = (AvailableBaggageWagon) obj;
        // Both fields are compared null-safely, so a null freePlace never equals 0.
        if (!Objects.equals(this.number, availableBaggageWagon.number) || !Objects.equals(this.freePlace, availableBaggageWagon.freePlace)) {
            equal = false;
        }
        return equal;
    }

    public AvailableBaggageWagon freePlace(Integer freePlace) {
        this.freePlace = freePlace;
        return this;
    }

    public Integer getFreePlace() {
        return this.freePlace;
    }

    public String getNumber() {
        return this.number;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals.
        return Objects.hash(this.number, this.freePlace);
    }

    public AvailableBaggageWagon number(String number) {
        this.number = number;
        return this;
    }

    public void setFreePlace(Integer freePlace) {
        this.freePlace = freePlace;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    @Override
    public String toString() {
        return "class AvailableBaggageWagon {\n    number: " + toIndentedString(this.number) + "\n    freePlace: " + toIndentedString(this.freePlace) + "\n}";
    }
}
