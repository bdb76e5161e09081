/*
 * Holds one insurance offer with its id, title, default-selection flag, price, conditions link and
 * covered policies. Gson reads and writes it as JSON under the keys given in each @SerializedName.
 * Every field starts null, so a key missing from the JSON leaves its field null rather than a
 * default. Values go in through plain setters or through fluent methods that assign and return
 * this, so calls can be chained. addPolicesItem builds the list lazily, and equals, hashCode and
 * toString all read the same six fields.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * InsuranceProduct
 */

public class InsuranceProduct {
  @SerializedName("id")
  private Integer id = null;

  @SerializedName("title")
  private String title = null;

  @SerializedName("selectedByDefault")
  private Boolean selectedByDefault = null;

  @SerializedName("price")
  private Double price = null;

  @SerializedName("conditionsUrl")
  private String conditionsUrl = null;

  /**
   * Stays null, not empty, until a list is passed in or addPolicesItem adds the first entry.
   * getPolices hands back this same list object, so edits made through it change this product's
   * equality and hash code.
   */
  @SerializedName("polices")
  private List<InsurancePolicy> polices = null;

  /**
   * Formats one value for toString. Null prints as the text null, and each newline in the value's
   * own text gets four spaces after it, so a nested object lines up under its field. For example,
   * a value printing as a, newline, b comes out as a, newline, four spaces, b.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Creates an ArrayList on the first call, then appends; null items and repeats are kept as
   * given. Two calls on a new product leave a list of two.
   */
  public InsuranceProduct addPolicesItem(InsurancePolicy policesItem) {
    if (this.polices == null) {
      this.polices = new ArrayList<InsurancePolicy>();
    }
    this.polices.add(policesItem);
    return this;
  }

  public InsuranceProduct conditionsUrl(String conditionsUrl) {
    this.conditionsUrl = conditionsUrl;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing classes instead of using instanceof means an instance of a subclass never equals a
    // plain InsuranceProduct.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    InsuranceProduct insuranceProduct = (InsuranceProduct) o;
    // Objects.equals counts two nulls as equal, and the lists compare element by element in order.
    return Objects.equals(this.id, insuranceProduct.id) &&
        Objects.equals(this.title, insuranceProduct.title) &&
        Objects.equals(this.selectedByDefault, insuranceProduct.selectedByDefault) &&
        Objects.equals(this.price, insuranceProduct.price) &&
        Objects.equals(this.conditionsUrl, insuranceProduct.conditionsUrl) &&
        Objects.equals(this.polices, insuranceProduct.polices);
  }

  /**
   * Get conditionsUrl
   *
   * @return conditionsUrl
   **/

  public String getConditionsUrl() {
    return conditionsUrl;
  }

  /**
   * id услуги
   *
   * @return id
   **/

  public Integer getId() {
    return id;
  }

  /**
   * Полисы, покрываемые страховкой
   *
   * @return polices
   **/

  public List<InsurancePolicy> getPolices() {
    return polices;
  }

  /**
   * стоимость услуги для пассажира
   *
   * @return price
   **/

  public Double getPrice() {
    return price;
  }

  /**
   * название услуги
   * 
   * @return title
   **/

  public String getTitle() {
    return title;
  }

  /**
   * Hashes exactly the fields equals compares; if a field is added to one, it must go in the
   * other, or equal objects could hash apart.
   */
  @Override
  public int hashCode() {
    return Objects.hash(id, title, selectedByDefault, price, conditionsUrl, polices);
  }

  public InsuranceProduct id(Integer id) {
    this.id = id;
    return this;
  }

  /**
   * выбрана ли страховка по умолчанию при оплате услуги
   *
   * @return selectedByDefault
   **/

  public Boolean isSelectedByDefault() {
    return selectedByDefault;
  }

  /**
   * Keeps the caller's list itself, so later addPolicesItem calls append to that same list, and
   * they throw UnsupportedOperationException if the list cannot be changed.
   */
  public InsuranceProduct polices(List<InsurancePolicy> polices) {
    this.polices = polices;
    return this;
  }

  public InsuranceProduct price(Double price) {
    this.price = price;
    return this;
  }

  public InsuranceProduct selectedByDefault(Boolean selectedByDefault) {
    this.selectedByDefault = selectedByDefault;
    return this;
  }

  public void setConditionsUrl(String conditionsUrl) {
    this.conditionsUrl = conditionsUrl;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public void setPolices(List<InsurancePolicy> polices) {
    this.polices = polices;
  }

  public void setPrice(Double price) {
    this.price = price;
  }

  public void setSelectedByDefault(Boolean selectedByDefault) {
    this.selectedByDefault = selectedByDefault;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public InsuranceProduct title(String title) {
    this.title = title;
    return this;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class InsuranceProduct {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    title: ").append(toIndentedString(title)).append("\n");
    sb.append("    selectedByDefault: ").append(toIndentedString(selectedByDefault)).append("\n");
    sb.append("    price: ").append(toIndentedString(price)).append("\n");
    sb.append("    conditionsUrl: ").append(toIndentedString(conditionsUrl)).append("\n");
    sb.append("    polices: ").append(toIndentedString(polices)).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
