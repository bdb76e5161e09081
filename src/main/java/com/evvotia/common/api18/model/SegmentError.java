/*
 * Carries an error with a code, a message, a list of Validation entries and an Integer
 * segmentIndex, mapped to JSON by Gson through the @SerializedName keys. Values arrive through
 * void setters, through chained methods that return this, or through addValidationsItem, which
 * creates the list on first use. equals, hashCode and toString all cover the four fields.
 */
package com.evvotia.common.api18.model;

import com.evvotia.common.model.common.Validation;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SegmentError {
  @SerializedName("code")
  private Integer code = null;

  @SerializedName("message")
  private String message = null;

  /**
   * Starts as null, not as an empty list. getValidations returns null until a list is set or an
   * item is added, so callers that iterate it must check for null first.
   */
  @SerializedName("validations")
  private List<Validation> validations = null;

  @SerializedName("segmentIndex")
  private Integer segmentIndex = null;

  /**
   * Creates an ArrayList only while the field is still null, then appends to it. After
   * setValidations or validations, the item goes into the caller's own list, and an unmodifiable
   * list passed there makes this call fail. A null argument is appended as an element like any
   * other.
   */
  public SegmentError addValidationsItem(Validation validationsItem) {
    if (this.validations == null) {
      this.validations = new ArrayList<Validation>();
    }
    this.validations.add(validationsItem);
    return this;
  }

  public SegmentError code(Integer code) {
    this.code = code;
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
    // Lists compare element by element, in order, using Validation's own equals. Two errors
    // holding the same entries in a different order are therefore unequal.
    return Objects.equals(this.code, segmentError.code)
        && Objects.equals(this.message, segmentError.message)
        && Objects.equals(this.validations, segmentError.validations)
        && Objects.equals(this.segmentIndex, segmentError.segmentIndex);
  }

  public Integer getCode() {
    return code;
  }

  public String getMessage() {
    return message;
  }

  public Integer getSegmentIndex() {
    return segmentIndex;
  }

  /**
   * Returns the internal list, not a copy, so changes made through it also change this object and
   * its hashCode.
   */
  public List<Validation> getValidations() {
    return validations;
  }

  @Override
  public int hashCode() {
    return Objects.hash(code, message, validations, segmentIndex);
  }

  public SegmentError message(String message) {
    this.message = message;
    return this;
  }

  public SegmentError segmentIndex(Integer segmentIndex) {
    this.segmentIndex = segmentIndex;
    return this;
  }

  public void setCode(Integer code) {
    this.code = code;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setSegmentIndex(Integer segmentIndex) {
    this.segmentIndex = segmentIndex;
  }

  public void setValidations(List<Validation> validations) {
    this.validations = validations;
  }

  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("class SegmentError {\n");
    
    sb.append("    code: ").append(toIndentedString(code)).append("\n");
    sb.append("    message: ").append(toIndentedString(message)).append("\n");
    sb.append("    validations: ").append(toIndentedString(validations)).append("\n");
    sb.append("    segmentIndex: ").append(toIndentedString(segmentIndex)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Stores the reference as given, with no copy, and replaces any items added earlier through
   * addValidationsItem.
   */
  public SegmentError validations(List<Validation> validations) {
    this.validations = validations;
    return this;
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces, so a multi-line validation list nests
    // under its label.
    return o.toString().replace("\n", "\n    ");
  }
}
