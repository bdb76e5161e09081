/*
 * Holds the parsed answer about a train's wagons with free places. Gson fills the wagon list, the
 * baggage-wagon list and the list of accepted document types, matching each field by its
 * @SerializedName key. Each field starts as null and Gson writes only the keys it finds, so an
 * absent key leaves its list null rather than empty. AllowedDocsEnum turns each JSON string into a
 * constant through its own @SerializedName.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Вагоны поезда со свободными местами
 */
public class AvailableWagons {
    /**
     * Each constant's value string is identical to its name and to its JSON key. getValue and
     * toString both return that string, so a constant prints exactly as it appears in the JSON. A
     * string this enum does not name becomes a null element of the list rather than an error.
     */
    public enum AllowedDocsEnum {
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

        /**
         * Set once by the constructor; the field is not final, but no method here changes it.
         */
        private String value;

        AllowedDocsEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            // String.valueOf would give the text "null" instead of throwing if value were null,
            // but every constant passes a non-null literal.
            return String.valueOf(value);
        }
    }

    /**
     * Null, not an empty list, when the response has no availableWagons key, so callers must check
     * before iterating.
     */
    @SerializedName("availableWagons")
    private List<AvailableWagon> availableWagons = null;

    /**
     * Follows the same null rule as availableWagons and is filled independently of it, so either
     * list can be present without the other.
     */
    @SerializedName("availableBaggageWagons")
    private List<AvailableBaggageWagon> availableBaggageWagons = null;

    /**
     * May contain null elements when the server sends a document type that is missing from
     * AllowedDocsEnum.
     */
    @SerializedName("allowedDocs")
    private List<AllowedDocsEnum> allowedDocs = null;

    public List<AvailableWagon> getAvailableWagons() {
        return availableWagons;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through
     * getAvailableWagons.
     */
    public void setAvailableWagons(List<AvailableWagon> availableWagons) {
        this.availableWagons = availableWagons;
    }

    public List<AvailableBaggageWagon> getAvailableBaggageWagons() {
        return availableBaggageWagons;
    }

    public void setAvailableBaggageWagons(List<AvailableBaggageWagon> availableBaggageWagons) {
        this.availableBaggageWagons = availableBaggageWagons;
    }

    public List<AllowedDocsEnum> getAllowedDocs() {
        return allowedDocs;
    }

    public void setAllowedDocs(List<AllowedDocsEnum> allowedDocs) {
        this.allowedDocs = allowedDocs;
    }
}
