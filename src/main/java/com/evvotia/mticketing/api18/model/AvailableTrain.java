/*
 * Models one train offered on a route as Gson maps it from JSON: a train object, two lists of
 * wagon type entries, a set of three-state Boolean flags, ratings, and lists of service and
 * luggage codes. Each of the two nested enums pairs its constants with wire strings and carries an
 * Adapter that Gson applies wherever it reads or writes that enum, including list elements.
 * Instances are built either by Gson through the no-argument constructor or by code through
 * setters and chainable methods. Lists passed in are kept by reference, not copied. equals,
 * hashCode and toString cover all twenty-one fields in the same order.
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

public class AvailableTrain {
  /**
   * Gets or Sets luggageTypes
   */
  @JsonAdapter(LuggageTypesEnum.Adapter.class)
  public enum LuggageTypesEnum {
    ELECTRONIC_EQUIPMENT("ELECTRONIC_EQUIPMENT"),
    
    HOUSE_HOLD_EQUIPMENT("HOUSE_HOLD_EQUIPMENT"),
    
    AUDIO_VISUAL_EQUIPMENT("AUDIO_VISUAL_EQUIPMENT"),
    
    DEMOUNTABLE_KAYAK("DEMOUNTABLE_KAYAK"),
    
    INDIVISIBLE_KAYAK_OR_OARS("INDIVISIBLE_KAYAK_OR_OARS"),
    
    BICYCLE_WITHOUT_MOTOR("BICYCLE_WITHOUT_MOTOR"),
    
    PRAM_OR_WHEEL_CHAIR("PRAM_OR_WHEEL_CHAIR"),
    
    HUNTING_RIFLE_OR_SPORTS_GUN("HUNTING_RIFLE_OR_SPORTS_GUN"),
    
    SPORTS_POLE("SPORTS_POLE");

    private String value;

    LuggageTypesEnum(String value) {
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
     * Scans the nine constants and compares case-sensitively, so null or an unknown string returns
     * null rather than throwing.
     */
    public static LuggageTypesEnum fromValue(String value) {
      for (LuggageTypesEnum b : LuggageTypesEnum.values()) {
        if (String.valueOf(b.value).equals(value)) {
          return b;
        }
      }
      return null;
    }

    public static class Adapter extends TypeAdapter<LuggageTypesEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final LuggageTypesEnum enumeration) throws IOException {
        // Emits the wire string, so a constant round-trips to the same text it was read from.
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public LuggageTypesEnum read(final JsonReader jsonReader) throws IOException {
        // Turns an unrecognized code into null, so inside the luggageTypes list it appears as a
        // null element and the list keeps the same length as the JSON array.
        String value = jsonReader.nextString();
        return LuggageTypesEnum.fromValue(String.valueOf(value));
      }
    }
  }

  /**
   * Gets or Sets trainServices
   */
  @JsonAdapter(TrainServicesEnum.Adapter.class)
  public enum TrainServicesEnum {
    CONDITION("CONDITION"),
    
    BEDDING("BEDDING"),
    
    EATING("EATING"),
    
    MF("MF"),
    
    TV("TV"),
    
    TRANSFER("TRANSFER"),
    
    NEWSPAPPER("NEWSPAPPER"),
    
    HYGKIT("HYGKIT"),
    
    WIFI("WIFI"),
    
    EXTRA_HAND_LUGGAGE("EXTRA_HAND_LUGGAGE"),
    
    LUGGAGE_IN_BAGGAGE_ROOM("LUGGAGE_IN_BAGGAGE_ROOM"),
    
    FEE_REFUND_SERVICE("FEE_REFUND_SERVICE"),
    
    ADDITIONAL_MEALS("ADDITIONAL_MEALS"),
    
    PET_TRANSPORTATION("PET_TRANSPORTATION");

    private String value;

    TrainServicesEnum(String value) {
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
     * Returns the first constant whose string equals the input, and with fourteen distinct strings
     * at most one can match: "WIFI" gives WIFI, while "Wifi" gives null.
     */
    public static TrainServicesEnum fromValue(String value) {
      for (TrainServicesEnum b : TrainServicesEnum.values()) {
        if (String.valueOf(b.value).equals(value)) {
          return b;
        }
      }
      return null;
    }

    public static class Adapter extends TypeAdapter<TrainServicesEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final TrainServicesEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public TrainServicesEnum read(final JsonReader jsonReader) throws IOException {
        // nextString also accepts a JSON number and returns it as text, but no constant's string
        // is numeric, so such a value maps to null.
        String value = jsonReader.nextString();
        return TrainServicesEnum.fromValue(String.valueOf(value));
      }
    }
  }

  /**
   * A nested object read from the "train" key, left null when the key is absent.
   */
  @SerializedName("train")
  private Train train = null;

  /**
   * Both wagon lists use the same element type but are stored, filled and compared separately, and
   * neither is checked against the other.
   */
  @SerializedName("wagonTypes")
  private List<AvailableWagonType> wagonTypes = null;

  @SerializedName("wagonSubtypes")
  private List<AvailableWagonType> wagonSubtypes = null;

  /**
   * The Boolean flags from here on are three-state: null means the key was absent, which is not
   * the same as false.
   */
  @SerializedName("eRegistrationSupported")
  private Boolean eRegistrationSupported = null;

  @SerializedName("hasSpecialSaleMode")
  private Boolean hasSpecialSaleMode = null;

  @SerializedName("twoStorey")
  private Boolean twoStorey = null;

  @SerializedName("cheapest")
  private Boolean cheapest = null;

  @SerializedName("quickest")
  private Boolean quickest = null;

  @SerializedName("company")
  private Boolean company = null;

  @SerializedName("fastSpeedLabel")
  private Boolean fastSpeedLabel = null;

  @SerializedName("animals")
  private Boolean animals = null;

  @SerializedName("seatsForPassengersWithChild")
  private Boolean seatsForPassengersWithChild = null;

  @SerializedName("seatsForPassengersWithAnimals")
  private Boolean seatsForPassengersWithAnimals = null;

  @SerializedName("withDiner")
  private Boolean withDiner = null;

  /**
   * A nested object whose own equals and hashCode decide how it counts in this class's equality.
   */
  @SerializedName("ratings")
  private Ratings ratings = null;

  @SerializedName("trainServices")
  private List<TrainServicesEnum> trainServices = null;

  @SerializedName("luggageTypes")
  private List<LuggageTypesEnum> luggageTypes = null;

  @SerializedName("hasBaggagePlacesInBaggageRoom")
  private Boolean hasBaggagePlacesInBaggageRoom = null;

  @SerializedName("hasAdditionalMeals")
  private Boolean hasAdditionalMeals = null;

  @SerializedName("hasRefundServiceFee")
  private Boolean hasRefundServiceFee = null;

  @SerializedName("hasBaggagePlacesForAnimals")
  private Boolean hasBaggagePlacesForAnimals = null;

  /**
   * Gson can build instances through this no-argument constructor, which leaves every field at its
   * null initializer until a key for it is read.
   */
  public AvailableTrain() {
  }

  public Train getTrain() {
    return train;
  }

  public List<AvailableWagonType> getWagonTypes() {
    return wagonTypes;
  }

  public List<AvailableWagonType> getWagonSubtypes() {
    return wagonSubtypes;
  }

  /**
   * Returns the wrapper, so testing it directly in a boolean context unboxes it and throws
   * NullPointerException when the flag was absent. Boolean.TRUE.equals on the result treats an
   * absent flag as false.
   */
  public Boolean isERegistrationSupported() {
    return eRegistrationSupported;
  }

  public Boolean isHasSpecialSaleMode() {
    return hasSpecialSaleMode;
  }

  public Boolean isTwoStorey() {
    return twoStorey;
  }

  public Boolean isCheapest() {
    return cheapest;
  }

  public Boolean isQuickest() {
    return quickest;
  }

  public Boolean isCompany() {
    return company;
  }

  public Boolean isFastSpeedLabel() {
    return fastSpeedLabel;
  }

  public Boolean isAnimals() {
    return animals;
  }

  public Boolean isSeatsForPassengersWithChild() {
    return seatsForPassengersWithChild;
  }

  public Boolean isSeatsForPassengersWithAnimals() {
    return seatsForPassengersWithAnimals;
  }

  public Boolean isWithDiner() {
    return withDiner;
  }

  public Ratings getRatings() {
    return ratings;
  }

  /**
   * Returns the held list itself, so changes made through it alter this object and its equals and
   * hashCode results.
   */
  public List<TrainServicesEnum> getTrainServices() {
    return trainServices;
  }

  public List<LuggageTypesEnum> getLuggageTypes() {
    return luggageTypes;
  }

  public Boolean isHasBaggagePlacesInBaggageRoom() {
    return hasBaggagePlacesInBaggageRoom;
  }

  public Boolean isHasAdditionalMeals() {
    return hasAdditionalMeals;
  }

  public Boolean isHasRefundServiceFee() {
    return hasRefundServiceFee;
  }

  public Boolean isHasBaggagePlacesForAnimals() {
    return hasBaggagePlacesForAnimals;
  }

  public void setTrain(Train train) {
    this.train = train;
  }

  /**
   * Stores the reference without copying it, and later addWagonTypesItem calls append to this same
   * list.
   */
  public void setWagonTypes(List<AvailableWagonType> wagonTypes) {
    this.wagonTypes = wagonTypes;
  }

  public void setWagonSubtypes(List<AvailableWagonType> wagonSubtypes) {
    this.wagonSubtypes = wagonSubtypes;
  }

  public void setERegistrationSupported(Boolean eRegistrationSupported) {
    this.eRegistrationSupported = eRegistrationSupported;
  }

  public void setHasSpecialSaleMode(Boolean hasSpecialSaleMode) {
    this.hasSpecialSaleMode = hasSpecialSaleMode;
  }

  public void setTwoStorey(Boolean twoStorey) {
    this.twoStorey = twoStorey;
  }

  public void setCheapest(Boolean cheapest) {
    this.cheapest = cheapest;
  }

  public void setQuickest(Boolean quickest) {
    this.quickest = quickest;
  }

  public void setCompany(Boolean company) {
    this.company = company;
  }

  public void setFastSpeedLabel(Boolean fastSpeedLabel) {
    this.fastSpeedLabel = fastSpeedLabel;
  }

  public void setAnimals(Boolean animals) {
    this.animals = animals;
  }

  public void setSeatsForPassengersWithChild(Boolean seatsForPassengersWithChild) {
    this.seatsForPassengersWithChild = seatsForPassengersWithChild;
  }

  public void setSeatsForPassengersWithAnimals(Boolean seatsForPassengersWithAnimals) {
    this.seatsForPassengersWithAnimals = seatsForPassengersWithAnimals;
  }

  public void setWithDiner(Boolean withDiner) {
    this.withDiner = withDiner;
  }

  public void setRatings(Ratings ratings) {
    this.ratings = ratings;
  }

  public void setTrainServices(List<TrainServicesEnum> trainServices) {
    this.trainServices = trainServices;
  }

  public void setLuggageTypes(List<LuggageTypesEnum> luggageTypes) {
    this.luggageTypes = luggageTypes;
  }

  public void setHasBaggagePlacesInBaggageRoom(Boolean hasBaggagePlacesInBaggageRoom) {
    this.hasBaggagePlacesInBaggageRoom = hasBaggagePlacesInBaggageRoom;
  }

  public void setHasAdditionalMeals(Boolean hasAdditionalMeals) {
    this.hasAdditionalMeals = hasAdditionalMeals;
  }

  public void setHasRefundServiceFee(Boolean hasRefundServiceFee) {
    this.hasRefundServiceFee = hasRefundServiceFee;
  }

  public void setHasBaggagePlacesForAnimals(Boolean hasBaggagePlacesForAnimals) {
    this.hasBaggagePlacesForAnimals = hasBaggagePlacesForAnimals;
  }

  /**
   * Chainable setter that returns this, so for example new
   * AvailableTrain().train(t).cheapest(true) builds an instance in one expression.
   */
  public AvailableTrain train(Train train) {
    this.train = train;
    return this;
  }

  public AvailableTrain wagonTypes(List<AvailableWagonType> wagonTypes) {
    this.wagonTypes = wagonTypes;
    return this;
  }

  /**
   * Creates an ArrayList on the first call, so two chained adds on a fresh object give a list of
   * size 2. If a list was set earlier, items go onto that list instead, and an unmodifiable one
   * makes add throw UnsupportedOperationException.
   */
  public AvailableTrain addWagonTypesItem(AvailableWagonType wagonTypesItem) {
    if (this.wagonTypes == null) {
      this.wagonTypes = new ArrayList<>();
    }
    this.wagonTypes.add(wagonTypesItem);
    return this;
  }

  public AvailableTrain wagonSubtypes(List<AvailableWagonType> wagonSubtypes) {
    this.wagonSubtypes = wagonSubtypes;
    return this;
  }

  /**
   * Uses the same lazy creation as addWagonTypesItem, but for the subtype list, which is created
   * separately from the wagon type list.
   */
  public AvailableTrain addWagonSubtypesItem(AvailableWagonType wagonSubtypesItem) {
    if (this.wagonSubtypes == null) {
      this.wagonSubtypes = new ArrayList<>();
    }
    this.wagonSubtypes.add(wagonSubtypesItem);
    return this;
  }

  public AvailableTrain eRegistrationSupported(Boolean eRegistrationSupported) {
    this.eRegistrationSupported = eRegistrationSupported;
    return this;
  }

  public AvailableTrain hasSpecialSaleMode(Boolean hasSpecialSaleMode) {
    this.hasSpecialSaleMode = hasSpecialSaleMode;
    return this;
  }

  public AvailableTrain twoStorey(Boolean twoStorey) {
    this.twoStorey = twoStorey;
    return this;
  }

  public AvailableTrain cheapest(Boolean cheapest) {
    this.cheapest = cheapest;
    return this;
  }

  public AvailableTrain quickest(Boolean quickest) {
    this.quickest = quickest;
    return this;
  }

  public AvailableTrain company(Boolean company) {
    this.company = company;
    return this;
  }

  public AvailableTrain fastSpeedLabel(Boolean fastSpeedLabel) {
    this.fastSpeedLabel = fastSpeedLabel;
    return this;
  }

  public AvailableTrain animals(Boolean animals) {
    this.animals = animals;
    return this;
  }

  public AvailableTrain seatsForPassengersWithChild(Boolean seatsForPassengersWithChild) {
    this.seatsForPassengersWithChild = seatsForPassengersWithChild;
    return this;
  }

  public AvailableTrain seatsForPassengersWithAnimals(Boolean seatsForPassengersWithAnimals) {
    this.seatsForPassengersWithAnimals = seatsForPassengersWithAnimals;
    return this;
  }

  public AvailableTrain withDiner(Boolean withDiner) {
    this.withDiner = withDiner;
    return this;
  }

  public AvailableTrain ratings(Ratings ratings) {
    this.ratings = ratings;
    return this;
  }

  public AvailableTrain trainServices(List<TrainServicesEnum> trainServices) {
    this.trainServices = trainServices;
    return this;
  }

  /**
   * A null item is appended as it is, giving the same kind of null element that an unknown code
   * produces during reading.
   */
  public AvailableTrain addTrainServicesItem(TrainServicesEnum trainServicesItem) {
    if (this.trainServices == null) {
      this.trainServices = new ArrayList<>();
    }
    this.trainServices.add(trainServicesItem);
    return this;
  }

  public AvailableTrain luggageTypes(List<LuggageTypesEnum> luggageTypes) {
    this.luggageTypes = luggageTypes;
    return this;
  }

  /**
   * Duplicates are kept, so adding BICYCLE_WITHOUT_MOTOR twice leaves two entries, and the result
   * is no longer equal to a single-entry list.
   */
  public AvailableTrain addLuggageTypesItem(LuggageTypesEnum luggageTypesItem) {
    if (this.luggageTypes == null) {
      this.luggageTypes = new ArrayList<>();
    }
    this.luggageTypes.add(luggageTypesItem);
    return this;
  }

  public AvailableTrain hasBaggagePlacesInBaggageRoom(Boolean hasBaggagePlacesInBaggageRoom) {
    this.hasBaggagePlacesInBaggageRoom = hasBaggagePlacesInBaggageRoom;
    return this;
  }

  public AvailableTrain hasAdditionalMeals(Boolean hasAdditionalMeals) {
    this.hasAdditionalMeals = hasAdditionalMeals;
    return this;
  }

  public AvailableTrain hasRefundServiceFee(Boolean hasRefundServiceFee) {
    this.hasRefundServiceFee = hasRefundServiceFee;
    return this;
  }

  public AvailableTrain hasBaggagePlacesForAnimals(Boolean hasBaggagePlacesForAnimals) {
    this.hasBaggagePlacesForAnimals = hasBaggagePlacesForAnimals;
    return this;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means an instance of a subclass never equals
    // an AvailableTrain.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AvailableTrain availableTrain = (AvailableTrain) o;
    // All twenty-one fields must match, and lists compare in order, so the same services listed in
    // a different order make two trains unequal.
    return Objects.equals(this.train, availableTrain.train) &&
        Objects.equals(this.wagonTypes, availableTrain.wagonTypes) &&
        Objects.equals(this.wagonSubtypes, availableTrain.wagonSubtypes) &&
        Objects.equals(this.eRegistrationSupported, availableTrain.eRegistrationSupported) &&
        Objects.equals(this.hasSpecialSaleMode, availableTrain.hasSpecialSaleMode) &&
        Objects.equals(this.twoStorey, availableTrain.twoStorey) &&
        Objects.equals(this.cheapest, availableTrain.cheapest) &&
        Objects.equals(this.quickest, availableTrain.quickest) &&
        Objects.equals(this.company, availableTrain.company) &&
        Objects.equals(this.fastSpeedLabel, availableTrain.fastSpeedLabel) &&
        Objects.equals(this.animals, availableTrain.animals) &&
        Objects.equals(this.seatsForPassengersWithChild, availableTrain.seatsForPassengersWithChild) &&
        Objects.equals(this.seatsForPassengersWithAnimals, availableTrain.seatsForPassengersWithAnimals) &&
        Objects.equals(this.withDiner, availableTrain.withDiner) &&
        Objects.equals(this.ratings, availableTrain.ratings) &&
        Objects.equals(this.trainServices, availableTrain.trainServices) &&
        Objects.equals(this.luggageTypes, availableTrain.luggageTypes) &&
        Objects.equals(this.hasBaggagePlacesInBaggageRoom, availableTrain.hasBaggagePlacesInBaggageRoom) &&
        Objects.equals(this.hasAdditionalMeals, availableTrain.hasAdditionalMeals) &&
        Objects.equals(this.hasRefundServiceFee, availableTrain.hasRefundServiceFee) &&
        Objects.equals(this.hasBaggagePlacesForAnimals, availableTrain.hasBaggagePlacesForAnimals);
  }

  @Override
  public int hashCode() {
    // Hashes the fields that equals compares. If a list field is changed after the object is
    // placed in a HashSet, its hash moves and the set can no longer find it.
    return Objects.hash(train, wagonTypes, wagonSubtypes, eRegistrationSupported, hasSpecialSaleMode, twoStorey, cheapest, quickest, company, fastSpeedLabel, animals, seatsForPassengersWithChild, seatsForPassengersWithAnimals, withDiner, ratings, trainServices, luggageTypes, hasBaggagePlacesInBaggageRoom, hasAdditionalMeals, hasRefundServiceFee, hasBaggagePlacesForAnimals);
  }

  @Override
  public String toString() {
    // Each value goes through toIndentedString, so any multi-line output from a nested object or
    // list stays aligned under its field label.
    StringBuilder sb = new StringBuilder();
    sb.append("class AvailableTrain {\n");
    
    sb.append("    train: ").append(toIndentedString(train)).append("\n");
    sb.append("    wagonTypes: ").append(toIndentedString(wagonTypes)).append("\n");
    sb.append("    wagonSubtypes: ").append(toIndentedString(wagonSubtypes)).append("\n");
    sb.append("    eRegistrationSupported: ").append(toIndentedString(eRegistrationSupported)).append("\n");
    sb.append("    hasSpecialSaleMode: ").append(toIndentedString(hasSpecialSaleMode)).append("\n");
    sb.append("    twoStorey: ").append(toIndentedString(twoStorey)).append("\n");
    sb.append("    cheapest: ").append(toIndentedString(cheapest)).append("\n");
    sb.append("    quickest: ").append(toIndentedString(quickest)).append("\n");
    sb.append("    company: ").append(toIndentedString(company)).append("\n");
    sb.append("    fastSpeedLabel: ").append(toIndentedString(fastSpeedLabel)).append("\n");
    sb.append("    animals: ").append(toIndentedString(animals)).append("\n");
    sb.append("    seatsForPassengersWithChild: ").append(toIndentedString(seatsForPassengersWithChild)).append("\n");
    sb.append("    seatsForPassengersWithAnimals: ").append(toIndentedString(seatsForPassengersWithAnimals)).append("\n");
    sb.append("    withDiner: ").append(toIndentedString(withDiner)).append("\n");
    sb.append("    ratings: ").append(toIndentedString(ratings)).append("\n");
    sb.append("    trainServices: ").append(toIndentedString(trainServices)).append("\n");
    sb.append("    luggageTypes: ").append(toIndentedString(luggageTypes)).append("\n");
    sb.append("    hasBaggagePlacesInBaggageRoom: ").append(toIndentedString(hasBaggagePlacesInBaggageRoom)).append("\n");
    sb.append("    hasAdditionalMeals: ").append(toIndentedString(hasAdditionalMeals)).append("\n");
    sb.append("    hasRefundServiceFee: ").append(toIndentedString(hasRefundServiceFee)).append("\n");
    sb.append("    hasBaggagePlacesForAnimals: ").append(toIndentedString(hasBaggagePlacesForAnimals)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field is printed as the text "null", so absent keys still show up in the output.
    if (o == null) {
      return "null";
    }
    // For example, "class X {\n    a: 1\n}" becomes "class X {\n        a: 1\n    }", moving the
    // nested block one level deeper.
    return o.toString().replace("\n", "\n    ");
  }
}
