/*
 * Represents an error tied to one segment, as a Gson-mapped model holding a numeric code, a
 * message, a list of Validation entries and the segment index. Fields are filled by Gson, by
 * setters or by chainable methods returning this, and addValidationsItem builds the validations
 * list on demand. equals, hashCode and toString cover all four fields.
 */
package com.evvotia.mticketing.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SegmentError {
    /**
     * Code of error
     */
    @SerializedName("code")
    private Integer code = null;

    /**
     * Error message
     */
    @SerializedName("message")
    private String message = null;

    /**
     * List of validations
     */
    @SerializedName("validations")
    private List<Validation> validations = null;

    /**
     * Segment index
     */
    @SerializedName("segmentIndex")
    private Integer segmentIndex = null;

    /**
     * Code of error
     *
     * @return code
     **/
    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    /**
     * Error message
     *
     * @return message
     **/
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * List of validations
     *
     * @return validations
     **/
    public List<Validation> getValidations() {
        return validations;
    }

    public void setValidations(List<Validation> validations) {
        this.validations = validations;
    }

    /**
     * Creates the list on first use, so a SegmentError parsed without validations can still
     * collect them; a list given earlier through setValidations is appended to directly.
     */
    public SegmentError addValidationsItem(Validation validationsItem) {
        if (this.validations == null) {
            this.validations = new ArrayList<Validation>();
        }
        this.validations.add(validationsItem);
        return this;
    }

    /**
     * Stores the given list reference, replacing any items added before.
     */
    public SegmentError validations(List<Validation> validations) {
        this.validations = validations;
        return this;
    }

    /**
     * Segment index
     *
     * @return segmentIndex
     **/
    public Integer getSegmentIndex() {
        return segmentIndex;
    }

    public void setSegmentIndex(Integer segmentIndex) {
        this.segmentIndex = segmentIndex;
    }


    public SegmentError code(Integer code) {
        this.code = code;
        return this;
    }

    public SegmentError message(String message) {
        this.message = message;
        return this;
    }

    /**
     * segmentIndex is boxed, so an error with no index stays null and is unequal to one with index
     * 0.
     */
    public SegmentError segmentIndex(Integer segmentIndex) {
        this.segmentIndex = segmentIndex;
        return this;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SegmentError segmentError = (SegmentError) o;
        // The validations lists compare in order and rely on Validation's own equals, so two
        // errors match only when their validation entries match position by position.
        return Objects.equals(this.code, segmentError.code) &&
                Objects.equals(this.message, segmentError.message) &&
                Objects.equals(this.validations, segmentError.validations) &&
                Objects.equals(this.segmentIndex, segmentError.segmentIndex);
    }

    @Override
    public int hashCode() {
        // Hashes the four fields compared in equals, so equal errors give equal hash codes.
        return Objects.hash(code, message, validations, segmentIndex);
    }


    @Override
    public String toString() {

        return "class SegmentError {\n" +
                "    code: " + toIndentedString(code) + "\n" +
                "    message: " + toIndentedString(message) + "\n" +
                "    validations: " + toIndentedString(validations) + "\n" +
                "    segmentIndex: " + toIndentedString(segmentIndex) + "\n" +
                "}";
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        // Any line breaks in the text of the validations list's elements get four extra spaces,
        // keeping nested output aligned under the validations label.
        return o.toString().replace("\n", "\n    ");
    }

}
