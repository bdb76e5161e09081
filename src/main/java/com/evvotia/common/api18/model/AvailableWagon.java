/*
 * Describes one wagon offered for a trip: the wagon itself, priced seats and coupes, a seat
 * summary, passenger limits, bedding options and price, loyalty program types, how seats are
 * chosen, tariffs and a group-only flag. Gson maps each field to the JSON key in its annotation;
 * every field starts as null, so absent keys stay null. The class offers void setters, chaining
 * fluent methods that return this, and add...Item methods that create their list on first use. Two
 * nested enums carry their own Gson adapters, which write each constant as its string value and
 * read strings back through fromValue; fromValue yields null for text it does not recognise.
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
 * Информация о доступных местах и тарифах
 */

public class AvailableWagon {

    /**
     * All twelve fields are nullable reference types, and the boxed Boolean and Double getters can
     * return null, so unboxing them directly throws NullPointerException.
     */
    @SerializedName("wagon")
    private Wagon wagon = null;
    @SerializedName("availableSeats")
    private List<SeatsPrice> availableSeats = null;
    @SerializedName("availableCoupes")
    private List<Coupe> availableCoupes = null;
    @SerializedName("availableSeatsSummary")
    private SeatsSummary availableSeatsSummary = null;
    @SerializedName("passengersNumberLimits")
    private PassengersNumberLimit passengersNumberLimits = null;
    /**
     * Bedding flag and price are independent fields; nothing here checks that a price exists when
     * bedding is optional, or the reverse.
     */
    @SerializedName("beddingOptional")
    private Boolean beddingOptional = null;
    @SerializedName("beddingPrice")
    private Double beddingPrice = null;
    /**
     * Loyalty values are read one by one through AvailableLoyaltyEnum's adapter, so an
     * unrecognised string becomes a null element inside this list rather than an error.
     */
    @SerializedName("availableLoyalty")
    private List<AvailableLoyaltyEnum> availableLoyalty = null;
    @SerializedName("seatChoice")
    private SeatChoiceEnum seatChoice = null;
    /**
     * Available tariffs are plain integers, with no lookup or validation in this class.
     */
    @SerializedName("availableTariffs")
    private List<Integer> availableTariffs = null;
    @SerializedName("defaultTariffs")
    private List<DefaultTariff> defaultTariffs = null;
    @SerializedName("onlyGroupOperations")
    private Boolean onlyGroupOperations = null;

    @Override
    public String toString() {
        // Prints each of the twelve fields on its own labelled line, routing nested objects and
        // lists through toIndentedString so their inner lines stay indented under the label.
        return "class AvailableWagon {\n"
                + "    wagon: " + toIndentedString(wagon) + "\n"
                + "    availableSeats: " + toIndentedString(availableSeats) + "\n"
                + "    availableCoupes: " + toIndentedString(availableCoupes) + "\n"
                + "    availableSeatsSummary: " + toIndentedString(availableSeatsSummary) + "\n"
                + "    passengersNumberLimits: " + toIndentedString(passengersNumberLimits) + "\n"
                + "    beddingOptional: " + toIndentedString(beddingOptional) + "\n"
                + "    beddingPrice: " + toIndentedString(beddingPrice) + "\n"
                + "    availableLoyalty: " + toIndentedString(availableLoyalty) + "\n"
                + "    seatChoice: " + toIndentedString(seatChoice) + "\n"
                + "    availableTariffs: " + toIndentedString(availableTariffs) + "\n"
                + "    defaultTariffs: " + toIndentedString(defaultTariffs) + "\n"
                + "    onlyGroupOperations: " + toIndentedString(onlyGroupOperations) + "\n"
                + "}";
    }

    /**
     * Returns the word null for a null value; otherwise returns the value's text with four spaces
     * inserted after every newline. For example, [a,\nb] becomes [a,\n    b], so only continuation
     * lines shift.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Lazily creates the list and appends; duplicates and null items are kept. A list previously
     * passed to a setter is changed in place, and if that list is fixed-size, add throws
     * UnsupportedOperationException.
     */
    public AvailableWagon addAvailableCoupesItem(Coupe availableCoupesItem) {
        if (availableCoupes == null) {
            availableCoupes = new ArrayList<>();
        }
        availableCoupes.add(availableCoupesItem);
        return this;
    }

    public AvailableWagon addAvailableLoyaltyItem(AvailableLoyaltyEnum availableLoyaltyItem) {
        if (availableLoyalty == null) {
            availableLoyalty = new ArrayList<>();
        }
        availableLoyalty.add(availableLoyaltyItem);
        return this;
    }

    public AvailableWagon addAvailableSeatsItem(SeatsPrice availableSeatsItem) {
        if (availableSeats == null) {
            availableSeats = new ArrayList<>();
        }
        availableSeats.add(availableSeatsItem);
        return this;
    }

    /**
     * Appends one tariff number in insertion order; a null Integer is accepted as an element.
     */
    public AvailableWagon addAvailableTariffsItem(Integer availableTariffsItem) {
        if (availableTariffs == null) {
            availableTariffs = new ArrayList<>();
        }
        availableTariffs.add(availableTariffsItem);
        return this;
    }

    public AvailableWagon addDefaultTariffsItem(DefaultTariff defaultTariffsItem) {
        if (defaultTariffs == null) {
            defaultTariffs = new ArrayList<>();
        }
        defaultTariffs.add(defaultTariffsItem);
        return this;
    }

    /**
     * Fluent methods assign by reference and return this, so a caller can write new
     * AvailableWagon().wagon(w).beddingPrice(150.0) in one chain.
     */
    public AvailableWagon availableCoupes(List<Coupe> availableCoupes) {
        this.availableCoupes = availableCoupes;
        return this;
    }

    public AvailableWagon availableLoyalty(List<AvailableLoyaltyEnum> availableLoyalty) {
        this.availableLoyalty = availableLoyalty;
        return this;
    }

    public AvailableWagon availableSeats(List<SeatsPrice> availableSeats) {
        this.availableSeats = availableSeats;
        return this;
    }

    public AvailableWagon availableSeatsSummary(SeatsSummary availableSeatsSummary) {
        this.availableSeatsSummary = availableSeatsSummary;
        return this;
    }

    public AvailableWagon availableTariffs(List<Integer> availableTariffs) {
        this.availableTariffs = availableTariffs;
        return this;
    }

    public AvailableWagon beddingOptional(Boolean beddingOptional) {
        this.beddingOptional = beddingOptional;
        return this;
    }

    public AvailableWagon beddingPrice(Double beddingPrice) {
        this.beddingPrice = beddingPrice;
        return this;
    }

    public AvailableWagon defaultTariffs(List<DefaultTariff> defaultTariffs) {
        this.defaultTariffs = defaultTariffs;
        return this;
    }

    /**
     * Equality requires the identical runtime class and matching values in all twelve fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AvailableWagon availableWagon = (AvailableWagon) o;
        // beddingPrice is compared through Double.equals, so two NaN prices are equal while 0.0
        // and -0.0 are not. Lists compare element by element, so a null list and an empty list
        // differ.
        return Objects.equals(this.wagon, availableWagon.wagon)
                && Objects.equals(this.availableSeats, availableWagon.availableSeats)
                && Objects.equals(this.availableCoupes, availableWagon.availableCoupes)
                && Objects.equals(this.availableSeatsSummary, availableWagon.availableSeatsSummary)
                && Objects.equals(this.passengersNumberLimits, availableWagon.passengersNumberLimits)
                && Objects.equals(this.beddingOptional, availableWagon.beddingOptional)
                && Objects.equals(this.beddingPrice, availableWagon.beddingPrice)
                && Objects.equals(this.availableLoyalty, availableWagon.availableLoyalty)
                && Objects.equals(this.seatChoice, availableWagon.seatChoice)
                && Objects.equals(this.availableTariffs, availableWagon.availableTariffs)
                && Objects.equals(this.defaultTariffs, availableWagon.defaultTariffs)
                && Objects.equals(this.onlyGroupOperations, availableWagon.onlyGroupOperations);
    }

    /**
     * Коупе с доступными местами и их ценой
     *
     * @return availableCoupes
     */

    public List<Coupe> getAvailableCoupes() {
        return availableCoupes;
    }

    /**
     * Типы доступных программ лояльности: BONUS_ACCUMULATE, BONUS_SPEND, ROAD
     *
     * @return availableLoyalty
     */

    public List<AvailableLoyaltyEnum> getAvailableLoyalty() {
        return availableLoyalty;
    }

    /**
     * Доступные места и их цена
     *
     * @return availableSeats
     */

    public List<SeatsPrice> getAvailableSeats() {
        return availableSeats;
    }

    /**
     * информация о доступных местах
     *
     * @return availableSeatsSummary
     */

    public SeatsSummary getAvailableSeatsSummary() {
        return availableSeatsSummary;
    }

    /**
     * доступные тарифы
     *
     * @return availableTariffs
     */

    public List<Integer> getAvailableTariffs() {
        return availableTariffs;
    }

    /**
     * Цена за постельное белье
     *
     * @return beddingPrice
     */

    public Double getBeddingPrice() {
        return beddingPrice;
    }

    /**
     * Тарифы по умолчанию
     *
     * @return defaultTariffs
     */

    public List<DefaultTariff> getDefaultTariffs() {
        return defaultTariffs;
    }

    /**
     * Информация о лимитах пассажиров для вагона
     *
     * @return passengersNumberLimits
     */

    public PassengersNumberLimit getPassengersNumberLimits() {
        return passengersNumberLimits;
    }

    /**
     * Get seatChoice
     *
     * @return seatChoice
     */

    public SeatChoiceEnum getSeatChoice() {
        return seatChoice;
    }

    /**
     * Get wagon
     *
     * @return wagon
     */

    public Wagon getWagon() {
        return wagon;
    }

    /**
     * Hashes exactly the fields equals compares, so equal wagons share a hash code. Changing a
     * field after the wagon is put into a hash-based collection breaks lookups for it.
     */
    @Override
    public int hashCode() {
        return Objects.hash(wagon, availableSeats, availableCoupes, availableSeatsSummary, passengersNumberLimits,
                beddingOptional, beddingPrice, availableLoyalty, seatChoice, availableTariffs, defaultTariffs,
                onlyGroupOperations);
    }

    /**
     * содержит true, если постельное белье оформляется опционально
     *
     * @return beddingOptional
     */

    public Boolean isBeddingOptional() {
        // Returns the boxed flag as stored, which is null when the key was absent; writing if
        // (isBeddingOptional()) then throws NullPointerException, whereas
        // Boolean.TRUE.equals(isBeddingOptional()) treats null as false.
        return beddingOptional;
    }

    /**
     * содержит true, когда для вагона доступны только групповые операции
     *
     * @return onlyGroupOperations
     */

    public Boolean isOnlyGroupOperations() {
        // Also a boxed Boolean that may be null, so it needs the same null-aware check before use
        // in a condition.
        return onlyGroupOperations;
    }

    public AvailableWagon onlyGroupOperations(Boolean onlyGroupOperations) {
        this.onlyGroupOperations = onlyGroupOperations;
        return this;
    }

    public AvailableWagon passengersNumberLimits(PassengersNumberLimit passengersNumberLimits) {
        this.passengersNumberLimits = passengersNumberLimits;
        return this;
    }

    public AvailableWagon seatChoice(SeatChoiceEnum seatChoice) {
        this.seatChoice = seatChoice;
        return this;
    }

    /**
     * Void setters store the argument as given, without copying, for bean-style access alongside
     * the fluent methods.
     */
    public void setAvailableCoupes(List<Coupe> availableCoupes) {
        this.availableCoupes = availableCoupes;
    }

    public void setAvailableLoyalty(List<AvailableLoyaltyEnum> availableLoyalty) {
        this.availableLoyalty = availableLoyalty;
    }

    public void setAvailableSeats(List<SeatsPrice> availableSeats) {
        this.availableSeats = availableSeats;
    }

    public void setAvailableSeatsSummary(SeatsSummary availableSeatsSummary) {
        this.availableSeatsSummary = availableSeatsSummary;
    }

    public void setAvailableTariffs(List<Integer> availableTariffs) {
        this.availableTariffs = availableTariffs;
    }

    public void setBeddingOptional(Boolean beddingOptional) {
        this.beddingOptional = beddingOptional;
    }

    public void setBeddingPrice(Double beddingPrice) {
        this.beddingPrice = beddingPrice;
    }

    public void setDefaultTariffs(List<DefaultTariff> defaultTariffs) {
        this.defaultTariffs = defaultTariffs;
    }

    public void setOnlyGroupOperations(Boolean onlyGroupOperations) {
        this.onlyGroupOperations = onlyGroupOperations;
    }

    public void setPassengersNumberLimits(PassengersNumberLimit passengersNumberLimits) {
        this.passengersNumberLimits = passengersNumberLimits;
    }

    public void setSeatChoice(SeatChoiceEnum seatChoice) {
        this.seatChoice = seatChoice;
    }

    public void setWagon(Wagon wagon) {
        this.wagon = wagon;
    }

    public AvailableWagon wagon(Wagon wagon) {
        this.wagon = wagon;
        return this;
    }

    /**
     * Способ выбора мест вагона: BY_PARAMS - по параметрам, BY_SCHEME - по конкретным номерам мест, SKIP - не используется
     */
    @JsonAdapter(SeatChoiceEnum.Adapter.class)
    public enum SeatChoiceEnum {
        /**
         * Each constant's JSON string equals its own name, so getValue and toString return the
         * same text as name().
         */
        BY_PARAMS("BY_PARAMS"),

        BY_SCHEME("BY_SCHEME"),

        SKIP("SKIP");

        /**
         * Set once by the constructor and read by getValue, toString and fromValue.
         */
        private String value;

        SeatChoiceEnum(String value) {
            this.value = value;
        }

        /**
         * Scans the constants in declaration order and returns the first whose value equals text
         * exactly, with case counting. For null or unmatched text such as by_params it returns
         * null, unlike valueOf, which throws.
         */
        public static SeatChoiceEnum fromValue(String text) {
            for (SeatChoiceEnum b : SeatChoiceEnum.values()) {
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
         * Gson uses this adapter for every SeatChoiceEnum because the enum is annotated with it;
         * write emits the constant's value as a JSON string.
         */
        public static class Adapter extends TypeAdapter<SeatChoiceEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final SeatChoiceEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public SeatChoiceEnum read(final JsonReader jsonReader) throws IOException {
                // Reads the next token as a string and resolves it through fromValue, so an
                // unknown seat-choice text deserializes to a null field instead of failing.
                String value = jsonReader.nextString();
                return SeatChoiceEnum.fromValue(String.valueOf(value));
            }
        }
    }

    /**
     * Типы доступных программ лояльности
     */
    @JsonAdapter(AvailableLoyaltyEnum.Adapter.class)
    public enum AvailableLoyaltyEnum {
        /**
         * Follows the same string-valued pattern as SeatChoiceEnum: each value equals the constant
         * name.
         */
        BONUS_ACCUMULATE("BONUS_ACCUMULATE"),

        BONUS_SPEND("BONUS_SPEND"),

        ROAD("ROAD");

        private String value;

        AvailableLoyaltyEnum(String value) {
            this.value = value;
        }

        /**
         * Runs a linear, case-sensitive lookup over the three constants and returns null when none
         * matches. For example, fromValue("ROAD") gives ROAD but fromValue("road") gives null.
         */
        public static AvailableLoyaltyEnum fromValue(String text) {
            for (AvailableLoyaltyEnum b : AvailableLoyaltyEnum.values()) {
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
         * Writes the constant's value and reads strings back through fromValue; this adapter also
         * handles each element of the availableLoyalty list.
         */
        public static class Adapter extends TypeAdapter<AvailableLoyaltyEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final AvailableLoyaltyEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public AvailableLoyaltyEnum read(final JsonReader jsonReader) throws IOException {
                String value = jsonReader.nextString();
                return AvailableLoyaltyEnum.fromValue(String.valueOf(value));
            }
        }
    }
}
