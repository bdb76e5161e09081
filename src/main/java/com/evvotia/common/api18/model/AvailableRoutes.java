/*
 * Describes available trains between two stations, given by from and to with codes in codeFrom and
 * codeTo, plus a filter telling which kind of trains the list holds; unlike AvailableRoute it
 * carries no warnings. Gson binds each field by its SerializedName key, and the nested enum, a
 * separate type from the one in AvailableRoute despite the same name and constants, is read and
 * written as its string value by its own adapter. Setters and chaining methods write the same six
 * fields that equals, hashCode and toString use.
 */
package com.evvotia.common.api18.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Доступные маршруты
 */
public class AvailableRoutes {
  @SerializedName("from")
  private String from = null;

  @SerializedName("to")
  private String to = null;

  @SerializedName("codeFrom")
  private String codeFrom = null;

  @SerializedName("codeTo")
  private String codeTo = null;

  /**
   * Включаемые в список поезда: ALL, HIGH_SPEED, LOW_SPEED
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

    /**
     * Exact, case-sensitive match on the stored value in declaration order; for text LOW_SPEED the
     * third constant is returned, and for any text that matches none, null included, the result is
     * null.
     */
    public static ContainedTrainsEnum fromValue(String text) {
      for (ContainedTrainsEnum b : ContainedTrainsEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Serializes a constant as its value string; the JsonAdapter annotation on the enum makes Gson
     * pick this adapter wherever the type appears.
     */
    public static class Adapter extends TypeAdapter<ContainedTrainsEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final ContainedTrainsEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public ContainedTrainsEnum read(final JsonReader jsonReader) throws IOException {
        // An unrecognized string therefore becomes a null containedTrains rather than a parse
        // error.
        String value = jsonReader.nextString();
        return ContainedTrainsEnum.fromValue(String.valueOf(value));
      }
    }
  }

  @SerializedName("containedTrains")
  private ContainedTrainsEnum containedTrains = null;

  @SerializedName("availableTrains")
  private List<AvailableTrain> availableTrains = null;


  /**
   * Indents continuation lines of nested output by four spaces, for example the multi-line text of
   * each train in the list, and prints null literally.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Builds the train list lazily on first use and otherwise appends to the held list, which may be
   * one the caller passed in earlier.
   */
  public AvailableRoutes addAvailableTrainsItem(AvailableTrain availableTrainsItem) {
    if (this.availableTrains == null) {
      this.availableTrains = new ArrayList<AvailableTrain>();
    }
    this.availableTrains.add(availableTrainsItem);
    return this;
  }

  public AvailableRoutes availableTrains(List<AvailableTrain> availableTrains) {
    this.availableTrains = availableTrains;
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

  public AvailableRoutes containedTrains(ContainedTrainsEnum containedTrains) {
    this.containedTrains = containedTrains;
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
    // Two nulls in the same field compare equal, and the class check above means a subclass
    // instance never matches.
    AvailableRoutes availableRoutes = (AvailableRoutes) o;
    return Objects.equals(this.from, availableRoutes.from) &&
        Objects.equals(this.to, availableRoutes.to) &&
        Objects.equals(this.codeFrom, availableRoutes.codeFrom) &&
        Objects.equals(this.codeTo, availableRoutes.codeTo) &&
        Objects.equals(this.containedTrains, availableRoutes.containedTrains) &&
        Objects.equals(this.availableTrains, availableRoutes.availableTrains);
  }

  public AvailableRoutes from(String from) {
    this.from = from;
    return this;
  }

  /**
   * Возвращает Массив доступных отдельных поездов
   *
   * @return availableTrains
   **/
  public List<AvailableTrain> getAvailableTrains() {
    // Returns the held list, not a copy.
    return availableTrains;
  }

  /**
   * Возвращает Код станции отправления
   *
   * @return codeFrom
   **/
  public String getCodeFrom() {
    return codeFrom;
  }

  /**
   * Возвращает Код станции назначения
   *
   * @return codeTo
   **/
  public String getCodeTo() {
    return codeTo;
  }

  /**
   * Включаемые в список поезда: ALL, HIGH_SPEED, LOW_SPEED
   *
   * @return containedTrains
   **/
  public ContainedTrainsEnum getContainedTrains() {
    return containedTrains;
  }

  /**
   * Возвращает Станция отправления
   *
   * @return from
   **/
  public String getFrom() {
    return from;
  }

  /**
   * Возвращает Станция назначения
   *
   * @return to
   **/
  public String getTo() {
    return to;
  }

  @Override
  public int hashCode() {
    // Uses exactly the fields equals uses, keeping equal objects' hashes equal.
    return Objects.hash(from, to, codeFrom, codeTo, containedTrains, availableTrains);
  }

  public void setAvailableTrains(List<AvailableTrain> availableTrains) {
    this.availableTrains = availableTrains;
  }

  public void setCodeFrom(String codeFrom) {
    this.codeFrom = codeFrom;
  }

  public void setCodeTo(String codeTo) {
    this.codeTo = codeTo;
  }

  public void setContainedTrains(ContainedTrainsEnum containedTrains) {
    this.containedTrains = containedTrains;
  }

  public void setFrom(String from) {
    this.from = from;
  }

  public void setTo(String to) {
    this.to = to;
  }

  public AvailableRoutes to(String to) {
    this.to = to;
    return this;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AvailableRoutes {\n");
    sb.append("    from: ").append(toIndentedString(from)).append("\n");
    sb.append("    to: ").append(toIndentedString(to)).append("\n");
    sb.append("    codeFrom: ").append(toIndentedString(codeFrom)).append("\n");
    sb.append("    codeTo: ").append(toIndentedString(codeTo)).append("\n");
    // Prints the enum's value via its toString.
    sb.append("    containedTrains: ").append(toIndentedString(containedTrains)).append("\n");
    // The list prints through its own toString, so each train's text appears inline with indented
    // continuation lines.
    sb.append("    availableTrains: ").append(toIndentedString(availableTrains)).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
