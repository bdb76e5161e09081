/*
 * Holds one error returned by a train availability lookup: a numeric code and message, the fields
 * that failed validation, the route segment index, and station data such as departure and arrival
 * cities, explicit station lists and transfer stations. Gson fills each field from the JSON key
 * named in its annotation, and every field starts as null, so a key absent from the payload reads
 * back as null. Values are set through void setters or through fluent methods that return this for
 * chaining, and the add...Item methods create their list on first use. equals, hashCode and
 * toString each cover the same ten fields.
 */
package com.evvotia.common.api18.model;

import com.evvotia.common.model.common.Validation;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * содержит информацию о случившейся ошибке и, при наличии, список полей на корректировку.
 */

public class AvailableTrainsError {

    /**
     * Every field is a boxed or reference type initialised to null, so getters can return null and
     * callers must check before unboxing, for example before turning getCode() into an int.
     */
    @SerializedName("code")
    private Integer code = null;
    @SerializedName("message")
    private String message = null;
    @SerializedName("validations")
    private List<Validation> validations = null;
    /**
     * No range is checked on the segment index; any Integer, including a negative value or null,
     * is stored as given.
     */
    @SerializedName("segmentIndex")
    private Integer segmentIndex = null;
    @SerializedName("departureCity")
    private Station departureCity = null;
    @SerializedName("arrivalCity")
    private Station arrivalCity = null;
    /**
     * Alternative departure dates are kept as one raw string; nothing in this class parses or
     * splits them.
     */
    @SerializedName("altDepartureDates")
    private String altDepartureDates = null;
    @SerializedName("explicitDepartureStations")
    private List<ExplicitStation> explicitDepartureStations = null;
    @SerializedName("explicitArrivalStations")
    private List<ExplicitStation> explicitArrivalStations = null;
    @SerializedName("transferStations")
    private List<TransferStation> transferStations = null;

    @Override
    public String toString() {
        // Each field is printed on its own line after a four-space label, and a null field prints
        // as the word null. Nested values pass through toIndentedString so their inner lines stay
        // indented under the label.
        return "class AvailableTrainsError {\n"
                + "    code: " + toIndentedString(code) + "\n"
                + "    message: " + toIndentedString(message) + "\n"
                + "    validations: " + toIndentedString(validations) + "\n"
                + "    segmentIndex: " + toIndentedString(segmentIndex) + "\n"
                + "    departureCity: " + toIndentedString(departureCity) + "\n"
                + "    arrivalCity: " + toIndentedString(arrivalCity) + "\n"
                + "    altDepartureDates: " + toIndentedString(altDepartureDates) + "\n"
                + "    explicitDepartureStations: " + toIndentedString(explicitDepartureStations) + "\n"
                + "    explicitArrivalStations: " + toIndentedString(explicitArrivalStations) + "\n"
                + "    transferStations: " + toIndentedString(transferStations) + "\n"
                + "}";
    }

    /**
     * Replaces every newline with a newline plus four spaces, indenting all lines after the first;
     * the first line needs none because it follows the label. Example: a nested value printing as
     * class X {\n  a: 1\n} becomes class X {\n      a: 1\n    }.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Creates the list on first use, then appends; duplicates and null items are accepted. When a
     * list was supplied earlier through a setter or fluent method, the item goes into that same
     * caller-owned list, and if that list is fixed-size, add throws UnsupportedOperationException.
     */
    public AvailableTrainsError addExplicitArrivalStationsItem(ExplicitStation explicitArrivalStationsItem) {
        if (explicitArrivalStations == null) {
            explicitArrivalStations = new ArrayList<>();
        }
        explicitArrivalStations.add(explicitArrivalStationsItem);
        return this;
    }

    public AvailableTrainsError addExplicitDepartureStationsItem(ExplicitStation explicitDepartureStationsItem) {
        if (explicitDepartureStations == null) {
            explicitDepartureStations = new ArrayList<>();
        }
        explicitDepartureStations.add(explicitDepartureStationsItem);
        return this;
    }

    public AvailableTrainsError addTransferStationsItem(TransferStation transferStationsItem) {
        if (transferStations == null) {
            transferStations = new ArrayList<>();
        }
        transferStations.add(transferStationsItem);
        return this;
    }

    /**
     * Follows the same create-then-append steps as the other add methods, feeding the list of
     * fields to correct.
     */
    public AvailableTrainsError addValidationsItem(Validation validationsItem) {
        if (validations == null) {
            validations = new ArrayList<>();
        }
        validations.add(validationsItem);
        return this;
    }

    /**
     * Fluent methods assign the field by reference and return this, so calls chain, e.g. new
     * AvailableTrainsError().code(400).message(text).
     */
    public AvailableTrainsError altDepartureDates(String altDepartureDates) {
        this.altDepartureDates = altDepartureDates;
        return this;
    }

    public AvailableTrainsError arrivalCity(Station arrivalCity) {
        this.arrivalCity = arrivalCity;
        return this;
    }

    public AvailableTrainsError code(Integer code) {
        this.code = code;
        return this;
    }

    public AvailableTrainsError departureCity(Station departureCity) {
        this.departureCity = departureCity;
        return this;
    }

    /**
     * Two errors are equal only if they have exactly the same runtime class and every field
     * matches, so a subclass instance never equals a plain one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AvailableTrainsError availableTrainsError = (AvailableTrainsError) o;
        // Objects.equals treats two nulls as equal, and lists compare element by element, so a
        // null list and an empty list are not equal.
        return Objects.equals(this.code, availableTrainsError.code)
                && Objects.equals(this.message, availableTrainsError.message)
                && Objects.equals(this.validations, availableTrainsError.validations)
                && Objects.equals(this.segmentIndex, availableTrainsError.segmentIndex)
                && Objects.equals(this.departureCity, availableTrainsError.departureCity)
                && Objects.equals(this.arrivalCity, availableTrainsError.arrivalCity)
                && Objects.equals(this.altDepartureDates, availableTrainsError.altDepartureDates)
                && Objects.equals(this.explicitDepartureStations, availableTrainsError.explicitDepartureStations)
                && Objects.equals(this.explicitArrivalStations, availableTrainsError.explicitArrivalStations)
                && Objects.equals(this.transferStations, availableTrainsError.transferStations);
    }

    public AvailableTrainsError explicitArrivalStations(List<ExplicitStation> explicitArrivalStations) {
        this.explicitArrivalStations = explicitArrivalStations;
        return this;
    }

    public AvailableTrainsError explicitDepartureStations(List<ExplicitStation> explicitDepartureStations) {
        this.explicitDepartureStations = explicitDepartureStations;
        return this;
    }

    /**
     * Get altDepartureDates
     *
     * @return altDepartureDates
     */

    public String getAltDepartureDates() {
        return altDepartureDates;
    }

    /**
     * Get arrivalCity
     *
     * @return arrivalCity
     */

    public Station getArrivalCity() {
        return arrivalCity;
    }

    /**
     * Get code
     *
     * @return code
     */

    public Integer getCode() {
        return code;
    }

    /**
     * Get departureCity
     *
     * @return departureCity
     */

    public Station getDepartureCity() {
        return departureCity;
    }

    /**
     * Get explicitArrivalStations
     *
     * @return explicitArrivalStations
     */

    public List<ExplicitStation> getExplicitArrivalStations() {
        return explicitArrivalStations;
    }

    /**
     * Get explicitDepartureStations
     *
     * @return explicitDepartureStations
     */

    public List<ExplicitStation> getExplicitDepartureStations() {
        return explicitDepartureStations;
    }

    /**
     * Get message
     *
     * @return message
     */

    public String getMessage() {
        return message;
    }

    /**
     * Индекс участка маршрута с которого начинается ошибка, при наличии.
     *
     * @return segmentIndex
     */

    public Integer getSegmentIndex() {
        return segmentIndex;
    }

    /**
     * Get transferStations
     *
     * @return transferStations
     */

    public List<TransferStation> getTransferStations() {
        return transferStations;
    }

    /**
     * Get validations
     *
     * @return validations
     */

    public List<Validation> getValidations() {
        return validations;
    }

    /**
     * Hashes the same ten fields that equals compares, so equal objects get equal hash codes.
     * Changing any field after the object is stored in a hash-based collection changes its hash,
     * and the collection can then fail to find it.
     */
    @Override
    public int hashCode() {
        return Objects.hash(code, message, validations, segmentIndex, departureCity, arrivalCity, altDepartureDates,
                explicitDepartureStations, explicitArrivalStations, transferStations);
    }

    public AvailableTrainsError message(String message) {
        this.message = message;
        return this;
    }

    public AvailableTrainsError segmentIndex(Integer segmentIndex) {
        this.segmentIndex = segmentIndex;
        return this;
    }

    /**
     * Void setters perform the same assignment as the fluent methods but return nothing, following
     * the get/set bean pattern.
     */
    public void setAltDepartureDates(String altDepartureDates) {
        this.altDepartureDates = altDepartureDates;
    }

    public void setArrivalCity(Station arrivalCity) {
        this.arrivalCity = arrivalCity;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setDepartureCity(Station departureCity) {
        this.departureCity = departureCity;
    }

    public void setExplicitArrivalStations(List<ExplicitStation> explicitArrivalStations) {
        this.explicitArrivalStations = explicitArrivalStations;
    }

    public void setExplicitDepartureStations(List<ExplicitStation> explicitDepartureStations) {
        this.explicitDepartureStations = explicitDepartureStations;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSegmentIndex(Integer segmentIndex) {
        this.segmentIndex = segmentIndex;
    }

    public void setTransferStations(List<TransferStation> transferStations) {
        this.transferStations = transferStations;
    }

    public void setValidations(List<Validation> validations) {
        this.validations = validations;
    }

    public AvailableTrainsError transferStations(List<TransferStation> transferStations) {
        this.transferStations = transferStations;
        return this;
    }

    public AvailableTrainsError validations(List<Validation> validations) {
        this.validations = validations;
        return this;
    }
}
