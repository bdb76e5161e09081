/*
 * Describes one request keyed by a Long id: a route between two stations, a departure date and
 * train number, a status, an event type, wanted place counts by berth kind, and a creation time.
 * Gson maps the fields by their @SerializedName keys. The two nested enums carry their own
 * TypeAdapters through @JsonAdapter, so status and type travel as plain strings. Fields are filled
 * by fluent methods or setters, and equals, hashCode and toString cover all thirteen fields.
 */
package com.evvotia.common.api18.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

import org.joda.time.DateTime;

/**
 * Заявка &#39;повезет&#39;
 */

public class LuckyRequest {
  @SerializedName("id")
  private Long id = null;

  /**
   * Both stations are CatalogStation objects, so equals, hashCode and toString here rely on that
   * class for these two fields.
   */
  @SerializedName("fromStation")
  private CatalogStation fromStation = null;

  @SerializedName("toStation")
  private CatalogStation toStation = null;

  /**
   * статус заявки &#39;повезет&#39;
   */
  @JsonAdapter(LuckyRequestStatusEnum.Adapter.class)
  public enum LuckyRequestStatusEnum {
    /**
     * Each constant carries the exact text used in JSON. Lookup goes through this text, not the
     * constant name, so the text is what must match the wire format.
     */
    ACTIVE("ACTIVE"), INACTIVE("INACTIVE"), COMPLETED("COMPLETED");

    private String value;

    LuckyRequestStatusEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return this.value;
    }

    /**
     * Returns the JSON text, which is what LuckyRequest.toString prints for the status.
     */
    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Scans all constants in declaration order and compares the text exactly, case included.
     * Anything unmatched, null included, gives null instead of an exception. For example, ACTIVE
     * returns ACTIVE, while active returns null.
     */
    public static LuckyRequestStatusEnum fromValue(String text) {
      for (LuckyRequestStatusEnum b : LuckyRequestStatusEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }

    public static class Adapter extends TypeAdapter<LuckyRequestStatusEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final LuckyRequestStatusEnum enumeration) throws IOException {
        // Writes the constant as a bare JSON string, such as COMPLETED.
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public LuckyRequestStatusEnum read(final JsonReader jsonReader) throws IOException {
        // Reads the next token as a string and maps it through fromValue, so an unknown status
        // deserializes to a null field rather than failing.
        String value = jsonReader.nextString();
        return LuckyRequestStatusEnum.fromValue(String.valueOf(value));
      }
    }
  }

  @SerializedName("luckyRequestStatus")
  private LuckyRequestStatusEnum luckyRequestStatus = null;

  @SerializedName("departureDate")
  private DateTime departureDate = null;

  @SerializedName("trainNumber")
  private String trainNumber = null;

  /**
   * Тип события, на которое пользователь хочет быть уведомлен
   */
  @JsonAdapter(LuckyRequestTypeEnum.Adapter.class)
  public enum LuckyRequestTypeEnum {
    /**
     * Follows the same pattern as the status enum: the text in parentheses is the JSON form, and
     * fromValue matches on it.
     */
    APPEARANCE_OF_PLACES_ON_PASSENGER_ROUTE("APPEARANCE_OF_PLACES_ON_PASSENGER_ROUTE"), APPEARANCE_OF_PLACES_ON_TRAIN(
        "APPEARANCE_OF_PLACES_ON_TRAIN"), START_OF_SALES("START_OF_SALES");

    private String value;

    LuckyRequestTypeEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return this.value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Exact, case-sensitive match over all constants; unknown text yields null. For example,
     * START_OF_SALES returns START_OF_SALES.
     */
    public static LuckyRequestTypeEnum fromValue(String text) {
      for (LuckyRequestTypeEnum b : LuckyRequestTypeEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }

    public static class Adapter extends TypeAdapter<LuckyRequestTypeEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final LuckyRequestTypeEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public LuckyRequestTypeEnum read(final JsonReader jsonReader) throws IOException {
        // An unrecognized type in the JSON becomes null here instead of an error, so
        // luckyRequestType can be null even when the JSON carried a value.
        String value = jsonReader.nextString();
        return LuckyRequestTypeEnum.fromValue(String.valueOf(value));
      }
    }
  }

  @SerializedName("luckyRequestType")
  private LuckyRequestTypeEnum luckyRequestType = null;

  /**
   * The place counts are boxed Integers, so null means the key was absent, which is distinct from
   * zero. Nothing in this class checks their range or relates them to anyPlacesCount.
   */
  @SerializedName("lowerPlacesCount")
  private Integer lowerPlacesCount = null;

  @SerializedName("upperPlacesCount")
  private Integer upperPlacesCount = null;

  @SerializedName("lowerSidePlacesCount")
  private Integer lowerSidePlacesCount = null;

  @SerializedName("upperSidePlacesCount")
  private Integer upperSidePlacesCount = null;

  @SerializedName("anyPlacesCount")
  private Integer anyPlacesCount = null;

  @SerializedName("createdDate")
  private DateTime createdDate = null;

  /**
   * Null prints as null, and nested lines gain four spaces of indent, so stations print beneath
   * their field names.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Fluent setters like this one assign and return this, so a request can be built in one chain,
   * for example new LuckyRequest().id(1L).anyPlacesCount(2).
   */
  public LuckyRequest anyPlacesCount(Integer anyPlacesCount) {
    this.anyPlacesCount = anyPlacesCount;
    return this;
  }

  public LuckyRequest createdDate(DateTime createdDate) {
    this.createdDate = createdDate;
    return this;
  }

  public LuckyRequest departureDate(DateTime departureDate) {
    this.departureDate = departureDate;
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
    LuckyRequest luckyRequest = (LuckyRequest) o;
    // Compares all thirteen fields with Objects.equals, with nulls counting as equal. For the two
    // DateTime fields, Joda's equals also compares chronology, so the same instant held in
    // different time zones is not equal.
    return Objects.equals(this.id, luckyRequest.id) &&
        Objects.equals(this.fromStation, luckyRequest.fromStation) &&
        Objects.equals(this.toStation, luckyRequest.toStation) &&
        Objects.equals(this.luckyRequestStatus, luckyRequest.luckyRequestStatus) &&
        Objects.equals(this.departureDate, luckyRequest.departureDate) &&
        Objects.equals(this.trainNumber, luckyRequest.trainNumber) &&
        Objects.equals(this.luckyRequestType, luckyRequest.luckyRequestType) &&
        Objects.equals(this.lowerPlacesCount, luckyRequest.lowerPlacesCount) &&
        Objects.equals(this.upperPlacesCount, luckyRequest.upperPlacesCount) &&
        Objects.equals(this.lowerSidePlacesCount, luckyRequest.lowerSidePlacesCount) &&
        Objects.equals(this.upperSidePlacesCount, luckyRequest.upperSidePlacesCount) &&
        Objects.equals(this.anyPlacesCount, luckyRequest.anyPlacesCount) &&
        Objects.equals(this.createdDate, luckyRequest.createdDate);
  }

  public LuckyRequest fromStation(CatalogStation fromStation) {
    this.fromStation = fromStation;
    return this;
  }

  /**
   * количество любых мест для заказа
   * 
   * @return anyPlacesCount
   **/

  public Integer getAnyPlacesCount() {
    return anyPlacesCount;
  }

  /**
   * Дата и время создания заявки
   * 
   * @return createdDate
   **/

  public DateTime getCreatedDate() {
    return createdDate;
  }

  /**
   * дата отправления рейса
   * 
   * @return departureDate
   **/

  public DateTime getDepartureDate() {
    return departureDate;
  }

  /**
   * Get fromStation
   * 
   * @return fromStation
   **/

  public CatalogStation getFromStation() {
    return fromStation;
  }

  /**
   * идентификатор заявки &#39;повезет&#39;
   * 
   * @return id
   **/

  public Long getId() {
    return id;
  }

  /**
   * количество мест на нижней полке для заказа
   * 
   * @return lowerPlacesCount
   **/

  public Integer getLowerPlacesCount() {
    return lowerPlacesCount;
  }

  /**
   * количество боковых мест на нижней полке для заказа
   * 
   * @return lowerSidePlacesCount
   **/

  public Integer getLowerSidePlacesCount() {
    return lowerSidePlacesCount;
  }

  /**
   * статус заявки &#39;повезет&#39;
   * 
   * @return luckyRequestStatus
   **/

  public LuckyRequestStatusEnum getLuckyRequestStatus() {
    return luckyRequestStatus;
  }

  /**
   * Тип события, на которое пользователь хочет быть уведомлен
   * 
   * @return luckyRequestType
   **/

  public LuckyRequestTypeEnum getLuckyRequestType() {
    return luckyRequestType;
  }

  /**
   * Get toStation
   * 
   * @return toStation
   **/

  public CatalogStation getToStation() {
    return toStation;
  }

  /**
   * номер поезда
   * 
   * @return trainNumber
   **/

  public String getTrainNumber() {
    return trainNumber;
  }

  /**
   * количество мест на верхней полке для заказа
   * 
   * @return upperPlacesCount
   **/

  public Integer getUpperPlacesCount() {
    return upperPlacesCount;
  }

  /**
   * количество боковых мест на верхней полке для заказа
   * 
   * @return upperSidePlacesCount
   **/

  public Integer getUpperSidePlacesCount() {
    return upperSidePlacesCount;
  }

  /**
   * Hashes the same thirteen fields that equals compares. Adding a field means adding it to
   * equals, hashCode and toString together.
   */
  @Override
  public int hashCode() {
    return Objects.hash(id, fromStation, toStation, luckyRequestStatus, departureDate, trainNumber, luckyRequestType,
        lowerPlacesCount, upperPlacesCount, lowerSidePlacesCount, upperSidePlacesCount, anyPlacesCount, createdDate);
  }

  public LuckyRequest id(Long id) {
    this.id = id;
    return this;
  }

  public LuckyRequest lowerPlacesCount(Integer lowerPlacesCount) {
    this.lowerPlacesCount = lowerPlacesCount;
    return this;
  }

  public LuckyRequest lowerSidePlacesCount(Integer lowerSidePlacesCount) {
    this.lowerSidePlacesCount = lowerSidePlacesCount;
    return this;
  }

  public LuckyRequest luckyRequestStatus(LuckyRequestStatusEnum luckyRequestStatus) {
    this.luckyRequestStatus = luckyRequestStatus;
    return this;
  }

  public LuckyRequest luckyRequestType(LuckyRequestTypeEnum luckyRequestType) {
    this.luckyRequestType = luckyRequestType;
    return this;
  }

  /**
   * Plain setters assign without returning anything. They write the same fields as the fluent
   * methods, so the two styles can be mixed on one object.
   */
  public void setAnyPlacesCount(Integer anyPlacesCount) {
    this.anyPlacesCount = anyPlacesCount;
  }

  public void setCreatedDate(DateTime createdDate) {
    this.createdDate = createdDate;
  }

  public void setDepartureDate(DateTime departureDate) {
    this.departureDate = departureDate;
  }

  public void setFromStation(CatalogStation fromStation) {
    this.fromStation = fromStation;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public void setLowerPlacesCount(Integer lowerPlacesCount) {
    this.lowerPlacesCount = lowerPlacesCount;
  }

  public void setLowerSidePlacesCount(Integer lowerSidePlacesCount) {
    this.lowerSidePlacesCount = lowerSidePlacesCount;
  }

  public void setLuckyRequestStatus(LuckyRequestStatusEnum luckyRequestStatus) {
    this.luckyRequestStatus = luckyRequestStatus;
  }

  public void setLuckyRequestType(LuckyRequestTypeEnum luckyRequestType) {
    this.luckyRequestType = luckyRequestType;
  }

  public void setToStation(CatalogStation toStation) {
    this.toStation = toStation;
  }

  public void setTrainNumber(String trainNumber) {
    this.trainNumber = trainNumber;
  }

  public void setUpperPlacesCount(Integer upperPlacesCount) {
    this.upperPlacesCount = upperPlacesCount;
  }

  public void setUpperSidePlacesCount(Integer upperSidePlacesCount) {
    this.upperSidePlacesCount = upperSidePlacesCount;
  }

  public LuckyRequest toStation(CatalogStation toStation) {
    this.toStation = toStation;
    return this;
  }

  /**
   * Prints one field per line in declaration order. Enum fields print their JSON text, and nested
   * stations are indented by toIndentedString.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class LuckyRequest {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    fromStation: ").append(toIndentedString(fromStation)).append("\n");
    sb.append("    toStation: ").append(toIndentedString(toStation)).append("\n");
    sb.append("    luckyRequestStatus: ").append(toIndentedString(luckyRequestStatus)).append("\n");
    sb.append("    departureDate: ").append(toIndentedString(departureDate)).append("\n");
    sb.append("    trainNumber: ").append(toIndentedString(trainNumber)).append("\n");
    sb.append("    luckyRequestType: ").append(toIndentedString(luckyRequestType)).append("\n");
    sb.append("    lowerPlacesCount: ").append(toIndentedString(lowerPlacesCount)).append("\n");
    sb.append("    upperPlacesCount: ").append(toIndentedString(upperPlacesCount)).append("\n");
    sb.append("    lowerSidePlacesCount: ").append(toIndentedString(lowerSidePlacesCount)).append("\n");
    sb.append("    upperSidePlacesCount: ").append(toIndentedString(upperSidePlacesCount)).append("\n");
    sb.append("    anyPlacesCount: ").append(toIndentedString(anyPlacesCount)).append("\n");
    sb.append("    createdDate: ").append(toIndentedString(createdDate)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * The train number is kept as a String, so values with letters or leading zeros are stored
   * exactly as given.
   */
  public LuckyRequest trainNumber(String trainNumber) {
    this.trainNumber = trainNumber;
    return this;
  }

  public LuckyRequest upperPlacesCount(Integer upperPlacesCount) {
    this.upperPlacesCount = upperPlacesCount;
    return this;
  }

  public LuckyRequest upperSidePlacesCount(Integer upperSidePlacesCount) {
    this.upperSidePlacesCount = upperSidePlacesCount;
    return this;
  }

}
