/*
 * Groups the composite routes found between a departure city and an arrival city together with a
 * list of train galleries, as one Gson-mapped JSON object whose keys come from the SerializedName
 * annotations. Each of the four fields can be set with a plain setter or a chained fluent method
 * returning this, and the two lists can also be grown one item at a time with the add methods,
 * which create the list on first use. equals and hashCode cover all four fields, and toString
 * nests each list's own text under its label.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Доступные маршруты
 */
public class AvailableComplexRoutes {
  @SerializedName("departureCity")
  private String departureCity = null;

  @SerializedName("arrivalCity")
  private String arrivalCity = null;

  @SerializedName("availableComplexRoutes")
  private List<AvailableComplexRoute> availableComplexRoutes = null;

  @SerializedName("galleries")
  private List<TrainGallery> galleries = null;


  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Lazily creates the route list when it is null, so adding works on an object built with no
   * list; a list supplied earlier through availableComplexRoutes or the setter is appended to
   * directly, so the caller's list sees the new route.
   */
  public AvailableComplexRoutes addAvailableComplexRoutesItem(AvailableComplexRoute availableComplexRoutesItem) {
    if (this.availableComplexRoutes == null) {
      this.availableComplexRoutes = new ArrayList<AvailableComplexRoute>();
    }
    this.availableComplexRoutes.add(availableComplexRoutesItem);
    return this;
  }

  /**
   * Galleries get their own list under the same rule: created on the first add when null,
   * otherwise appended to in place.
   */
  public AvailableComplexRoutes addGalleriesItem(TrainGallery galleriesItem) {
    if (this.galleries == null) {
      this.galleries = new ArrayList<TrainGallery>();
    }
    this.galleries.add(galleriesItem);
    return this;
  }

  public AvailableComplexRoutes arrivalCity(String arrivalCity) {
    this.arrivalCity = arrivalCity;
    return this;
  }

  public AvailableComplexRoutes availableComplexRoutes(List<AvailableComplexRoute> availableComplexRoutes) {
    this.availableComplexRoutes = availableComplexRoutes;
    return this;
  }

  public AvailableComplexRoutes departureCity(String departureCity) {
    this.departureCity = departureCity;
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
    // The cast variable carries the same name as the route-list field, which is why the
    // comparisons name this explicitly on the left.
    AvailableComplexRoutes availableComplexRoutes = (AvailableComplexRoutes) o;
    return Objects.equals(this.departureCity, availableComplexRoutes.departureCity) &&
        Objects.equals(this.arrivalCity, availableComplexRoutes.arrivalCity) &&
        Objects.equals(this.availableComplexRoutes, availableComplexRoutes.availableComplexRoutes) &&
        Objects.equals(this.galleries, availableComplexRoutes.galleries);
  }

  public AvailableComplexRoutes galleries(List<TrainGallery> galleries) {
    this.galleries = galleries;
    return this;
  }

  /**
   * Возвращает Город прибытия
   *
   * @return arrivalCity
   **/
  public String getArrivalCity() {
    return arrivalCity;
  }

  /**
   * Возвращает Массив доступных маршрутов
   *
   * @return availableComplexRoutes
   **/
  public List<AvailableComplexRoute> getAvailableComplexRoutes() {
    // Returns the held list itself, so edits through it change this object's equality and hash.
    return availableComplexRoutes;
  }

  /**
   * Возвращает Город отправления
   *
   * @return departureCity
   **/
  public String getDepartureCity() {
    return departureCity;
  }

  /**
   * Возвращает Список галерей поездов
   *
   * @return galleries
   **/
  public List<TrainGallery> getGalleries() {
    return galleries;
  }

  @Override
  public int hashCode() {
    return Objects.hash(departureCity, arrivalCity, availableComplexRoutes, galleries);
  }

  public void setArrivalCity(String arrivalCity) {
    this.arrivalCity = arrivalCity;
  }

  public void setAvailableComplexRoutes(List<AvailableComplexRoute> availableComplexRoutes) {
    this.availableComplexRoutes = availableComplexRoutes;
  }

  public void setDepartureCity(String departureCity) {
    this.departureCity = departureCity;
  }

  public void setGalleries(List<TrainGallery> galleries) {
    this.galleries = galleries;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AvailableComplexRoutes {\n");
    sb.append("    departureCity: ").append(toIndentedString(departureCity)).append("\n");
    sb.append("    arrivalCity: ").append(toIndentedString(arrivalCity)).append("\n");
    sb.append("    availableComplexRoutes: ").append(toIndentedString(availableComplexRoutes)).append("\n");
    sb.append("    galleries: ").append(toIndentedString(galleries)).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
