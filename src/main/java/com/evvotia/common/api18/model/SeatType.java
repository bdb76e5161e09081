/*
 * Holds one seat category and the seat numbers that belong to it, as a Gson-mapped model whose
 * JSON keys come from the SerializedName annotations. TypeEnum lists the categories, and its
 * nested Adapter, attached through JsonAdapter, makes Gson read and write each constant as its
 * string value. Objects are filled by Gson, by plain setters or by chainable methods that return
 * this, and equals, hashCode and toString all cover the same two fields.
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

public class SeatType {
    @SerializedName("type")
    private TypeEnum type = null;

    @SerializedName("numbers")
    private List<String> numbers = null;

    /**
     * Type of seat
     */
    @JsonAdapter(TypeEnum.Adapter.class)
    public enum TypeEnum {
        /**
         * Each constant's wire value is spelled exactly like its own name, so fromValue and
         * valueOf accept the same text for every constant listed here.
         */
        UP_PLACE("UP_PLACE"),
        DOWN_PLACE("DOWN_PLACE"),
        UP_SIDE("UP_SIDE"),
        DOWN_SIDE("DOWN_SIDE"),
        UP_NEAR_WC("UP_NEAR_WC"),
        DOWN_NEAR_WC("DOWN_NEAR_WC"),
        UP_SIDE_NEAR_WC("UP_SIDE_NEAR_WC"),
        DOWN_SIDE_NEAR_WC("DOWN_SIDE_NEAR_WC"),
        NEAR_TABLE("NEAR_TABLE"),
        NEAR_PLAYGROUND("NEAR_PLAYGROUND"),
        NEAR_TABLE_AND_PLAYGROUND("NEAR_TABLE_AND_PLAYGROUND"),
        NOT_NEAR_TABLE("NOT_NEAR_TABLE"),
        NOT_BY_WINDOW("NOT_BY_WINDOW"),
        SINGLE("SINGLE"),
        SECTION("SECTION"),
        FOLDING("FOLDING"),
        OTHER("OTHER"),
        NEAR_PETS_SEAT("NEAR_PETS_SEAT"),
        WITH_PETS("WITH_PETS"),
        WITH_CHILD("WITH_CHILD"),
        MOTHER_WITH_BABY("MOTHER_WITH_BABY"),
        NEAR_TABLE_FORWARD("NEAR_TABLE_FORWARD"),
        NEAR_TABLE_BACKWARD("NEAR_TABLE_BACKWARD"),
        NO_TABLE_FORWARD("NO_TABLE_FORWARD"),
        NO_TABLE_BACKWARD("NO_TABLE_BACKWARD"),
        NO_WINDOW_FORWARD("NO_WINDOW_FORWARD"),
        NO_WINDOW_BACKWARD("NO_WINDOW_BACKWARD");

        private String value;

        TypeEnum(String value) {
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
         * Scans the constants in declaration order and returns the first whose value equals text;
         * text that matches none, including null, yields null rather than an exception.
         */
        public static TypeEnum fromValue(String text) {
            for (TypeEnum b : TypeEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }

        public static class Adapter extends TypeAdapter<TypeEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final TypeEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public TypeEnum read(final JsonReader jsonReader) throws IOException {
                // Reads the token as a string and maps it through fromValue, so an unrecognised
                // string in the JSON leaves the field null instead of failing the parse.
                String value = jsonReader.nextString();
                return TypeEnum.fromValue(String.valueOf(value));
            }
        }
    }

    /**
     * Type of seat
     *
     * @return type
     **/
    public TypeEnum getType() {
        return type;
    }

    public void setType(TypeEnum type) {
        this.type = type;
    }

    /**
     * Numbers of seats with this type
     *
     * @return numbers
     **/
    public List<String> getNumbers() {
        return numbers;
    }

    public void setNumbers(List<String> numbers) {
        this.numbers = numbers;
    }

    /**
     * Creates the list on first use, so a new SeatType, or one parsed without numbers, can still
     * take items one at a time; returns this so calls can be chained.
     */
    public SeatType addNumbersItem(String numbersItem) {
        if (this.numbers == null) {
            this.numbers = new ArrayList<String>();
        }
        this.numbers.add(numbersItem);
        return this;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show through
     * getNumbers.
     */
    public SeatType numbers(List<String> numbers) {
        this.numbers = numbers;
        return this;
    }


    public SeatType type(TypeEnum type) {
        this.type = type;
        return this;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means an instance is never equal to an
        // object of a subclass, and the cast below cannot fail.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SeatType seatType = (SeatType) o;
        return Objects.equals(this.type, seatType.type) &&
                Objects.equals(this.numbers, seatType.numbers);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, numbers);
    }


    @Override
    public String toString() {

        return "class SeatType {\n" +
                "    type: " + toIndentedString(type) + "\n" +
                "    numbers: " + toIndentedString(numbers) + "\n" +
                "}";
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        // Shifts every line after the first by four spaces so a nested object's multi-line
        // toString lines up under its field label; for example "a\nb" becomes "a\n    b".
        return o.toString().replace("\n", "\n    ");
    }

}
