/*
 * Describes one preorder passenger for Gson: name parts, gender, birth date, contact details, an
 * identity document, loyalty cards, tariff numbers, and a military category with its date. Two
 * nested enums map their constants to fixed wire strings through their own Gson adapters. The two
 * lists can be set whole or built item by item through add methods that create the list on first
 * use. Every field is optional and starts as null. equals, hashCode and toString cover all twelve
 * fields.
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

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * PreorderPassenger
 */
public class PreorderPassenger {
    /**
     * The name parts are free text with no checks; a middle name that is not given simply stays
     * null.
     */
    @SerializedName("lastName")
    private String lastName = null;

    @SerializedName("firstName")
    private String firstName = null;

    @SerializedName("middleName")
    private String middleName = null;

    /**
     * Пол
     */
    @JsonAdapter(GenderEnum.Adapter.class)
    public enum GenderEnum {
        /**
         * The wire strings here equal the constant names in upper case, so "MALE" parses but
         * "Male" gives null.
         */
        MALE("MALE"),
        FEMALE("FEMALE");

        private String value;

        GenderEnum(String value) {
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
         * Exact, case-sensitive lookup over the two constants. Any other text, or null, returns
         * null instead of throwing.
         */
        public static GenderEnum fromValue(String text) {
            for (GenderEnum b : GenderEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }

        public static class Adapter extends TypeAdapter<GenderEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final GenderEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public GenderEnum read(final JsonReader jsonReader) throws IOException {
                String value = jsonReader.nextString();
                return GenderEnum.fromValue(String.valueOf(value));
            }
        }
    }

    @SerializedName("gender")
    private GenderEnum gender = null;

    /**
     * A Joda LocalDate holds a calendar date with no time of day or zone, unlike
     * militaryServiceDate below, which is a full DateTime.
     */
    @SerializedName("birthDate")
    private LocalDate birthDate = null;

    @SerializedName("email")
    private String email = null;

    @SerializedName("phone")
    private String phone = null;

    @SerializedName("document")
    private Document document = null;

    /**
     * Stays null until cards are assigned or the first card is added, so readers of getCards must
     * handle null as well as an empty list.
     */
    @SerializedName("cards")
    private List<LoyaltyCard> cards = null;

    /**
     * Tariffs are held as boxed Integers. The list can contain nulls or repeats, because
     * addTariffsItem appends without any checks.
     */
    @SerializedName("tariffs")
    private List<Integer> tariffs = null;

    /**
     * Категория военнообязанного
     */
    @JsonAdapter(MilitaryCategoryEnum.Adapter.class)
    public enum MilitaryCategoryEnum {
        /**
         * NONE is an ordinary constant and differs from a null field: null means the category was
         * not given, while NONE is a value written to JSON as "NONE".
         */
        NONE("NONE"),
        CONTRACTOR("CONTRACTOR"),
        CONSCRIPT("CONSCRIPT"),
        MOBILIZED("MOBILIZED"),
        CADET("CADET");

        private String value;

        MilitaryCategoryEnum(String value) {
            this.value = value;
        }

        /**
         * Returns the first constant whose string equals text exactly. Unknown or null text gives
         * null, so lower-case input such as "cadet" finds nothing.
         */
        public static MilitaryCategoryEnum fromValue(String text) {
            for (MilitaryCategoryEnum b : MilitaryCategoryEnum.values()) {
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
         * Writes each category as its paired string and reads it back through fromValue. Unknown
         * input therefore becomes a null category rather than an error.
         */
        public static class Adapter extends TypeAdapter<MilitaryCategoryEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final MilitaryCategoryEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public MilitaryCategoryEnum read(final JsonReader jsonReader) throws IOException {
                String value = jsonReader.nextString();
                return MilitaryCategoryEnum.fromValue(String.valueOf(value));
            }
        }
    }

    @SerializedName("militaryCategory")
    private MilitaryCategoryEnum militaryCategory = null;

    /**
     * Stored as a Joda DateTime, which keeps the time of day and zone with the date, unlike the
     * date-only birthDate.
     */
    @SerializedName("militaryServiceDate")
    private DateTime militaryServiceDate = null;

    /**
     * Creates the ArrayList on first use, then appends in call order. No copy is made, so if a
     * list was passed to cards(...) earlier, the card goes into that caller's list.
     */
    public PreorderPassenger addCardsItem(LoyaltyCard cardsItem) {
        if (this.cards == null) {
            this.cards = new ArrayList<>();
        }
        this.cards.add(cardsItem);
        return this;
    }

    /**
     * Uses the same lazy creation as addCardsItem; for example,
     * addTariffsItem(3).addTariffsItem(3) on a fresh passenger leaves tariffs as [3, 3].
     */
    public PreorderPassenger addTariffsItem(Integer tariffsItem) {
        if (this.tariffs == null) {
            this.tariffs = new ArrayList<>();
        }
        this.tariffs.add(tariffsItem);
        return this;
    }

    public PreorderPassenger birthDate(LocalDate birthDate) {
        this.birthDate = birthDate;
        return this;
    }

    public PreorderPassenger cards(List<LoyaltyCard> cards) {
        this.cards = cards;
        return this;
    }

    public PreorderPassenger document(Document document) {
        this.document = document;
        return this;
    }

    public PreorderPassenger email(String email) {
        this.email = email;
        return this;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same runtime class, so a subclass instance never equals a plain
        // PreorderPassenger.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PreorderPassenger preorderPassenger = (PreorderPassenger) o;
        // Compares all twelve fields with Objects.equals. The card and tariff lists must match
        // element by element and in order, and a null list does not equal an empty one.
        return Objects.equals(this.lastName, preorderPassenger.lastName) &&
                Objects.equals(this.firstName, preorderPassenger.firstName) &&
                Objects.equals(this.middleName, preorderPassenger.middleName) &&
                Objects.equals(this.gender, preorderPassenger.gender) &&
                Objects.equals(this.birthDate, preorderPassenger.birthDate) &&
                Objects.equals(this.email, preorderPassenger.email) &&
                Objects.equals(this.phone, preorderPassenger.phone) &&
                Objects.equals(this.document, preorderPassenger.document) &&
                Objects.equals(this.cards, preorderPassenger.cards) &&
                Objects.equals(this.tariffs, preorderPassenger.tariffs) &&
                Objects.equals(this.militaryCategory, preorderPassenger.militaryCategory) &&
                Objects.equals(this.militaryServiceDate, preorderPassenger.militaryServiceDate);
    }

    public PreorderPassenger firstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public PreorderPassenger gender(GenderEnum gender) {
        this.gender = gender;
        return this;
    }

    /**
     * Дата рождения
     *
     * @return birthDate
     **/
    public LocalDate getBirthDate() {
        return birthDate;
    }

    /**
     * Get cards
     *
     * @return cards
     **/
    public List<LoyaltyCard> getCards() {
        return cards;
    }

    /**
     * Get document
     *
     * @return document
     **/
    public Document getDocument() {
        return document;
    }

    /**
     * Email пассажира
     *
     * @return email
     **/
    public String getEmail() {
        return email;
    }

    /**
     * Имя пассажира
     *
     * @return firstName
     **/
    public String getFirstName() {
        return firstName;
    }

    /**
     * Пол
     *
     * @return gender
     **/
    public GenderEnum getGender() {
        return gender;
    }

    /**
     * Фамилия пассажира
     *
     * @return lastName
     **/
    public String getLastName() {
        return lastName;
    }

    /**
     * Отчество пассажира
     *
     * @return middleName
     **/
    public String getMiddleName() {
        return middleName;
    }

    /**
     * Категория военнообязанного
     *
     * @return militaryCategory
     **/
    public MilitaryCategoryEnum getMilitaryCategory() {
        return militaryCategory;
    }

    /**
     * Get militaryServiceDate
     *
     * @return militaryServiceDate
     **/
    public DateTime getMilitaryServiceDate() {
        return militaryServiceDate;
    }

    /**
     * Телефон пассажира
     *
     * @return phone
     **/
    public String getPhone() {
        return phone;
    }

    /**
     * Get tariffs
     *
     * @return tariffs
     **/
    public List<Integer> getTariffs() {
        return tariffs;
    }

    @Override
    public int hashCode() {
        // Hashes the same twelve fields that equals compares. A passenger used as a set element or
        // map key must not be changed while stored there.
        return Objects.hash(lastName, firstName, middleName, gender, birthDate, email, phone, document, cards, tariffs, militaryCategory, militaryServiceDate);
    }

    public PreorderPassenger lastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public PreorderPassenger middleName(String middleName) {
        this.middleName = middleName;
        return this;
    }

    public PreorderPassenger militaryCategory(MilitaryCategoryEnum militaryCategory) {
        this.militaryCategory = militaryCategory;
        return this;
    }

    public PreorderPassenger militaryServiceDate(DateTime militaryServiceDate) {
        this.militaryServiceDate = militaryServiceDate;
        return this;
    }

    public PreorderPassenger phone(String phone) {
        this.phone = phone;
        return this;
    }

    public void setBirthDate(LocalDate birthDate) {
        this.birthDate = birthDate;
    }

    public void setCards(List<LoyaltyCard> cards) {
        this.cards = cards;
    }

    public void setDocument(Document document) {
        this.document = document;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(GenderEnum gender) {
        this.gender = gender;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setMilitaryCategory(MilitaryCategoryEnum militaryCategory) {
        this.militaryCategory = militaryCategory;
    }

    public void setMilitaryServiceDate(DateTime militaryServiceDate) {
        this.militaryServiceDate = militaryServiceDate;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTariffs(List<Integer> tariffs) {
        this.tariffs = tariffs;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show up
     * here. Passing null returns the field to its unset state.
     */
    public PreorderPassenger tariffs(List<Integer> tariffs) {
        this.tariffs = tariffs;
        return this;
    }

    @Override
    public String toString() {
        // Prints one field per line. The nested document, the card list and the dates go through
        // toIndentedString so their lines stay inside this block.
        return "class PreorderPassenger {\n" +
                "    lastName: " + toIndentedString(lastName) + "\n" +
                "    firstName: " + toIndentedString(firstName) + "\n" +
                "    middleName: " + toIndentedString(middleName) + "\n" +
                "    gender: " + toIndentedString(gender) + "\n" +
                "    birthDate: " + toIndentedString(birthDate) + "\n" +
                "    email: " + toIndentedString(email) + "\n" +
                "    phone: " + toIndentedString(phone) + "\n" +
                "    document: " + toIndentedString(document) + "\n" +
                "    cards: " + toIndentedString(cards) + "\n" +
                "    tariffs: " + toIndentedString(tariffs) + "\n" +
                "    militaryCategory: " + toIndentedString(militaryCategory) + "\n" +
                "    militaryServiceDate: " + toIndentedString(militaryServiceDate) + "\n" +
                "}";
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // A null field prints as the word null rather than failing on a toString call.
        if (o == null) {
            return "null";
        }
        // Indents each line after the first by four spaces, so a nested block such as "class X
        // {\n}" becomes "class X {\n    }".
        return o.toString().replace("\n", "\n    ");
    }

}
