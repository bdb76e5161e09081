/*
 * A passenger document made of a number, a type and a citizenship, which Gson reads and writes
 * under those keys. TypeEnum lists the same 23 constants, in the same order, as
 * AvailableWagons.AllowedDocsEnum, but the two are separate types. A check that a document type is
 * among the allowed ones therefore has to compare by getValue or name, not by constant.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

/**
 * Документ пассажира
 */
public class Document {
    /**
     * Matching by name works only while this list and AllowedDocsEnum stay in step; for example,
     * TypeEnum.PASSPORT.getValue() and AllowedDocsEnum.PASSPORT.getValue() both return "PASSPORT".
     */
    public enum TypeEnum {
        @SerializedName("PASSPORT")
        PASSPORT("PASSPORT"),

        @SerializedName("PASSPORT_FOREIGN")
        PASSPORT_FOREIGN("PASSPORT_FOREIGN"),

        @SerializedName("BIRTH_CERTIFICATE")
        BIRTH_CERTIFICATE("BIRTH_CERTIFICATE"),

        @SerializedName("MILITARY_DOCUMENT")
        MILITARY_DOCUMENT("MILITARY_DOCUMENT"),

        @SerializedName("MILITARY_CARD")
        MILITARY_CARD("MILITARY_CARD"),

        @SerializedName("FOREIGN_DOCUMENT")
        FOREIGN_DOCUMENT("FOREIGN_DOCUMENT"),

        @SerializedName("MEDICAL_BIRTH_CERTIFICATE")
        MEDICAL_BIRTH_CERTIFICATE("MEDICAL_BIRTH_CERTIFICATE"),

        @SerializedName("PASSPORT_LOSS_CERTIFICATE")
        PASSPORT_LOSS_CERTIFICATE("PASSPORT_LOSS_CERTIFICATE"),

        @SerializedName("USSR_PASSPORT")
        USSR_PASSPORT("USSR_PASSPORT"),

        @SerializedName("IDENTITY_CARD_OF_STATELESS_PERSON")
        IDENTITY_CARD_OF_STATELESS_PERSON("IDENTITY_CARD_OF_STATELESS_PERSON"),

        @SerializedName("RESIDENCE_PERMIT")
        RESIDENCE_PERMIT("RESIDENCE_PERMIT"),

        @SerializedName("PASSPORT_SEAMAN")
        PASSPORT_SEAMAN("PASSPORT_SEAMAN"),

        @SerializedName("REFUGEE_IDENTITY")
        REFUGEE_IDENTITY("REFUGEE_IDENTITY"),

        @SerializedName("RETURN_TO_CIS_CERTIFICATE")
        RETURN_TO_CIS_CERTIFICATE("RETURN_TO_CIS_CERTIFICATE"),

        @SerializedName("CERTIFICATE_OF_TEMPORARY_ASYLUM")
        CERTIFICATE_OF_TEMPORARY_ASYLUM("CERTIFICATE_OF_TEMPORARY_ASYLUM"),

        @SerializedName("PRISONER_CERTIFICATE")
        PRISONER_CERTIFICATE("PRISONER_CERTIFICATE"),

        @SerializedName("CONVICTED_PERSON_IDENTITY")
        CONVICTED_PERSON_IDENTITY("CONVICTED_PERSON_IDENTITY"),

        @SerializedName("CERTIFICATE_ISSUED_FOR_A_FOREIGN_CITIZEN_GOING_TO_DIPLOMATIC_OFFICE")
        CERTIFICATE_ISSUED_FOR_A_FOREIGN_CITIZEN_GOING_TO_DIPLOMATIC_OFFICE("CERTIFICATE_ISSUED_FOR_A_FOREIGN_CITIZEN_GOING_TO_DIPLOMATIC_OFFICE"),

        @SerializedName("RUSSIAN_TEMPORARY_IDENTITY_CARD")
        RUSSIAN_TEMPORARY_IDENTITY_CARD("RUSSIAN_TEMPORARY_IDENTITY_CARD"),

        @SerializedName("ANOTHER_DOCUMENT_OF_A_FOREIGN_CITIZEN_RECOGNIZED_IN_THE_RUSSIAN_FEDERATION")
        ANOTHER_DOCUMENT_OF_A_FOREIGN_CITIZEN_RECOGNIZED_IN_THE_RUSSIAN_FEDERATION("ANOTHER_DOCUMENT_OF_A_FOREIGN_CITIZEN_RECOGNIZED_IN_THE_RUSSIAN_FEDERATION"),

        @SerializedName("ACKNOWLEDGMENT_OF_IDENTITY_OF_A_FOREIGN_CITIZEN_OR_STATELESS_PERSON")
        ACKNOWLEDGMENT_OF_IDENTITY_OF_A_FOREIGN_CITIZEN_OR_STATELESS_PERSON("ACKNOWLEDGMENT_OF_IDENTITY_OF_A_FOREIGN_CITIZEN_OR_STATELESS_PERSON"),

        @SerializedName("PASSPORT_DIPLOMAT")
        PASSPORT_DIPLOMAT("PASSPORT_DIPLOMAT"),

        @SerializedName("PASSPORT_SERVICE")
        PASSPORT_SERVICE("PASSPORT_SERVICE");

        private String value;

        TypeEnum(String value) {
            this.value = value;
        }

        /**
         * getValue and toString return the same string, which equals the JSON key; an unknown key
         * read from JSON yields a null type rather than an exception.
         */
        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }
    }

    /**
     * A String, so a number with letters, spaces or leading zeros keeps its exact text; no format
     * is checked here.
     */
    @SerializedName("number")
    private String number = null;

    @SerializedName("type")
    private TypeEnum type = null;

    /**
     * A plain string whose format is not checked here; it stays null when it is not set.
     */
    @SerializedName("citizenship")
    private String citizenship = null;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public TypeEnum getType() {
        return type;
    }

    public void setType(TypeEnum type) {
        this.type = type;
    }

    public String getCitizenship() {
        return citizenship;
    }

    public void setCitizenship(String citizenship) {
        this.citizenship = citizenship;
    }
}
