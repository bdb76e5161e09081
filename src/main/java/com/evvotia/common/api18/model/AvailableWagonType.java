/*
 * Holds seat availability for one wagon category as a mutable bean that Gson maps to and from
 * JSON, with each field bound to its @SerializedName key. Callers fill it through setters or
 * through chained fluent methods that return the same instance, and read it back through getters.
 * Nothing is validated or derived, so a field stays null until it is set or read. Three nested
 * enums carry the wire strings for type, subtype and vipStatus, each read and written by its own
 * adapter. equals, hashCode and toString all walk the same 24 fields, so adding a field means
 * updating all three.
 */
package com.evvotia.common.api18.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

/**
 * Информация о свободных местах с детализацией по типам вагонов
 */
public class AvailableWagonType {
  @SerializedName("type")
  private TypeEnum type = null;

  @SerializedName("subtype")
  private SubtypeEnum subtype = null;

  @SerializedName("displayType")
  private String displayType = null;

  @SerializedName("owner")
  private String owner = null;

  /**
   * Boxed Double rather than double, so an absent price stays null instead of reading as 0.0.
   * equals compares it through Double.equals, under which NaN matches NaN but 0.0 and -0.0 differ.
   */
  @SerializedName("minPrice")
  private Double minPrice = null;

  /**
   * Kept apart from genderSeats; no code here ties the two counts together or checks that either
   * is non-negative.
   */
  @SerializedName("availableSeats")
  private Integer availableSeats = null;

  @SerializedName("genderSeats")
  private Integer genderSeats = null;

  /**
   * From here on the Boolean flags are three-valued: true, false, or null for unknown. Unboxing a
   * getter result directly in a condition throws NullPointerException when the value was never
   * sent.
   */
  @SerializedName("passengerBoardingControl")
  private Boolean passengerBoardingControl = null;

  @SerializedName("animals")
  private Boolean animals = null;

  @SerializedName("seatsForPassengersWithChild")
  private Boolean seatsForPassengersWithChild = null;

  @SerializedName("seatsForPassengersWithAnimals")
  private Boolean seatsForPassengersWithAnimals = null;

  @SerializedName("withDiner")
  private Boolean withDiner = null;

  @SerializedName("hasDownPlaces")
  private Boolean hasDownPlaces = null;

  @SerializedName("hasUpPlaces")
  private Boolean hasUpPlaces = null;

  @SerializedName("hasUpSidePlaces")
  private Boolean hasUpSidePlaces = null;

  @SerializedName("hasDownSidePlaces")
  private Boolean hasDownSidePlaces = null;

  @SerializedName("hasMenPlaces")
  private Boolean hasMenPlaces = null;

  @SerializedName("hasWomenPlaces")
  private Boolean hasWomenPlaces = null;

  @SerializedName("hasMixedPlaces")
  private Boolean hasMixedPlaces = null;

  /**
   * Follows the same null-for-absent rule as minPrice; no currency handling or rounding is applied
   * in this class.
   */
  @SerializedName("refundServiceFee")
  private Double refundServiceFee = null;

  @SerializedName("internationalServiceClass")
  private String internationalServiceClass = null;

  /**
   * Enum-typed fields are read through the enum's own adapter. Such a field holds null both when
   * the key is absent and when the JSON string matches no constant.
   */
  @SerializedName("vipStatus")
  private VipStatusEnum vipStatus = null;

  /**
   * The JSON key itself starts with "is", which is why the getter comes out as isIsGender and the
   * fluent method shares the field's name.
   */
  @SerializedName("isGender")
  private Boolean isGender = null;

  @SerializedName("isPreBooking")
  private Boolean isPreBooking = null;

  /**
   * Get type
   *
   * @return type
   **/
  public TypeEnum getType() {
    return type;
  }

  /**
   * Plain bean setter kept alongside the fluent method. Both write the same field, so the two
   * styles can be mixed and the last call wins.
   */
  public void setType(TypeEnum type) {
    this.type = type;
  }

  /**
   * Fluent variant of setType: it assigns the field and returns this, so calls chain. For example,
   * new AvailableWagonType().type(TypeEnum.COUPE).availableSeats(12) yields one object with both
   * fields set.
   */
  public AvailableWagonType type(TypeEnum type) {
    this.type = type;
    return this;
  }

  /**
   * Get subtype
   *
   * @return subtype
   **/
  public SubtypeEnum getSubtype() {
    return subtype;
  }

  public void setSubtype(SubtypeEnum subtype) {
    this.subtype = subtype;
  }

  public AvailableWagonType subtype(SubtypeEnum subtype) {
    this.subtype = subtype;
    return this;
  }

  /**
   * Тип вагона
   *
   * @return displayType
   **/
  public String getDisplayType() {
    return displayType;
  }

  public void setDisplayType(String displayType) {
    this.displayType = displayType;
  }

  public AvailableWagonType displayType(String displayType) {
    this.displayType = displayType;
    return this;
  }

  /**
   * Собственник
   *
   * @return owner
   **/
  public String getOwner() {
    return owner;
  }

  public void setOwner(String owner) {
    this.owner = owner;
  }

  public AvailableWagonType owner(String owner) {
    this.owner = owner;
    return this;
  }

  /**
   * Минимальная цена билета
   *
   * @return minPrice
   **/
  public Double getMinPrice() {
    return minPrice;
  }

  public void setMinPrice(Double minPrice) {
    this.minPrice = minPrice;
  }

  public AvailableWagonType minPrice(Double minPrice) {
    this.minPrice = minPrice;
    return this;
  }

  /**
   * Общее кол-во свободных мест
   *
   * @return availableSeats
   **/
  public Integer getAvailableSeats() {
    return availableSeats;
  }

  public void setAvailableSeats(Integer availableSeats) {
    this.availableSeats = availableSeats;
  }

  public AvailableWagonType availableSeats(Integer availableSeats) {
    this.availableSeats = availableSeats;
    return this;
  }

  /**
   * Кол-во свободных мест, доступное в выбранном поле
   *
   * @return genderSeats
   **/
  public Integer getGenderSeats() {
    return genderSeats;
  }

  public void setGenderSeats(Integer genderSeats) {
    this.genderSeats = genderSeats;
  }

  public AvailableWagonType genderSeats(Integer genderSeats) {
    this.genderSeats = genderSeats;
    return this;
  }

  /**
   * Вагон с контролем посадки
   *
   * @return passengerBoardingControl
   **/
  public Boolean isPassengerBoardingControl() {
    // Returns the wrapper as stored; null here means unset, not false.
    return passengerBoardingControl;
  }

  public void setPassengerBoardingControl(Boolean passengerBoardingControl) {
    this.passengerBoardingControl = passengerBoardingControl;
  }

  public AvailableWagonType passengerBoardingControl(Boolean passengerBoardingControl) {
    this.passengerBoardingControl = passengerBoardingControl;
    return this;
  }

  /**
   * Вагон доступен для проезда животных
   *
   * @return animals
   **/
  public Boolean isAnimals() {
    return animals;
  }

  public void setAnimals(Boolean animals) {
    this.animals = animals;
  }

  public AvailableWagonType animals(Boolean animals) {
    this.animals = animals;
    return this;
  }

  /**
   * Места для пассажиров с детьми
   *
   * @return seatsForPassengersWithChild
   **/
  public Boolean isSeatsForPassengersWithChild() {
    return seatsForPassengersWithChild;
  }

  public void setSeatsForPassengersWithChild(Boolean seatsForPassengersWithChild) {
    this.seatsForPassengersWithChild = seatsForPassengersWithChild;
  }

  public AvailableWagonType seatsForPassengersWithChild(Boolean seatsForPassengersWithChild) {
    this.seatsForPassengersWithChild = seatsForPassengersWithChild;
    return this;
  }

  /**
   * Места для пассажиров с животными
   *
   * @return seatsForPassengersWithAnimals
   **/
  public Boolean isSeatsForPassengersWithAnimals() {
    return seatsForPassengersWithAnimals;
  }

  public void setSeatsForPassengersWithAnimals(Boolean seatsForPassengersWithAnimals) {
    this.seatsForPassengersWithAnimals = seatsForPassengersWithAnimals;
  }

  public AvailableWagonType seatsForPassengersWithAnimals(Boolean seatsForPassengersWithAnimals) {
    this.seatsForPassengersWithAnimals = seatsForPassengersWithAnimals;
    return this;
  }

  /**
   * Вагон c питанием
   *
   * @return withDiner
   **/
  public Boolean isWithDiner() {
    return withDiner;
  }

  public void setWithDiner(Boolean withDiner) {
    this.withDiner = withDiner;
  }

  public AvailableWagonType withDiner(Boolean withDiner) {
    this.withDiner = withDiner;
    return this;
  }

  /**
   * Есть нижние места
   *
   * @return hasDownPlaces
   **/
  public Boolean isHasDownPlaces() {
    return hasDownPlaces;
  }

  public void setHasDownPlaces(Boolean hasDownPlaces) {
    this.hasDownPlaces = hasDownPlaces;
  }

  public AvailableWagonType hasDownPlaces(Boolean hasDownPlaces) {
    this.hasDownPlaces = hasDownPlaces;
    return this;
  }

  /**
   * Есть верхние места
   *
   * @return hasUpPlaces
   **/
  public Boolean isHasUpPlaces() {
    return hasUpPlaces;
  }

  public void setHasUpPlaces(Boolean hasUpPlaces) {
    this.hasUpPlaces = hasUpPlaces;
  }

  public AvailableWagonType hasUpPlaces(Boolean hasUpPlaces) {
    this.hasUpPlaces = hasUpPlaces;
    return this;
  }

  /**
   * Есть боковые верхние места
   *
   * @return hasUpSidePlaces
   **/
  public Boolean isHasUpSidePlaces() {
    return hasUpSidePlaces;
  }

  public void setHasUpSidePlaces(Boolean hasUpSidePlaces) {
    this.hasUpSidePlaces = hasUpSidePlaces;
  }

  public AvailableWagonType hasUpSidePlaces(Boolean hasUpSidePlaces) {
    this.hasUpSidePlaces = hasUpSidePlaces;
    return this;
  }

  /**
   * Есть боковые нижние места
   *
   * @return hasDownSidePlaces
   **/
  public Boolean isHasDownSidePlaces() {
    return hasDownSidePlaces;
  }

  public void setHasDownSidePlaces(Boolean hasDownSidePlaces) {
    this.hasDownSidePlaces = hasDownSidePlaces;
  }

  public AvailableWagonType hasDownSidePlaces(Boolean hasDownSidePlaces) {
    this.hasDownSidePlaces = hasDownSidePlaces;
    return this;
  }

  /**
   * Есть мужские места
   *
   * @return hasMenPlaces
   **/
  public Boolean isHasMenPlaces() {
    return hasMenPlaces;
  }

  public void setHasMenPlaces(Boolean hasMenPlaces) {
    this.hasMenPlaces = hasMenPlaces;
  }

  public AvailableWagonType hasMenPlaces(Boolean hasMenPlaces) {
    this.hasMenPlaces = hasMenPlaces;
    return this;
  }

  /**
   * Есть женские места
   *
   * @return hasWomenPlaces
   **/
  public Boolean isHasWomenPlaces() {
    return hasWomenPlaces;
  }

  public void setHasWomenPlaces(Boolean hasWomenPlaces) {
    this.hasWomenPlaces = hasWomenPlaces;
  }

  public AvailableWagonType hasWomenPlaces(Boolean hasWomenPlaces) {
    this.hasWomenPlaces = hasWomenPlaces;
    return this;
  }

  /**
   * Есть смешанные места
   *
   * @return hasMixedPlaces
   **/
  public Boolean isHasMixedPlaces() {
    return hasMixedPlaces;
  }

  public void setHasMixedPlaces(Boolean hasMixedPlaces) {
    this.hasMixedPlaces = hasMixedPlaces;
  }

  public AvailableWagonType hasMixedPlaces(Boolean hasMixedPlaces) {
    this.hasMixedPlaces = hasMixedPlaces;
    return this;
  }

  /**
   * Тариф сервиса возврата
   *
   * @return refundServiceFee
   **/
  public Double getRefundServiceFee() {
    return refundServiceFee;
  }

  public void setRefundServiceFee(Double refundServiceFee) {
    this.refundServiceFee = refundServiceFee;
  }

  public AvailableWagonType refundServiceFee(Double refundServiceFee) {
    this.refundServiceFee = refundServiceFee;
    return this;
  }

  /**
   * Класс обслуживания
   *
   * @return internationalServiceClass
   **/
  public String getInternationalServiceClass() {
    return internationalServiceClass;
  }

  public void setInternationalServiceClass(String internationalServiceClass) {
    this.internationalServiceClass = internationalServiceClass;
  }

  public AvailableWagonType internationalServiceClass(String internationalServiceClass) {
    this.internationalServiceClass = internationalServiceClass;
    return this;
  }

  /**
   * Get vipStatus
   *
   * @return vipStatus
   **/
  public VipStatusEnum getVipStatus() {
    return vipStatus;
  }

  public void setVipStatus(VipStatusEnum vipStatus) {
    this.vipStatus = vipStatus;
  }

  public AvailableWagonType vipStatus(VipStatusEnum vipStatus) {
    this.vipStatus = vipStatus;
    return this;
  }

  /**
   * Доступные места по полу в вагоне
   *
   * @return isGender
   **/
  public Boolean isIsGender() {
    return isGender;
  }

  public void setIsGender(Boolean isGender) {
    this.isGender = isGender;
  }

  /**
   * Despite reading like a query, this is a fluent setter that assigns the field and returns this.
   */
  public AvailableWagonType isGender(Boolean isGender) {
    this.isGender = isGender;
    return this;
  }

  /**
   * Доступно пред бронирование
   *
   * @return isPreBooking
   **/
  public Boolean isIsPreBooking() {
    return isPreBooking;
  }

  public void setIsPreBooking(Boolean isPreBooking) {
    this.isPreBooking = isPreBooking;
  }

  /**
   * Also a fluent setter, named after its field like isGender above, not a boolean test.
   */
  public AvailableWagonType isPreBooking(Boolean isPreBooking) {
    this.isPreBooking = isPreBooking;
    return this;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    // Identity shortcut taken before the field-by-field comparison.
    if (this == o) {
      return true;
    }
    // Uses getClass rather than instanceof, so a subclass instance never equals an
    // AvailableWagonType, even with identical fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AvailableWagonType availableWagonType = (AvailableWagonType) o;
    // Objects.equals makes each comparison null-aware: two nulls match, and a null never matches a
    // value. Enum fields effectively compare by identity because each constant is a single
    // instance.
    return Objects.equals(this.type, availableWagonType.type)
        && Objects.equals(this.subtype, availableWagonType.subtype)
        && Objects.equals(this.displayType, availableWagonType.displayType)
        && Objects.equals(this.owner, availableWagonType.owner)
        && Objects.equals(this.minPrice, availableWagonType.minPrice)
        && Objects.equals(this.availableSeats, availableWagonType.availableSeats)
        && Objects.equals(this.genderSeats, availableWagonType.genderSeats)
        && Objects.equals(this.passengerBoardingControl, availableWagonType.passengerBoardingControl)
        && Objects.equals(this.animals, availableWagonType.animals)
        && Objects.equals(this.seatsForPassengersWithChild, availableWagonType.seatsForPassengersWithChild)
        && Objects.equals(this.seatsForPassengersWithAnimals, availableWagonType.seatsForPassengersWithAnimals)
        && Objects.equals(this.withDiner, availableWagonType.withDiner)
        && Objects.equals(this.hasDownPlaces, availableWagonType.hasDownPlaces)
        && Objects.equals(this.hasUpPlaces, availableWagonType.hasUpPlaces)
        && Objects.equals(this.hasUpSidePlaces, availableWagonType.hasUpSidePlaces)
        && Objects.equals(this.hasDownSidePlaces, availableWagonType.hasDownSidePlaces)
        && Objects.equals(this.hasMenPlaces, availableWagonType.hasMenPlaces)
        && Objects.equals(this.hasWomenPlaces, availableWagonType.hasWomenPlaces)
        && Objects.equals(this.hasMixedPlaces, availableWagonType.hasMixedPlaces)
        && Objects.equals(this.refundServiceFee, availableWagonType.refundServiceFee)
        && Objects.equals(this.internationalServiceClass, availableWagonType.internationalServiceClass)
        && Objects.equals(this.vipStatus, availableWagonType.vipStatus)
        && Objects.equals(this.isGender, availableWagonType.isGender)
        && Objects.equals(this.isPreBooking, availableWagonType.isPreBooking);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields equals compares, which keeps the equals/hashCode contract. Leaving
    // a field out of one but not the other would break lookups in HashMap and HashSet.
    return Objects.hash(type, subtype, displayType, owner, minPrice, availableSeats, genderSeats,
        passengerBoardingControl, animals, seatsForPassengersWithChild, seatsForPassengersWithAnimals, withDiner,
        hasDownPlaces, hasUpPlaces, hasUpSidePlaces, hasDownSidePlaces, hasMenPlaces, hasWomenPlaces, hasMixedPlaces,
        refundServiceFee, internationalServiceClass, vipStatus, isGender, isPreBooking);
  }

  @Override
  public String toString() {
    // Builds a multi-line debug dump with one labelled field per line, indented by four spaces. It
    // ends with a closing brace and no trailing newline.
    StringBuilder sb = new StringBuilder();
    sb.append("class AvailableWagonType {\n");

    // Each value goes through toIndentedString, so a null prints as the word null and a multi-line
    // nested value stays aligned under its label.
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    subtype: ").append(toIndentedString(subtype)).append("\n");
    sb.append("    displayType: ").append(toIndentedString(displayType)).append("\n");
    sb.append("    owner: ").append(toIndentedString(owner)).append("\n");
    sb.append("    minPrice: ").append(toIndentedString(minPrice)).append("\n");
    sb.append("    availableSeats: ").append(toIndentedString(availableSeats)).append("\n");
    sb.append("    genderSeats: ").append(toIndentedString(genderSeats)).append("\n");
    sb.append("    passengerBoardingControl: ").append(toIndentedString(passengerBoardingControl)).append("\n");
    sb.append("    animals: ").append(toIndentedString(animals)).append("\n");
    sb.append("    seatsForPassengersWithChild: ").append(toIndentedString(seatsForPassengersWithChild)).append("\n");
    sb.append("    seatsForPassengersWithAnimals: ").append(toIndentedString(seatsForPassengersWithAnimals)).append("\n");
    sb.append("    withDiner: ").append(toIndentedString(withDiner)).append("\n");
    sb.append("    hasDownPlaces: ").append(toIndentedString(hasDownPlaces)).append("\n");
    sb.append("    hasUpPlaces: ").append(toIndentedString(hasUpPlaces)).append("\n");
    sb.append("    hasUpSidePlaces: ").append(toIndentedString(hasUpSidePlaces)).append("\n");
    sb.append("    hasDownSidePlaces: ").append(toIndentedString(hasDownSidePlaces)).append("\n");
    sb.append("    hasMenPlaces: ").append(toIndentedString(hasMenPlaces)).append("\n");
    sb.append("    hasWomenPlaces: ").append(toIndentedString(hasWomenPlaces)).append("\n");
    sb.append("    hasMixedPlaces: ").append(toIndentedString(hasMixedPlaces)).append("\n");
    sb.append("    refundServiceFee: ").append(toIndentedString(refundServiceFee)).append("\n");
    sb.append("    internationalServiceClass: ").append(toIndentedString(internationalServiceClass)).append("\n");
    sb.append("    vipStatus: ").append(toIndentedString(vipStatus)).append("\n");
    sb.append("    isGender: ").append(toIndentedString(isGender)).append("\n");
    sb.append("    isPreBooking: ").append(toIndentedString(isPreBooking)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Explicit null branch, because calling toString on null would throw; printing the literal
    // word null keeps the dump complete.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first. For example, "a\nb" becomes "a\n    b", so continuation
    // lines sit under the field's label.
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Gets or Sets type
   */
  @JsonAdapter(TypeEnum.Adapter.class)
  public enum TypeEnum {
    /**
     * Each constant's wire string equals its Java name. The JSON form still comes from the stored
     * value, never from name().
     */
    COACH("COACH"),

    SEDENTARY("SEDENTARY"),

    RESERVED("RESERVED"),

    COUPE("COUPE"),

    SOFT("SOFT"),

    LUX("LUX");

    /**
     * The exact JSON string for the constant; fromValue matches it case-sensitively.
     */
    private String value;

    TypeEnum(String value) {
      this.value = value;
    }

    /**
     * Scans all constants in declaration order and compares the stored string with equals. It
     * returns null rather than throwing for an unknown or differently cased string, such as
     * "coupe", and for null input, so callers must handle a null result.
     */
    public static TypeEnum fromValue(String text) {
      for (TypeEnum b : TypeEnum.values()) {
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
      // Returns the wire string, so string concatenation and the parent's toString show COUPE
      // rather than anything derived from the constant name.
      return String.valueOf(value);
    }

    public static class Adapter extends TypeAdapter<TypeEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final TypeEnum enumeration) throws IOException {
        // Writes the stored string; COUPE becomes the JSON string "COUPE".
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public TypeEnum read(final JsonReader jsonReader) throws IOException {
        // JsonReader.nextString also accepts a number token and returns its text form. fromValue
        // never matches such text, so the result is null.
        String value = jsonReader.nextString();
        // An unrecognized string therefore becomes a null field on the model instead of a parse
        // error. For example, "PLATFORM" reads as type == null.
        return TypeEnum.fromValue(String.valueOf(value));
      }
    }
  }

  /**
   * Gets or Sets subtype
   */
  @JsonAdapter(SubtypeEnum.Adapter.class)
  public enum SubtypeEnum {
    /**
     * Same pattern as TypeEnum: nine constants whose wire strings match their names, resolved by
     * fromValue and read through the nested Adapter.
     */
    COUPE_NEGOTIATION("COUPE_NEGOTIATION"),

    FIRST_CLASS("FIRST_CLASS"),

    BUSINESS_CLASS("BUSINESS_CLASS"),

    ECONOMICAL_PLUS("ECONOMICAL_PLUS"),

    ECONOMY_CLASS("ECONOMY_CLASS"),

    BASE_CLASS("BASE_CLASS"),

    WAGON_BISTRO("WAGON_BISTRO"),

    COUPE_SUIT("COUPE_SUIT"),

    FAMILY("FAMILY");

    private String value;

    SubtypeEnum(String value) {
      this.value = value;
    }

    /**
     * Returns null for anything but one of the nine exact strings, including a different case or
     * surrounding spaces.
     */
    public static SubtypeEnum fromValue(String text) {
      for (SubtypeEnum b : SubtypeEnum.values()) {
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

    public static class Adapter extends TypeAdapter<SubtypeEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final SubtypeEnum enumeration) throws IOException {
        // Writes the stored string, so FAMILY is emitted as "FAMILY".
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public SubtypeEnum read(final JsonReader jsonReader) throws IOException {
        String value = jsonReader.nextString();
        // Unknown subtype strings map to null. A value that appears in the JSON without a matching
        // constant here is therefore dropped from the model without any error.
        return SubtypeEnum.fromValue(String.valueOf(value));
      }
    }
  }

  /**
   * Gets or Sets vipStatus
   */
  @JsonAdapter(VipStatusEnum.Adapter.class)
  public enum VipStatusEnum {
    /**
     * Three constants, read and written as strings exactly like the other two enums.
     */
    VIP_DOUBLE("VIP_DOUBLE"),

    VIP_QUADRO("VIP_QUADRO"),

    NON_VIP("NON_VIP");

    private String value;

    VipStatusEnum(String value) {
      this.value = value;
    }

    /**
     * Null on no match; for example, "vip_double" in lower case resolves to null.
     */
    public static VipStatusEnum fromValue(String text) {
      for (VipStatusEnum b : VipStatusEnum.values()) {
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

    public static class Adapter extends TypeAdapter<VipStatusEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final VipStatusEnum enumeration) throws IOException {
        // Writes getValue, so the output for VIP_QUADRO is the JSON string "VIP_QUADRO".
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public VipStatusEnum read(final JsonReader jsonReader) throws IOException {
        String value = jsonReader.nextString();
        // As with the other enums, an unrecognized status string yields a null vipStatus rather
        // than an exception.
        return VipStatusEnum.fromValue(String.valueOf(value));
      }
    }
  }
}
