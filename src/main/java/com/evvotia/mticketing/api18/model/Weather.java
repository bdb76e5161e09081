/*
 * Holds departure and arrival weather for a trip as two icon ids and two temperatures, mapped to
 * JSON keys of the same names through Gson's SerializedName. Fields can be filled by the void
 * setters or by the fluent methods that return this, so calls chain, e.g. new
 * Weather().departureIconId(a).arrivalTemperature(t). equals, hashCode and toString each cover all
 * four fields, and any field may be null.
 */
package com.evvotia.mticketing.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Weather {
    @SerializedName("departureIconId")
    private String departureIconId = null;

    @SerializedName("arrivalIconId")
    private String arrivalIconId = null;

    @SerializedName("departureTemperature")
    private Double departureTemperature = null;

    @SerializedName("arrivalTemperature")
    private Double arrivalTemperature = null;

    /**
     * Indents each line after the first by four spaces so a multi-line nested value lines up under
     * its label in toString; null prints as the word null.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Fluent setter: assigns and returns this same instance, unlike setArrivalIconId, which
     * returns nothing.
     */
    public Weather arrivalIconId(String arrivalIconId) {
        this.arrivalIconId = arrivalIconId;
        return this;
    }

    public Weather arrivalTemperature(Double arrivalTemperature) {
        this.arrivalTemperature = arrivalTemperature;
        return this;
    }

    public Weather departureIconId(String departureIconId) {
        this.departureIconId = departureIconId;
        return this;
    }

    public Weather departureTemperature(Double departureTemperature) {
        this.departureTemperature = departureTemperature;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same runtime class, so a subclass instance never equals a plain
        // Weather even with equal fields, which keeps equals symmetric.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Weather weather = (Weather) obj;
        // Objects.equals treats two nulls as equal, so two empty instances compare equal;
        // temperatures compare by Double.equals, where NaN equals NaN and 0.0 differs from -0.0.
        return Objects.equals(this.departureIconId, weather.departureIconId) && Objects.equals(this.arrivalIconId, weather.arrivalIconId) && Objects.equals(this.departureTemperature, weather.departureTemperature) && Objects.equals(this.arrivalTemperature, weather.arrivalTemperature);
    }

    public String getArrivalIconId() {
        return this.arrivalIconId;
    }

    public Double getArrivalTemperature() {
        return this.arrivalTemperature;
    }

    public String getDepartureIconId() {
        return this.departureIconId;
    }

    public Double getDepartureTemperature() {
        return this.departureTemperature;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal objects get equal hash codes;
        // Objects.hash counts a null field as 0.
        return Objects.hash(new Object[]{this.departureIconId, this.arrivalIconId, this.departureTemperature, this.arrivalTemperature});
    }

    public void setArrivalIconId(String arrivalIconId) {
        this.arrivalIconId = arrivalIconId;
    }

    public void setArrivalTemperature(Double arrivalTemperature) {
        this.arrivalTemperature = arrivalTemperature;
    }

    public void setDepartureIconId(String departureIconId) {
        this.departureIconId = departureIconId;
    }

    public void setDepartureTemperature(Double departureTemperature) {
        this.departureTemperature = departureTemperature;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Produces a header line, one indented name: value line per field, then a closing brace.
        sb.append("class Weather {\n");
        sb.append("    departureIconId: ").append(toIndentedString(this.departureIconId)).append("\n");
        sb.append("    arrivalIconId: ").append(toIndentedString(this.arrivalIconId)).append("\n");
        sb.append("    departureTemperature: ").append(toIndentedString(this.departureTemperature)).append("\n");
        sb.append("    arrivalTemperature: ").append(toIndentedString(this.arrivalTemperature)).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
