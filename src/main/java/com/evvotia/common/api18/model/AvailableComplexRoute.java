/*
 * Models one composite route as an ordered list of trains plus two durations in seconds, a waiting
 * time and a trip time, read from and written to JSON by Gson under the SerializedName keys.
 * Callers build it either with setters or by chaining the fluent methods, which return this;
 * addAvailableTrainsItem grows the train list in place. Equality and hashing cover all three
 * fields, and the list comparison follows List.equals, so train order matters.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Доступный составной маршрут
 */
public class AvailableComplexRoute {
  @SerializedName("availableTrains")
  private List<AvailableTrain> availableTrains = null;

  @SerializedName("waitingInSeconds")
  private Long waitingInSeconds = null;

  @SerializedName("tripInSeconds")
  private Long tripInSeconds = null;


  /**
   * Null prints as the word null; otherwise each newline gains four spaces of indent.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Creates an ArrayList on the first call when the field is still null, so items can be added to
   * a freshly built or freshly parsed object; later calls append to whatever list is held,
   * including one passed in through availableTrains or the setter.
   */
  public AvailableComplexRoute addAvailableTrainsItem(AvailableTrain availableTrainsItem) {
    if (this.availableTrains == null) {
      this.availableTrains = new ArrayList<AvailableTrain>();
    }
    this.availableTrains.add(availableTrainsItem);
    return this;
  }

  public AvailableComplexRoute availableTrains(List<AvailableTrain> availableTrains) {
    this.availableTrains = availableTrains;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AvailableComplexRoute availableComplexRoute = (AvailableComplexRoute) o;
    return Objects.equals(this.availableTrains, availableComplexRoute.availableTrains) &&
        Objects.equals(this.waitingInSeconds, availableComplexRoute.waitingInSeconds) &&
        Objects.equals(this.tripInSeconds, availableComplexRoute.tripInSeconds);
  }

  /**
   * Возвращает Массив доступных отдельных поездов
   *
   * @return availableTrains
   **/
  public List<AvailableTrain> getAvailableTrains() {
    // Returns the held list itself, not a copy, so changes made through it alter this object and
    // its equals and hashCode results.
    return availableTrains;
  }

  /**
   * Возвращает Время в пути, в секундах
   *
   * @return tripInSeconds
   **/
  public Long getTripInSeconds() {
    return tripInSeconds;
  }

  /**
   * Возвращает Время ожидания, в секундах
   *
   * @return waitingInSeconds
   **/
  public Long getWaitingInSeconds() {
    return waitingInSeconds;
  }

  @Override
  public int hashCode() {
    return Objects.hash(availableTrains, waitingInSeconds, tripInSeconds);
  }

  public void setAvailableTrains(List<AvailableTrain> availableTrains) {
    this.availableTrains = availableTrains;
  }

  public void setTripInSeconds(Long tripInSeconds) {
    this.tripInSeconds = tripInSeconds;
  }

  public void setWaitingInSeconds(Long waitingInSeconds) {
    this.waitingInSeconds = waitingInSeconds;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AvailableComplexRoute {\n");
    sb.append("    availableTrains: ").append(toIndentedString(availableTrains)).append("\n");
    sb.append("    waitingInSeconds: ").append(toIndentedString(waitingInSeconds)).append("\n");
    sb.append("    tripInSeconds: ").append(toIndentedString(tripInSeconds)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  public AvailableComplexRoute tripInSeconds(Long tripInSeconds) {
    this.tripInSeconds = tripInSeconds;
    return this;
  }

  public AvailableComplexRoute waitingInSeconds(Long waitingInSeconds) {
    this.waitingInSeconds = waitingInSeconds;
    return this;
  }
}
