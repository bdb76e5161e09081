/*
 * Holds one route result as Gson maps it from JSON: origin and destination names and codes, an
 * offer id, a train-speed choice and a list of AvailableTrain entries. Gson fills the fields by
 * their @SerializedName keys and converts the containedTrains string through the nested enum's
 * Adapter. Code builds instances either with the setters or with the same-named chainable methods.
 * Lists passed in are kept by reference, not copied. equals, hashCode and toString all cover the
 * same seven fields.
 */
package com.evvotia.mticketing.api18.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AvailableRoutes {
  /**
   * Gets or Sets containedTrains
   */
  @JsonAdapter(ContainedTrainsEnum.Adapter.class)
  public enum ContainedTrainsEnum {
    ALL("ALL"),
    
    HIGH_SPEED("HIGH_SPEED"),
    
    LOW_SPEED("LOW_SPEED");

    private String value;

    ContainedTrainsEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Scans the three constants and compares wire strings case-sensitively, so "LOW_SPEED" yields
     * LOW_SPEED, while "low_speed", an unlisted string or null yields null instead of throwing.
     */
    public static ContainedTrainsEnum fromValue(String value) {
      for (ContainedTrainsEnum b : ContainedTrainsEnum.values()) {
        if (String.valueOf(b.value).equals(value)) {
          return b;
        }
      }
      return null;
    }

    public static class Adapter extends TypeAdapter<ContainedTrainsEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final ContainedTrainsEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public ContainedTrainsEnum read(final JsonReader jsonReader) throws IOException {
        // A string outside the three known values comes back as null from fromValue, so the field
        // ends up null just as if the key were absent.
        String value = jsonReader.nextString();
        return ContainedTrainsEnum.fromValue(String.valueOf(value));
      }
    }
  }

  @SerializedName("from")
  private String from = null;

  @SerializedName("to")
  private String to = null;

  @SerializedName("codeFrom")
  private String codeFrom = null;

  @SerializedName("codeTo")
  private String codeTo = null;

  @SerializedName("offerId")
  private Long offerId = null;

  @SerializedName("containedTrains")
  private ContainedTrainsEnum containedTrains = null;

  /**
   * Stays null until it is set or deserialized, and Gson leaves it null when the key is missing,
   * so callers must check it before iterating.
   */
  @SerializedName("availableTrains")
  private List<AvailableTrain> availableTrains = null;

  public AvailableRoutes() {
  }

  public String getFrom() {
    return from;
  }

  public String getTo() {
    return to;
  }

  public String getCodeFrom() {
    return codeFrom;
  }

  public String getCodeTo() {
    return codeTo;
  }

  public Long getOfferId() {
    return offerId;
  }

  public ContainedTrainsEnum getContainedTrains() {
    return containedTrains;
  }

  public List<AvailableTrain> getAvailableTrains() {
    return availableTrains;
  }

  public void setFrom(String from) {
    this.from = from;
  }

  public void setTo(String to) {
    this.to = to;
  }

  public void setCodeFrom(String codeFrom) {
    this.codeFrom = codeFrom;
  }

  public void setCodeTo(String codeTo) {
    this.codeTo = codeTo;
  }

  public void setOfferId(Long offerId) {
    this.offerId = offerId;
  }

  public void setContainedTrains(ContainedTrainsEnum containedTrains) {
    this.containedTrains = containedTrains;
  }

  public void setAvailableTrains(List<AvailableTrain> availableTrains) {
    this.availableTrains = availableTrains;
  }

  public AvailableRoutes from(String from) {
    this.from = from;
    return this;
  }

  public AvailableRoutes to(String to) {
    this.to = to;
    return this;
  }

  public AvailableRoutes codeFrom(String codeFrom) {
    this.codeFrom = codeFrom;
    return this;
  }

  public AvailableRoutes codeTo(String codeTo) {
    this.codeTo = codeTo;
    return this;
  }

  public AvailableRoutes offerId(Long offerId) {
    this.offerId = offerId;
    return this;
  }

  public AvailableRoutes containedTrains(ContainedTrainsEnum containedTrains) {
    this.containedTrains = containedTrains;
    return this;
  }

  public AvailableRoutes availableTrains(List<AvailableTrain> availableTrains) {
    this.availableTrains = availableTrains;
    return this;
  }

  /**
   * Creates an ArrayList on the first call, then appends to whatever list is held. A list passed
   * to a setter is therefore changed in the caller's hands, and an unmodifiable one makes add
   * throw UnsupportedOperationException.
   */
  public AvailableRoutes addAvailableTrainsItem(AvailableTrain availableTrainsItem) {
    if (this.availableTrains == null) {
      this.availableTrains = new ArrayList<>();
    }
    this.availableTrains.add(availableTrainsItem);
    return this;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means an instance of a subclass never equals
    // an AvailableRoutes.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AvailableRoutes availableRoutes = (AvailableRoutes) o;
    // Objects.equals treats two nulls as equal, and the train lists compare element by element in
    // order.
    return Objects.equals(this.from, availableRoutes.from) &&
        Objects.equals(this.to, availableRoutes.to) &&
        Objects.equals(this.codeFrom, availableRoutes.codeFrom) &&
        Objects.equals(this.codeTo, availableRoutes.codeTo) &&
        Objects.equals(this.offerId, availableRoutes.offerId) &&
        Objects.equals(this.containedTrains, availableRoutes.containedTrains) &&
        Objects.equals(this.availableTrains, availableRoutes.availableTrains);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, so equal objects always get equal hashes.
    return Objects.hash(from, to, codeFrom, codeTo, offerId, containedTrains, availableTrains);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AvailableRoutes {\n");
    
    sb.append("    from: ").append(toIndentedString(from)).append("\n");
    sb.append("    to: ").append(toIndentedString(to)).append("\n");
    sb.append("    codeFrom: ").append(toIndentedString(codeFrom)).append("\n");
    sb.append("    codeTo: ").append(toIndentedString(codeTo)).append("\n");
    sb.append("    offerId: ").append(toIndentedString(offerId)).append("\n");
    sb.append("    containedTrains: ").append(toIndentedString(containedTrains)).append("\n");
    sb.append("    availableTrains: ").append(toIndentedString(availableTrains)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Indents every line after the first of a nested multi-line toString by four spaces, for
    // example "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
