/*
 * Gson-mapped holder for weather at both ends of a trip: an icon id and a temperature for the
 * departure point and for the arrival point. Values are set either through the chainable methods
 * that return this or through the plain setters, and read back through the getters. equals,
 * hashCode and toString all cover the same four fields, so a field added later must go into all
 * three to keep equal objects hashing alike.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Weather {

    /**
     * The annotation fixes the JSON key, so renaming the Java field leaves the wire format
     * unchanged.
     */
    @SerializedName("departureIconId")
    private String departureIconId = null;
    @SerializedName("arrivalIconId")
    private String arrivalIconId = null;
    @SerializedName("departureTemperature")
    private Double departureTemperature = null;
    /**
     * Boxed Double so that a temperature missing from the JSON stays null instead of turning into
     * 0.0.
     */
    @SerializedName("arrivalTemperature")
    private Double arrivalTemperature = null;

    /**
     * Indents every line after the first by four spaces so a multi-line value lines up under its
     * field in toString; a null value prints as the text null.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }


    /**
     * Chainable setter that returns this, so calls can be strung together, for example new
     * Weather().arrivalIconId(id).arrivalTemperature(5.0).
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
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass() rather than using instanceof means an instance of a subclass never
        // equals a plain Weather.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Weather weather = (Weather) o;
        // Objects.equals counts two null fields as equal, so two freshly created objects compare
        // equal.
        return Objects.equals(this.departureIconId, weather.departureIconId) &&
                Objects.equals(this.arrivalIconId, weather.arrivalIconId) &&
                Objects.equals(this.departureTemperature, weather.departureTemperature) &&
                Objects.equals(this.arrivalTemperature, weather.arrivalTemperature);
    }

    /**
     * Идентификатор изображения погоды в городе прибытия.
     *
     * @return arrivalIconId
     **/

    public String getArrivalIconId() {
        return arrivalIconId;
    }

    /**
     * Температура в городе прибытия.
     *
     * @return arrivalTemperature
     **/

    public Double getArrivalTemperature() {
        return arrivalTemperature;
    }

    /**
     * Идентификатор изображения погоды в городе отправления.
     *
     * @return departureIconId
     **/

    public String getDepartureIconId() {
        return departureIconId;
    }

    /**
     * Температура в городе отправления.
     *
     * @return departureTemperature
     **/

    public Double getDepartureTemperature() {
        return departureTemperature;
    }


    @Override
    public int hashCode() {
        return Objects.hash(departureIconId, arrivalIconId, departureTemperature, arrivalTemperature);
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

        return "class Weather {\n" +
                "    departureIconId: " + toIndentedString(departureIconId) + "\n" +
                "    arrivalIconId: " + toIndentedString(arrivalIconId) + "\n" +
                "    departureTemperature: " + toIndentedString(departureTemperature) + "\n" +
                "    arrivalTemperature: " + toIndentedString(arrivalTemperature) + "\n" +
                "}";
    }
}
