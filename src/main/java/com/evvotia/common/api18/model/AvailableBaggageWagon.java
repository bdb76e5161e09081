/*
 * Holds one wagon entry of a JSON payload, a wagon number and a free-place count, bound by Gson
 * through the SerializedName keys; fluent methods and plain setters both write the same two
 * fields, and equality, hashing and text output all use exactly those two.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Сведения о вагоне.
 */
public class AvailableBaggageWagon {
  @SerializedName("number")
  private String number = null;

  @SerializedName("freePlace")
  private Integer freePlace = null;


  /**
   * Shifts every line after the first of a nested value's text by four spaces so it sits under its
   * label; null prints as the word null.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing classes rather than using instanceof means an instance of a subclass never equals
    // an instance of this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AvailableBaggageWagon availableBaggageWagon = (AvailableBaggageWagon) o;
    return Objects.equals(this.number, availableBaggageWagon.number) &&
        Objects.equals(this.freePlace, availableBaggageWagon.freePlace);
  }

  public AvailableBaggageWagon freePlace(Integer freePlace) {
    this.freePlace = freePlace;
    return this;
  }

  /**
   * Возвращает Количество свободных мест
   *
   * @return freePlace
   **/
  public Integer getFreePlace() {
    return freePlace;
  }

  /**
   * Возвращает Номер вагона
   *
   * @return number
   **/
  public String getNumber() {
    return number;
  }

  @Override
  public int hashCode() {
    return Objects.hash(number, freePlace);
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
    StringBuilder sb = new StringBuilder();
    sb.append("class AvailableBaggageWagon {\n");
    sb.append("    number: ").append(toIndentedString(number)).append("\n");
    sb.append("    freePlace: ").append(toIndentedString(freePlace)).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
