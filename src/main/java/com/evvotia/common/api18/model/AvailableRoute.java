/*
 * Describes a single route between two stations, named in from and to with station codes in
 * codeFrom and codeTo, together with the trains available on it, any warnings, and a filter saying
 * which kind of trains the list includes. Gson maps each field by its SerializedName key, and the
 * nested enum carries its own adapter so the filter is written and read as its string value.
 * Fields start null and stay null when absent from the JSON; setters and fluent methods, which
 * return this for chaining, write the same fields. equals, hashCode and toString all take in the
 * same seven fields.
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
 * Доступный маршрут
 */
public class AvailableRoute {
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
    /**
     * Each constant's JSON text equals its name, so the adapter's output matches what Gson's
     * default enum handling would write for these three.
     */
    ALL("ALL"),

    HIGH_SPEED("HIGH_SPEED"),

    LOW_SPEED("LOW_SPEED");

    private String value;

    ContainedTrainsEnum(String value) {
      this.value = value;
    }

    /**
     * Walks the constants in declaration order and returns the first whose value equals text
     * exactly, case included; for example HIGH_SPEED maps to HIGH_SPEED, while high_speed, an
     * empty string or null match nothing and yield null.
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
     * Registered on the enum by the JsonAdapter annotation, so Gson uses it for the
     * containedTrains field in both directions.
     */
    public static class Adapter extends TypeAdapter<ContainedTrainsEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final ContainedTrainsEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public ContainedTrainsEnum read(final JsonReader jsonReader) throws IOException {
        // Reads the token as a string and looks it up, so an unknown value such as EXPRESS
        // deserializes to a null field instead of failing.
        String value = jsonReader.nextString();
        return ContainedTrainsEnum.fromValue(String.valueOf(value));
      }
    }
  }

  @SerializedName("containedTrains")
  private ContainedTrainsEnum containedTrains = null;

  @SerializedName("warnings")
  private List<Warning> warnings = null;

  @SerializedName("availableTrains")
  private List<AvailableTrain> availableTrains = null;


  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Creates the train list on the first call when null, then appends in place, so a list handed in
   * earlier through availableTrains or the setter receives the item.
   */
  public AvailableRoute addAvailableTrainsItem(AvailableTrain availableTrainsItem) {
    if (this.availableTrains == null) {
      this.availableTrains = new ArrayList<AvailableTrain>();
    }
    this.availableTrains.add(availableTrainsItem);
    return this;
  }

  /**
   * Warnings follow the same rule with their own list, created on first add.
   */
  public AvailableRoute addWarningsItem(Warning warningsItem) {
    if (this.warnings == null) {
      this.warnings = new ArrayList<Warning>();
    }
    this.warnings.add(warningsItem);
    return this;
  }

  public AvailableRoute availableTrains(List<AvailableTrain> availableTrains) {
    this.availableTrains = availableTrains;
    return this;
  }

  public AvailableRoute codeFrom(String codeFrom) {
    this.codeFrom = codeFrom;
    return this;
  }

  public AvailableRoute codeTo(String codeTo) {
    this.codeTo = codeTo;
    return this;
  }

  public AvailableRoute containedTrains(ContainedTrainsEnum containedTrains) {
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
    // Fields are compared one by one with Objects.equals, which treats two nulls as equal, and the
    // class check above keeps subclasses from matching.
    AvailableRoute availableRoute = (AvailableRoute) o;
    return Objects.equals(this.from, availableRoute.from) &&
        Objects.equals(this.to, availableRoute.to) &&
        Objects.equals(this.codeFrom, availableRoute.codeFrom) &&
        Objects.equals(this.codeTo, availableRoute.codeTo) &&
        Objects.equals(this.containedTrains, availableRoute.containedTrains) &&
        Objects.equals(this.warnings, availableRoute.warnings) &&
        Objects.equals(this.availableTrains, availableRoute.availableTrains);
  }

  public AvailableRoute from(String from) {
    this.from = from;
    return this;
  }

  /**
   * Возвращает Массив доступных отдельных поездов
   *
   * @return availableTrains
   **/
  public List<AvailableTrain> getAvailableTrains() {
    // Returns the live list, not a copy.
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

  /**
   * Возвращает Массив предупреждений
   *
   * @return warnings
   **/
  public List<Warning> getWarnings() {
    return warnings;
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields equals compares, so equal routes hash alike.
    return Objects.hash(from, to, codeFrom, codeTo, containedTrains, warnings, availableTrains);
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

  public void setWarnings(List<Warning> warnings) {
    this.warnings = warnings;
  }

  public AvailableRoute to(String to) {
    this.to = to;
    return this;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AvailableRoute {\n");
    sb.append("    from: ").append(toIndentedString(from)).append("\n");
    sb.append("    to: ").append(toIndentedString(to)).append("\n");
    sb.append("    codeFrom: ").append(toIndentedString(codeFrom)).append("\n");
    sb.append("    codeTo: ").append(toIndentedString(codeTo)).append("\n");
    // The enum prints through its toString, giving its string value rather than an object dump.
    sb.append("    containedTrains: ").append(toIndentedString(containedTrains)).append("\n");
    sb.append("    warnings: ").append(toIndentedString(warnings)).append("\n");
    sb.append("    availableTrains: ").append(toIndentedString(availableTrains)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  public AvailableRoute warnings(List<Warning> warnings) {
    this.warnings = warnings;
    return this;
  }
}
