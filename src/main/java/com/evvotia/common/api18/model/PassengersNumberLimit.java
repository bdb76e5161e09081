/*
 * Holds three nullable Integer limits read from JSON by Gson: withSeat, withoutSeat and
 * withoutSeatAgeRestriction. Values are set through bean setters or chaining methods, and equals,
 * hashCode and toString cover the same three fields.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class PassengersNumberLimit {
    /**
     * Boxed Integers, so a missing key stays null; a limit of 0 and an absent limit are distinct
     * states.
     */
    @SerializedName("withSeat")
    private Integer withSeat = null;
    @SerializedName("withoutSeat")
    private Integer withoutSeat = null;
    @SerializedName("withoutSeatAgeRestriction")
    private Integer withoutSeatAgeRestriction = null;

    /**
     * Every field here is a plain Integer with no newlines in its text, so this returns the
     * number's text unchanged, or null.
     */
    private String toIndentedString(Object o) {
        if (o == null) return "null";
        return o.toString().replace("\n", "\n    ");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass rules out any subclass instance as equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PassengersNumberLimit root = (PassengersNumberLimit) obj;
        // Objects.equals counts null as equal to null, so two unset limits are equal, while
        // withSeat 2 and withSeat 3 are not.
        if (!Objects.equals(this.withSeat, root.withSeat) || !Objects.equals(this.withoutSeat, root.withoutSeat) || !Objects.equals(this.withoutSeatAgeRestriction, root.withoutSeatAgeRestriction)) {
            return false;
        }
        return true;
    }

    public Integer getWithSeat() {
        return this.withSeat;
    }

    public Integer getWithoutSeat() {
        return this.withoutSeat;
    }

    public Integer getWithoutSeatAgeRestriction() {
        return this.withoutSeatAgeRestriction;
    }

    public int hashCode() {
        // Hashes the same three fields that equals compares.
        return Objects.hash(new Object[]{this.withSeat, this.withoutSeat, this.withoutSeatAgeRestriction});
    }

    public void setWithSeat(Integer withSeat) {
        this.withSeat = withSeat;
    }

    public void setWithoutSeat(Integer withoutSeat) {
        this.withoutSeat = withoutSeat;
    }

    public void setWithoutSeatAgeRestriction(Integer withoutSeatAgeRestriction) {
        this.withoutSeatAgeRestriction = withoutSeatAgeRestriction;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class PassengersNumberLimit {\n");
        sb.append("    withSeat: ").append(toIndentedString(this.withSeat)).append("\n");
        sb.append("    withoutSeat: ").append(toIndentedString(this.withoutSeat)).append("\n");
        sb.append("    withoutSeatAgeRestriction: ").append(toIndentedString(this.withoutSeatAgeRestriction)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Returns this, so new PassengersNumberLimit().withSeat(2).withoutSeat(1) builds a value in
     * one chained expression.
     */
    public PassengersNumberLimit withSeat(Integer withSeat) {
        this.withSeat = withSeat;
        return this;
    }

    public PassengersNumberLimit withoutSeat(Integer withoutSeat) {
        this.withoutSeat = withoutSeat;
        return this;
    }

    public PassengersNumberLimit withoutSeatAgeRestriction(Integer withoutSeatAgeRestriction) {
        this.withoutSeatAgeRestriction = withoutSeatAgeRestriction;
        return this;
    }
}
