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
 * \"Информация о поезде\": {
 * \'train\': &lt;Поезд&gt;,
 * \'wagonTypes\': &lt;Доступные типы вагонов&gt;,
 * \'eRegistrationSupported\': &lt;Поддержка электронной регистрации&gt;,
 * \'hasSpecialSaleMode\': &lt;Применяется ли спец режим в продаже билетов в данном поезде&gt;
 * }
 **/
public class AvailableTrain {
    @SerializedName("train")
    private Train train = null;

    @SerializedName("wagonTypes")
    private List<AvailableWagonType> wagonTypes = null;

    @SerializedName("wagonSubtypes")
    private List<AvailableWagonType> wagonSubtypes = null;

    /**
     * Gson reads and writes this field through its annotation, so the accessor names
     * isERegistrationSupported and setERegistrationSupported have no effect on the JSON key.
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

    @SerializedName("ratings")
    private Ratings ratings = null;

    @SerializedName("fastFilters")
    private List<FastFiltersEnum> fastFilters = null;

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
     * Leaves every field null. Values come from the fluent setters, the set methods or Gson.
     */
    public AvailableTrain() {
    }

    /**
     * Indents every line after the first of a nested value's text by four spaces so it sits under
     * its key; "a\nb" becomes "a\n    b". Null prints as the text "null".
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Добавить элемент в {@code fastFilters}
     *
     * @param fastFiltersItem {@link AvailableTrain.FastFiltersEnum}
     * @return this
     */
    public AvailableTrain addFastFiltersItem(FastFiltersEnum fastFiltersItem) {
        // The list is created on the first add, so after this call the field is never null. A list
        // passed in through a setter is kept as the same reference and appended to. If that list
        // is unmodifiable, add throws UnsupportedOperationException, and if it is modifiable the
        // caller's list gains the item too.
        if (this.fastFilters == null) {
            this.fastFilters = new ArrayList<FastFiltersEnum>();
        }
        this.fastFilters.add(fastFiltersItem);
        return this;
    }

    /**
     * Добавить элемент в {@code luggageTypes}
     *
     * @param luggageTypesItem {@link AvailableTrain.LuggageTypesEnum}
     * @return this
     */
    public AvailableTrain addLuggageTypesItem(LuggageTypesEnum luggageTypesItem) {
        // Same lazy creation as addFastFiltersItem. A list created here is an ArrayList and
        // accepts null items.
        if (this.luggageTypes == null) {
            this.luggageTypes = new ArrayList<LuggageTypesEnum>();
        }
        this.luggageTypes.add(luggageTypesItem);
        return this;
    }

    /**
     * Добавить элемент в {@code trainServices}
     *
     * @param trainServicesItem {@link AvailableTrain.TrainServicesEnum}
     * @return this
     */
    public AvailableTrain addTrainServicesItem(TrainServicesEnum trainServicesItem) {
        // Same lazy creation and shared-list rules as addFastFiltersItem.
        if (this.trainServices == null) {
            this.trainServices = new ArrayList<TrainServicesEnum>();
        }
        this.trainServices.add(trainServicesItem);
        return this;
    }

    /**
     * Добавить элемент в {@code wagonSubtypes}
     *
     * @param wagonSubtypesItem {@link AvailableWagonType}
     * @return this
     */
    public AvailableTrain addWagonSubtypesItem(AvailableWagonType wagonSubtypesItem) {
        // Same lazy creation and shared-list rules as addFastFiltersItem.
        if (this.wagonSubtypes == null) {
            this.wagonSubtypes = new ArrayList<AvailableWagonType>();
        }
        this.wagonSubtypes.add(wagonSubtypesItem);
        return this;
    }

    /**
     * Добавить элемент в {@code wagonTypes}
     *
     * @param wagonTypesItem {@link AvailableWagonType}
     * @return this
     */
    public AvailableTrain addWagonTypesItem(AvailableWagonType wagonTypesItem) {
        // Same lazy creation and shared-list rules as addFastFiltersItem.
        if (this.wagonTypes == null) {
            this.wagonTypes = new ArrayList<AvailableWagonType>();
        }
        this.wagonTypes.add(wagonTypesItem);
        return this;
    }

    /**
     * Установить {@code animals}
     *
     * @param animals {@link Boolean}
     * @return this
     */
    public AvailableTrain animals(Boolean animals) {
        // Fluent setters return this so calls can be chained. Each one overwrites the field, null
        // included.
        this.animals = animals;
        return this;
    }

    /**
     * Установить {@code cheapest}
     *
     * @param cheapest {@link Boolean}
     * @return this
     */
    public AvailableTrain cheapest(Boolean cheapest) {
        this.cheapest = cheapest;
        return this;
    }

    /**
     * Установить {@code company}
     *
     * @param company {@link Boolean}
     * @return this
     */
    public AvailableTrain company(Boolean company) {
        this.company = company;
        return this;
    }

    /**
     * Установить {@code eRegistrationSupported}
     *
     * @param eRegistrationSupported {@link Boolean}
     * @return this
     */
    public AvailableTrain eRegistrationSupported(Boolean eRegistrationSupported) {
        this.eRegistrationSupported = eRegistrationSupported;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing with getClass means a subclass instance is never equal to an AvailableTrain,
        // even with identical field values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AvailableTrain availableTrain = (AvailableTrain) o;
        // Compares every field with null-safe Objects.equals. A null list and an empty list are
        // not equal, and list order matters. A new field must be added here, in hashCode and in
        // toString to keep the three consistent.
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
                Objects.equals(this.fastFilters, availableTrain.fastFilters) &&
                Objects.equals(this.trainServices, availableTrain.trainServices) &&
                Objects.equals(this.luggageTypes, availableTrain.luggageTypes) &&
                Objects.equals(this.hasBaggagePlacesInBaggageRoom,
                        availableTrain.hasBaggagePlacesInBaggageRoom) &&
                Objects.equals(this.hasAdditionalMeals, availableTrain.hasAdditionalMeals) &&
                Objects.equals(this.hasRefundServiceFee, availableTrain.hasRefundServiceFee) &&
                Objects.equals(this.hasBaggagePlacesForAnimals,
                        availableTrain.hasBaggagePlacesForAnimals);
    }

    /**
     * Установить {@code fastFilters}
     *
     * @param fastFilters {@link List<FastFiltersEnum>}
     * @return this
     */
    public AvailableTrain fastFilters(List<FastFiltersEnum> fastFilters) {
        // Stores the given reference, not a copy. Later changes to the caller's list show up here
        // and in equals and hashCode.
        this.fastFilters = fastFilters;
        return this;
    }

    /**
     * Установить {@code fastSpeedLabel}
     *
     * @param fastSpeedLabel {@link Boolean}
     * @return this
     */
    public AvailableTrain fastSpeedLabel(Boolean fastSpeedLabel) {
        this.fastSpeedLabel = fastSpeedLabel;
        return this;
    }

    /**
     * Вернуть {@code fastFilters}
     *
     * @return fastFilters {@code List<FastFiltersEnum>}
     */
    public List<FastFiltersEnum> getFastFilters() {
        return fastFilters;
    }

    /**
     * Вернуть {@code luggageTypes}
     *
     * @return luggageTypes {@code List<LuggageTypesEnum>}
     */
    public List<LuggageTypesEnum> getLuggageTypes() {
        return luggageTypes;
    }

    /**
     * Вернуть {@code ratings}
     *
     * @return ratings {@code Ratings}
     */
    public Ratings getRatings() {
        return ratings;
    }

    /**
     * Вернуть {@code train}
     *
     * @return train {@code Train}
     */
    public Train getTrain() {
        return train;
    }

    /**
     * Вернуть {@code trainServices}
     *
     * @return trainServices {@code List<TrainServicesEnum>}
     */
    public List<TrainServicesEnum> getTrainServices() {
        return trainServices;
    }

    /**
     * Вернуть {@code wagonSubtypes}
     *
     * @return wagonSubtypes {@code List<AvailableWagonType>}
     */
    public List<AvailableWagonType> getWagonSubtypes() {
        return wagonSubtypes;
    }

    /**
     * Вернуть {@code wagonTypes}
     *
     * @return wagonTypes {@code List<AvailableWagonType>}
     */
    public List<AvailableWagonType> getWagonTypes() {
        return wagonTypes;
    }

    /**
     * Установить {@code hasAdditionalMeals}
     *
     * @param hasAdditionalMeals {@link Boolean}
     * @return this
     */
    public AvailableTrain hasAdditionalMeals(Boolean hasAdditionalMeals) {
        this.hasAdditionalMeals = hasAdditionalMeals;
        return this;
    }

    /**
     * Установить {@code hasBaggagePlacesForAnimals}
     *
     * @param hasBaggagePlacesForAnimals {@link Boolean}
     * @return this
     */
    public AvailableTrain hasBaggagePlacesForAnimals(Boolean hasBaggagePlacesForAnimals) {
        this.hasBaggagePlacesForAnimals = hasBaggagePlacesForAnimals;
        return this;
    }

    /**
     * Установить {@code hasBaggagePlacesInBaggageRoom}
     *
     * @param hasBaggagePlacesInBaggageRoom {@link Boolean}
     * @return this
     */
    public AvailableTrain hasBaggagePlacesInBaggageRoom(Boolean hasBaggagePlacesInBaggageRoom) {
        this.hasBaggagePlacesInBaggageRoom = hasBaggagePlacesInBaggageRoom;
        return this;
    }

    /**
     * Установить {@code hasRefundServiceFee}
     *
     * @param hasRefundServiceFee {@link Boolean}
     * @return this
     */
    public AvailableTrain hasRefundServiceFee(Boolean hasRefundServiceFee) {
        this.hasRefundServiceFee = hasRefundServiceFee;
        return this;
    }

    /**
     * Установить {@code hasSpecialSaleMode}
     *
     * @param hasSpecialSaleMode {@link Boolean}
     * @return this
     */
    public AvailableTrain hasSpecialSaleMode(Boolean hasSpecialSaleMode) {
        this.hasSpecialSaleMode = hasSpecialSaleMode;
        return this;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields compared in equals. All of them are mutable, so changing one
        // after the object is put in a HashSet or used as a HashMap key makes it unfindable.
        return Objects.hash(train, wagonTypes, wagonSubtypes, eRegistrationSupported, hasSpecialSaleMode,
                twoStorey, cheapest, quickest, company, fastSpeedLabel, animals,
                seatsForPassengersWithChild, seatsForPassengersWithAnimals, withDiner, ratings,
                fastFilters, trainServices, luggageTypes, hasBaggagePlacesInBaggageRoom,
                hasAdditionalMeals, hasRefundServiceFee, hasBaggagePlacesForAnimals);
    }

    /**
     * Returns the boxed value, which is null when not set. Using it directly in a condition
     * unboxes it and throws NullPointerException; Boolean.TRUE.equals(...) treats null as false.
     */
    public Boolean isAnimals() {
        return animals;
    }

    public Boolean isCheapest() {
        return cheapest;
    }

    public Boolean isCompany() {
        return company;
    }

    /**
     * Вернуть {@code eRegistrationSupported}
     *
     * @return eRegistrationSupported {@code Boolean}
     */
    public Boolean isERegistrationSupported() {
        return eRegistrationSupported;
    }

    /**
     * Вернуть {@code fastSpeedLabel}
     *
     * @return fastSpeedLabel {@code Boolean}
     */
    public Boolean isFastSpeedLabel() {
        return fastSpeedLabel;
    }

    public Boolean isHasAdditionalMeals() {
        return hasAdditionalMeals;
    }

    public Boolean isHasBaggagePlacesForAnimals() {
        return hasBaggagePlacesForAnimals;
    }

    public Boolean isHasBaggagePlacesInBaggageRoom() {
        return hasBaggagePlacesInBaggageRoom;
    }

    public Boolean isHasRefundServiceFee() {
        return hasRefundServiceFee;
    }

    /**
     * Вернуть {@code hasSpecialSaleMode}
     *
     * @return hasSpecialSaleMode {@code Boolean}
     */
    public Boolean isHasSpecialSaleMode() {
        return hasSpecialSaleMode;
    }

    /**
     * Вернуть {@code quickest}
     *
     * @return quickest {@code Boolean}
     */
    public Boolean isQuickest() {
        return quickest;
    }

    public Boolean isSeatsForPassengersWithAnimals() {
        return seatsForPassengersWithAnimals;
    }

    public Boolean isSeatsForPassengersWithChild() {
        return seatsForPassengersWithChild;
    }

    /**
     * Вернуть {@code twoStorey}
     *
     * @return twoStorey {@code Boolean}
     */
    public Boolean isTwoStorey() {
        return twoStorey;
    }

    /**
     * Вернуть {@code withDiner}
     *
     * @return withDiner {@code Boolean}
     */
    public Boolean isWithDiner() {
        return withDiner;
    }

    /**
     * Установить {@code luggageTypes}
     *
     * @param luggageTypes {@link List<LuggageTypesEnum>}
     * @return this
     */
    public AvailableTrain luggageTypes(List<LuggageTypesEnum> luggageTypes) {
        this.luggageTypes = luggageTypes;
        return this;
    }

    /**
     * Установить {@code quickest}
     *
     * @param quickest {@link Boolean}
     * @return this
     */
    public AvailableTrain quickest(Boolean quickest) {
        this.quickest = quickest;
        return this;
    }

    /**
     * Установить {@code ratings}
     *
     * @param ratings {@link Ratings}
     * @return this
     */
    public AvailableTrain ratings(Ratings ratings) {
        this.ratings = ratings;
        return this;
    }

    /**
     * Установить {@code seatsForPassengersWithAnimals}
     *
     * @param seatsForPassengersWithAnimals {@link Boolean}
     * @return this
     */
    public AvailableTrain seatsForPassengersWithAnimals(Boolean seatsForPassengersWithAnimals) {
        this.seatsForPassengersWithAnimals = seatsForPassengersWithAnimals;
        return this;
    }

    /**
     * Установить {@code seatsForPassengersWithChild}
     *
     * @param seatsForPassengersWithChild {@link Boolean}
     * @return this
     */
    public AvailableTrain seatsForPassengersWithChild(Boolean seatsForPassengersWithChild) {
        this.seatsForPassengersWithChild = seatsForPassengersWithChild;
        return this;
    }

    /**
     * Установить новое значение для {@code animals}
     *
     * @param animals {@code Boolean}
     */
    public void setAnimals(Boolean animals) {
        this.animals = animals;
    }

    /**
     * Установить новое значение для {@code cheapest}
     *
     * @param cheapest {@code Boolean}
     */
    public void setCheapest(Boolean cheapest) {
        this.cheapest = cheapest;
    }

    /**
     * Установить новое значение для {@code company}
     *
     * @param company {@code Boolean}
     */
    public void setCompany(Boolean company) {
        this.company = company;
    }

    /**
     * Установить новое значение для {@code eRegistrationSupported}
     *
     * @param eRegistrationSupported {@code Boolean}
     */
    public void setERegistrationSupported(Boolean eRegistrationSupported) {
        this.eRegistrationSupported = eRegistrationSupported;
    }

    /**
     * Установить новое значение для {@code fastFilters}
     *
     * @param fastFilters {@code List<FastFiltersEnum>}
     */
    public void setFastFilters(List<FastFiltersEnum> fastFilters) {
        this.fastFilters = fastFilters;
    }

    /**
     * Установить новое значение для {@code fastSpeedLabel}
     *
     * @param fastSpeedLabel {@code Boolean}
     */
    public void setFastSpeedLabel(Boolean fastSpeedLabel) {
        this.fastSpeedLabel = fastSpeedLabel;
    }

    /**
     * Установить новое значение для {@code hasAdditionalMeals}
     *
     * @param hasAdditionalMeals {@code Boolean}
     */
    public void setHasAdditionalMeals(Boolean hasAdditionalMeals) {
        this.hasAdditionalMeals = hasAdditionalMeals;
    }

    /**
     * Установить новое значение для {@code hasBaggagePlacesForAnimals}
     *
     * @param hasBaggagePlacesForAnimals {@code Boolean}
     */
    public void setHasBaggagePlacesForAnimals(Boolean hasBaggagePlacesForAnimals) {
        this.hasBaggagePlacesForAnimals = hasBaggagePlacesForAnimals;
    }

    /**
     * Установить новое значение для {@code hasBaggagePlacesInBaggageRoom}
     *
     * @param hasBaggagePlacesInBaggageRoom {@code Boolean}
     */
    public void setHasBaggagePlacesInBaggageRoom(Boolean hasBaggagePlacesInBaggageRoom) {
        this.hasBaggagePlacesInBaggageRoom = hasBaggagePlacesInBaggageRoom;
    }

    /**
     * Установить новое значение для {@code hasRefundServiceFee}
     *
     * @param hasRefundServiceFee {@code Boolean}
     */
    public void setHasRefundServiceFee(Boolean hasRefundServiceFee) {
        this.hasRefundServiceFee = hasRefundServiceFee;
    }

    /**
     * Установить новое значение для {@code hasSpecialSaleMode}
     *
     * @param hasSpecialSaleMode {@code Boolean}
     */
    public void setHasSpecialSaleMode(Boolean hasSpecialSaleMode) {
        this.hasSpecialSaleMode = hasSpecialSaleMode;
    }

    /**
     * Установить новое значение для {@code luggageTypes}
     *
     * @param luggageTypes {@code List<LuggageTypesEnum>}
     */
    public void setLuggageTypes(List<LuggageTypesEnum> luggageTypes) {
        this.luggageTypes = luggageTypes;
    }

    /**
     * Установить новое значение для {@code quickest}
     *
     * @param quickest {@code Boolean}
     */
    public void setQuickest(Boolean quickest) {
        this.quickest = quickest;
    }

    /**
     * Установить новое значение для {@code ratings}
     *
     * @param ratings {@code Ratings}
     */
    public void setRatings(Ratings ratings) {
        this.ratings = ratings;
    }

    /**
     * Установить новое значение для {@code seatsForPassengersWithAnimals}
     *
     * @param seatsForPassengersWithAnimals {@code Boolean}
     */
    public void setSeatsForPassengersWithAnimals(Boolean seatsForPassengersWithAnimals) {
        this.seatsForPassengersWithAnimals = seatsForPassengersWithAnimals;
    }

    /**
     * Установить новое значение для {@code seatsForPassengersWithChild}
     *
     * @param seatsForPassengersWithChild {@code Boolean}
     */
    public void setSeatsForPassengersWithChild(Boolean seatsForPassengersWithChild) {
        this.seatsForPassengersWithChild = seatsForPassengersWithChild;
    }

    /**
     * Установить новое значение для {@code train}
     *
     * @param train {@code Train}
     */
    public void setTrain(Train train) {
        this.train = train;
    }

    /**
     * Установить новое значение для {@code trainServices}
     *
     * @param trainServices {@code List<TrainServicesEnum>}
     */
    public void setTrainServices(List<TrainServicesEnum> trainServices) {
        this.trainServices = trainServices;
    }

    /**
     * Установить новое значение для {@code twoStorey}
     *
     * @param twoStorey {@code Boolean}
     */
    public void setTwoStorey(Boolean twoStorey) {
        this.twoStorey = twoStorey;
    }

    /**
     * Установить новое значение для {@code wagonSubtypes}
     *
     * @param wagonSubtypes {@code List<AvailableWagonType>}
     */
    public void setWagonSubtypes(List<AvailableWagonType> wagonSubtypes) {
        this.wagonSubtypes = wagonSubtypes;
    }

    /**
     * Установить новое значение для {@code wagonTypes}
     *
     * @param wagonTypes {@code List<AvailableWagonType>}
     */
    public void setWagonTypes(List<AvailableWagonType> wagonTypes) {
        this.wagonTypes = wagonTypes;
    }

    /**
     * Установить новое значение для {@code withDiner}
     *
     * @param withDiner {@code Boolean}
     */
    public void setWithDiner(Boolean withDiner) {
        this.withDiner = withDiner;
    }

    @Override
    public String toString() {
        // Multi-line dump for logging. Nested objects and lists go through toIndentedString so
        // their own lines stay indented.
        return "class AvailableTrain {\n" +
                "    train: " + toIndentedString(train) + "\n" +
                "    wagonTypes: " + toIndentedString(wagonTypes) + "\n" +
                "    wagonSubtypes: " + toIndentedString(wagonSubtypes) + "\n" +
                "    eRegistrationSupported: " + toIndentedString(eRegistrationSupported) + "\n" +
                "    hasSpecialSaleMode: " + toIndentedString(hasSpecialSaleMode) + "\n" +
                "    twoStorey: " + toIndentedString(twoStorey) + "\n" +
                "    cheapest: " + toIndentedString(cheapest) + "\n" +
                "    quickest: " + toIndentedString(quickest) + "\n" +
                "    company: " + toIndentedString(company) + "\n" +
                "    fastSpeedLabel: " + toIndentedString(fastSpeedLabel) + "\n" +
                "    animals: " + toIndentedString(animals) + "\n" +
                "    seatsForPassengersWithChild: " + toIndentedString(seatsForPassengersWithChild) + "\n" +
                "    seatsForPassengersWithAnimals: " + toIndentedString(seatsForPassengersWithAnimals) + "\n" +
                "    withDiner: " + toIndentedString(withDiner) + "\n" +
                "    ratings: " + toIndentedString(ratings) + "\n" +
                "    fastFilters: " + toIndentedString(fastFilters) + "\n" +
                "    trainServices: " + toIndentedString(trainServices) + "\n" +
                "    luggageTypes: " + toIndentedString(luggageTypes) + "\n" +
                "    hasBaggagePlacesInBaggageRoom: " + toIndentedString(hasBaggagePlacesInBaggageRoom) + "\n" +
                "    hasAdditionalMeals: " + toIndentedString(hasAdditionalMeals) + "\n" +
                "    hasRefundServiceFee: " + toIndentedString(hasRefundServiceFee) + "\n" +
                "    hasBaggagePlacesForAnimals: " + toIndentedString(hasBaggagePlacesForAnimals) + "\n" +
                "}";
    }

    /**
     * Установить {@code train}
     *
     * @param train {@link Train}
     * @return this
     */
    public AvailableTrain train(Train train) {
        this.train = train;
        return this;
    }

    /**
     * Установить {@code trainServices}
     *
     * @param trainServices {@link List<TrainServicesEnum>}
     * @return this
     */
    public AvailableTrain trainServices(List<TrainServicesEnum> trainServices) {
        this.trainServices = trainServices;
        return this;
    }

    /**
     * Установить {@code twoStorey}
     *
     * @param twoStorey {@link Boolean}
     * @return this
     */
    public AvailableTrain twoStorey(Boolean twoStorey) {
        this.twoStorey = twoStorey;
        return this;
    }

    /**
     * Установить {@code wagonSubtypes}
     *
     * @param wagonSubtypes {@link List<AvailableWagonType>}
     * @return this
     */
    public AvailableTrain wagonSubtypes(List<AvailableWagonType> wagonSubtypes) {
        this.wagonSubtypes = wagonSubtypes;
        return this;
    }

    /**
     * Установить {@code wagonTypes}
     *
     * @param wagonTypes {@link List<AvailableWagonType>}
     * @return this
     */
    public AvailableTrain wagonTypes(List<AvailableWagonType> wagonTypes) {
        this.wagonTypes = wagonTypes;
        return this;
    }

    /**
     * Установить {@code withDiner}
     *
     * @param withDiner {@link Boolean}
     * @return this
     */
    public AvailableTrain withDiner(Boolean withDiner) {
        this.withDiner = withDiner;
        return this;
    }

    @JsonAdapter(FastFiltersEnum.Adapter.class)
    public enum FastFiltersEnum {
        /**
         * Each constant carries its exact wire string. The constant name may change freely, but
         * changing the string changes what is read and written.
         */
        HAS_ADDITIONAL_MEALS("HAS_ADDITIONAL_MEALS"),
        HAS_BAGGAGE_PLACES_IN_BAGGAGE_ROOM("HAS_BAGGAGE_PLACES_IN_BAGGAGE_ROOM"),
        IS_HIGH_SPEED("IS_HIGH_SPEED"),
        HAS_SEATS_FOR_PASSENGERS_WITH_ANIMALS("HAS_SEATS_FOR_PASSENGERS_WITH_ANIMALS"),
        HAS_SEATS_FOR_PASSENGERS_WITH_CHILD("HAS_SEATS_FOR_PASSENGERS_WITH_CHILD"),
        HAS_MEALS("HAS_MEALS"),
        IS_COMPANY("IS_COMPANY"),
        HAS_GUARANTEED_FEE_REFUND_SERVICE("HAS_GUARANTEED_FEE_REFUND_SERVICE"),
        HAS_BAGGAGE_PLACES_FOR_ANIMALS("HAS_BAGGAGE_PLACES_FOR_ANIMALS"),
        IS_SAPSAN("IS_SAPSAN"),
        IS_LASTOCHKA("IS_LASTOCHKA");

        /**
         * Set only by the constructor, always from a literal, so it is never null.
         */
        private String value;

        FastFiltersEnum(String value) {
            this.value = value;
        }

        /**
         * Linear, case-sensitive match on the wire string. An unknown string or null returns null
         * instead of throwing, so an unrecognised value from the server becomes a null element in
         * the list.
         */
        public static FastFiltersEnum fromValue(String value) {
            for (FastFiltersEnum e : values()) {
                if (String.valueOf(e.value).equals(value)) {
                    return e;
                }
            }
            return null;
        }

        public String getValue() {
            return value;
        }

        public static class Adapter extends TypeAdapter<FastFiltersEnum> {
            @Override
            public void write(JsonWriter jsonWriter, FastFiltersEnum enumeration) throws IOException {
                // Writes the wire string, not the constant name, so the output is exactly what
                // fromValue accepts.
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public FastFiltersEnum read(JsonReader jsonReader) throws IOException {
                // nextString also accepts a JSON number and returns its text, so 5 is looked up as
                // "5" and yields null. An object or array here throws IllegalStateException.
                return FastFiltersEnum.fromValue(String.valueOf(jsonReader.nextString()));
            }
        }

        /**
         * Returns the wire string, so logging and string concatenation show the same text as the
         * JSON.
         */
        @Override
        public String toString() {
            return String.valueOf(value);
        }
    }

    /**
     * Same rules as FastFiltersEnum: exact wire strings, null-safe adapter, and null for unknown
     * values.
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

        /**
         * Unknown or null input returns null, as in FastFiltersEnum.fromValue.
         */
        public static LuggageTypesEnum fromValue(String value) {
            for (LuggageTypesEnum e : values()) {
                if (String.valueOf(e.value).equals(value)) {
                    return e;
                }
            }
            return null;
        }

        public String getValue() {
            return value;
        }

        public static class Adapter extends TypeAdapter<LuggageTypesEnum> {
            @Override
            public void write(JsonWriter jsonWriter, LuggageTypesEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public LuggageTypesEnum read(JsonReader jsonReader) throws IOException {
                return LuggageTypesEnum.fromValue(String.valueOf(jsonReader.nextString()));
            }
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }
    }

    /**
     * Same rules as FastFiltersEnum. Each string must stay identical to what the other side sends,
     * letter for letter, or that value reads as null.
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

        /**
         * Unknown or null input returns null, as in FastFiltersEnum.fromValue.
         */
        public static TrainServicesEnum fromValue(String value) {
            for (TrainServicesEnum e : values()) {
                if (String.valueOf(e.value).equals(value)) {
                    return e;
                }
            }
            return null;
        }

        public String getValue() {
            return value;
        }

        public static class Adapter extends TypeAdapter<TrainServicesEnum> {
            @Override
            public void write(JsonWriter jsonWriter, TrainServicesEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public TrainServicesEnum read(JsonReader jsonReader) throws IOException {
                return TrainServicesEnum.fromValue(String.valueOf(jsonReader.nextString()));
            }
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }
    }
}
