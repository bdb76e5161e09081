/*
 * Describes one passenger for Gson mapping: name parts, gender, birth date, contacts, a numeric
 * id, an update timestamp, an identity document, a loyalty card, baggage and meal ticket lists,
 * and a military category with its service date. Each field is set either by a bean setter or by a
 * same-named method that returns this, so values can be chained, and the two add...Item methods
 * grow the ticket lists one entry at a time. equals, hashCode and toString each cover all fifteen
 * fields in the same order. Two nested enums, for gender and military category, carry their own
 * Gson adapters that map constants to upper-case wire strings.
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

public class Passenger {
    /**
     * All fields start null; SerializedName ties each one to a JSON key spelled exactly like the
     * field.
     */
    @SerializedName("lastName")
    private String lastName = null;
    @SerializedName("firstName")
    private String firstName = null;
    @SerializedName("middleName")
    private String middleName = null;
    @SerializedName("gender")
    private GenderEnum gender = null;
    /**
     * A Joda LocalDate holds a calendar date with no time of day or zone, unlike the DateTime
     * fields updateTime and militaryServiceDate.
     */
    @SerializedName("birthDate")
    private LocalDate birthDate = null;
    @SerializedName("email")
    private String email = null;
    @SerializedName("phone")
    private String phone = null;
    /**
     * Boxed Long, so an absent id is null rather than 0.
     */
    @SerializedName("id")
    private Long id = null;
    @SerializedName("updateTime")
    private DateTime updateTime = null;
    @SerializedName("document")
    private Document document = null;
    @SerializedName("card")
    private LoyaltyCard card = null;
    /**
     * Both ticket lists are stored by reference as given, and the add...Item methods append into
     * that same list.
     */
    @SerializedName("baggageTickets")
    private List<BaggageTicket> baggageTickets = null;
    @SerializedName("mealTickets")
    private List<MealTicket> mealTickets = null;
    @SerializedName("militaryCategory")
    private MilitaryCategoryEnum militaryCategory = null;
    @SerializedName("militaryServiceDate")
    private DateTime militaryServiceDate = null;

    /**
     * Shifts every line after the first right by four spaces, so nested multi-line values print
     * indented under their label; null prints as null.
     */
    private String toIndentedString(Object o) {
        if (o == null) return "null";
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Returns this, so new Passenger().addBaggageTicketsItem(a).addBaggageTicketsItem(b) leaves a
     * list holding a, then b.
     */
    public Passenger addBaggageTicketsItem(BaggageTicket item) {
        // Lazily creates the list on the first add; until then getBaggageTickets returns null, not
        // an empty list.
        if (this.baggageTickets == null) {
            this.baggageTickets = new ArrayList();
        }
        this.baggageTickets.add(item);
        return this;
    }

    public Passenger addMealTicketsItem(MealTicket item) {
        // Same lazy creation as for baggage tickets; the two lists are independent of each other.
        if (this.mealTickets == null) {
            this.mealTickets = new ArrayList();
        }
        this.mealTickets.add(item);
        return this;
    }

    /**
     * Replaces any list built up by addBaggageTicketsItem; passing null restores the initial
     * state, so the next add starts a new list.
     */
    public Passenger baggageTickets(List<BaggageTicket> baggageTickets) {
        this.baggageTickets = baggageTickets;
        return this;
    }

    public Passenger birthDate(LocalDate birthDate) {
        this.birthDate = birthDate;
        return this;
    }

    public Passenger card(LoyaltyCard card) {
        this.card = card;
        return this;
    }

    public Passenger document(Document document) {
        this.document = document;
        return this;
    }

    public Passenger email(String email) {
        this.email = email;
        return this;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class check, so a subclass instance is never equal to a Passenger.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Passenger root = (Passenger) obj;
        // Compares all fifteen fields null-safely; because id and updateTime are both included,
        // two records with the same id but different update times are unequal.
        if (!Objects.equals(this.lastName, root.lastName) || !Objects.equals(this.firstName, root.firstName) || !Objects.equals(this.middleName, root.middleName) || !Objects.equals(this.gender, root.gender) || !Objects.equals(this.birthDate, root.birthDate) || !Objects.equals(this.email, root.email) || !Objects.equals(this.phone, root.phone) || !Objects.equals(this.id, root.id) || !Objects.equals(this.updateTime, root.updateTime) || !Objects.equals(this.document, root.document) || !Objects.equals(this.card, root.card) || !Objects.equals(this.baggageTickets, root.baggageTickets) || !Objects.equals(this.mealTickets, root.mealTickets) || !Objects.equals(this.militaryCategory, root.militaryCategory) || !Objects.equals(this.militaryServiceDate, root.militaryServiceDate)) {
            return false;
        }
        return true;
    }

    public Passenger firstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public Passenger gender(GenderEnum gender) {
        this.gender = gender;
        return this;
    }

    public List<BaggageTicket> getBaggageTickets() {
        return this.baggageTickets;
    }

    public LocalDate getBirthDate() {
        return this.birthDate;
    }

    public LoyaltyCard getCard() {
        return this.card;
    }

    public Document getDocument() {
        return this.document;
    }

    public String getEmail() {
        return this.email;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public GenderEnum getGender() {
        return this.gender;
    }

    public Long getId() {
        return this.id;
    }

    public String getLastName() {
        return this.lastName;
    }

    public List<MealTicket> getMealTickets() {
        return this.mealTickets;
    }

    public String getMiddleName() {
        return this.middleName;
    }

    public MilitaryCategoryEnum getMilitaryCategory() {
        return this.militaryCategory;
    }

    public DateTime getMilitaryServiceDate() {
        return this.militaryServiceDate;
    }

    public String getPhone() {
        return this.phone;
    }

    public DateTime getUpdateTime() {
        return this.updateTime;
    }

    public int hashCode() {
        // Built from the same fifteen fields as equals, so equal passengers hash alike; changing
        // any field, including the contents of a ticket list, changes the hash.
        return Objects.hash(new Object[]{this.lastName, this.firstName, this.middleName, this.gender, this.birthDate, this.email, this.phone, this.id, this.updateTime, this.document, this.card, this.baggageTickets, this.mealTickets, this.militaryCategory, this.militaryServiceDate});
    }

    public Passenger id(Long id) {
        this.id = id;
        return this;
    }

    public Passenger lastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    /**
     * Replacing the list drops items added earlier; later addMealTicketsItem calls append to the
     * list passed here.
     */
    public Passenger mealTickets(List<MealTicket> mealTickets) {
        this.mealTickets = mealTickets;
        return this;
    }

    public Passenger middleName(String middleName) {
        this.middleName = middleName;
        return this;
    }

    public Passenger militaryCategory(MilitaryCategoryEnum militaryCategory) {
        this.militaryCategory = militaryCategory;
        return this;
    }

    public Passenger militaryServiceDate(DateTime militaryServiceDate) {
        this.militaryServiceDate = militaryServiceDate;
        return this;
    }

    public Passenger phone(String phone) {
        this.phone = phone;
        return this;
    }

    public void setBaggageTickets(List<BaggageTicket> baggageTickets) {
        this.baggageTickets = baggageTickets;
    }

    public void setBirthDate(LocalDate birthDate) {
        this.birthDate = birthDate;
    }

    public void setCard(LoyaltyCard card) {
        this.card = card;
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

    public void setId(Long id) {
        this.id = id;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMealTickets(List<MealTicket> mealTickets) {
        this.mealTickets = mealTickets;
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

    public void setUpdateTime(DateTime updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Prints one labelled line per field in declaration order; nested values go through
     * toIndentedString so their inner lines are indented.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class Passenger {\n");
        sb.append("    lastName: ").append(toIndentedString(this.lastName)).append("\n");
        sb.append("    firstName: ").append(toIndentedString(this.firstName)).append("\n");
        sb.append("    middleName: ").append(toIndentedString(this.middleName)).append("\n");
        sb.append("    gender: ").append(toIndentedString(this.gender)).append("\n");
        sb.append("    birthDate: ").append(toIndentedString(this.birthDate)).append("\n");
        sb.append("    email: ").append(toIndentedString(this.email)).append("\n");
        sb.append("    phone: ").append(toIndentedString(this.phone)).append("\n");
        sb.append("    id: ").append(toIndentedString(this.id)).append("\n");
        sb.append("    updateTime: ").append(toIndentedString(this.updateTime)).append("\n");
        sb.append("    document: ").append(toIndentedString(this.document)).append("\n");
        sb.append("    card: ").append(toIndentedString(this.card)).append("\n");
        sb.append("    baggageTickets: ").append(toIndentedString(this.baggageTickets)).append("\n");
        sb.append("    mealTickets: ").append(toIndentedString(this.mealTickets)).append("\n");
        sb.append("    militaryCategory: ").append(toIndentedString(this.militaryCategory)).append("\n");
        sb.append("    militaryServiceDate: ").append(toIndentedString(this.militaryServiceDate)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    public Passenger updateTime(DateTime updateTime) {
        this.updateTime = updateTime;
        return this;
    }

    /**
     * Gson routes every GenderEnum value through the nested Adapter and writes MALE or FEMALE as a
     * plain string.
     */
    @JsonAdapter(GenderEnum.Adapter.class)
    public enum GenderEnum {
        MALE("MALE"),
        FEMALE("FEMALE");
        
        private String value;

        public static class Adapter extends TypeAdapter<GenderEnum> {
            public GenderEnum read(JsonReader reader) throws IOException {
                // Case-sensitive lookup: MALE maps to MALE, but male or any other text gives a
                // null gender rather than an exception.
                return GenderEnum.fromValue(String.valueOf(reader.nextString()));
            }

            public void write(JsonWriter writer, GenderEnum enumeration) throws IOException {
                // Writes the constant's value string, for example FEMALE, not its ordinal.
                writer.value(enumeration.getValue());
            }
        }

        private GenderEnum(String str) {
            this.value = str;
        }

        public String getValue() {
            return this.value;
        }

        /**
         * Returns the wire value, which here is the same as the constant name.
         */
        public String toString() {
            return String.valueOf(this.value);
        }

        public static GenderEnum fromValue(String text) {
            // Scans both constants in declaration order and returns the first whose value equals
            // text; null text returns null.
            for (GenderEnum b : values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }
    }

    /**
     * Uses the same adapter scheme as GenderEnum, over five upper-case wire values.
     */
    @JsonAdapter(MilitaryCategoryEnum.Adapter.class)
    public enum MilitaryCategoryEnum {
        NONE("NONE"),
        CONTRACTOR("CONTRACTOR"),
        CONSCRIPT("CONSCRIPT"),
        MOBILIZED("MOBILIZED"),
        CADET("CADET");
        
        private String value;

        public static class Adapter extends TypeAdapter<MilitaryCategoryEnum> {
            public MilitaryCategoryEnum read(JsonReader reader) throws IOException {
                // Text in the wrong case, such as Cadet, matches nothing and becomes a null
                // category.
                return MilitaryCategoryEnum.fromValue(String.valueOf(reader.nextString()));
            }

            public void write(JsonWriter writer, MilitaryCategoryEnum enumeration) throws IOException {
                writer.value(enumeration.getValue());
            }
        }

        private MilitaryCategoryEnum(String str) {
            this.value = str;
        }

        public String getValue() {
            return this.value;
        }

        public String toString() {
            return String.valueOf(this.value);
        }

        public static MilitaryCategoryEnum fromValue(String text) {
            // Linear scan of the five constants; when nothing matches, null input included, the
            // method falls through to null.
            for (MilitaryCategoryEnum b : values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }
    }
}
