package com.evvotia.common.domain.models;

import java.io.Serializable;

/**
 * A document is identified by type, id and issuing country. All three take part in equals and
 * hashCode, but toString prints only type and id.
 */
public class PassengerDocument implements Serializable {

    public enum Type {
        /**
         * Паспорт РФ
         */
        PASSPORT,
        /**
         * Свидетельство о рождении
         */
        BIRTH_CERTIFICATE,
        /**
         * Заграничный паспорт
         */
        PASSPORT_FOREIGN,
        /**
         * Иностранный документ
         */
        FOREIGN_DOCUMENT,
        /**
         * Паспорт моряка
         */
        PASSPORT_SEAMAN,
        /**
         * Военный билет
         */
        MILITARY_DOCUMENT,
        /**
         * Военно-офицерское удостоверение личности
         */
        MILITARY_CARD,
        /**
         * Медицинское свидетельство о рождении
         */
        MEDICAL_BIRTH_CERTIFICATE,
        /**
         * Справка об утере паспорта
         */
        PASSPORT_LOSS_CERTIFICATE,
        /**
         * Паспорт СССР
         */
        USSR_PASSPORT,
        /**
         * Удостоверение личности лица без гражданства
         */
        IDENTITY_CARD_OF_STATELESS_PERSON,
        /**
         * Вид на жительство
         */
        RESIDENCE_PERMIT,
        /**
         * Удостоверение беженца в РФ
         */
        REFUGEE_IDENTITY,
        /**
         * Свидетельство на возвращение в государства СНГ
         */
        RETURN_TO_CIS_CERTIFICATE,
        /**
         * Свидетельство о предоставлении временного убежища на территории РФ
         */
        CERTIFICATE_OF_TEMPORARY_ASYLUM,
        /**
         * Справка об освобождении из мест лишения свободы
         */
        PRISONER_CERTIFICATE,
        /**
         * Удостоверение личности осужденного
         */
        CONVICTED_PERSON_IDENTITY,
        /**
         * Справка, выдаваемая иностранному гражданину для следования в дипломатическое представительство
         */
        CERTIFICATE_ISSUED_FOR_A_FOREIGN_CITIZEN_GOING_TO_DIPLOMATIC_OFFICE,
        /**
         * Временное удостоверение личности гражданина РФ
         */
        RUSSIAN_TEMPORARY_IDENTITY_CARD,
        /**
         * Иной документ иностранного гражданина, признаваемый в РФ
         */
        ANOTHER_DOCUMENT_OF_A_FOREIGN_CITIZEN_RECOGNIZED_IN_THE_RUSSIAN_FEDERATION,
        /**
         * Удостоверение личности иностранного гражданина/лица без гражданства
         */
        ACKNOWLEDGMENT_OF_IDENTITY_OF_A_FOREIGN_CITIZEN_OR_STATELESS_PERSON,
        /**
         * Паспорт дипломата
         */
        PASSPORT_DIPLOMAT,
        /**
         * Служебный паспорт
         */
        PASSPORT_SERVICE
    }

    private Type type;
    private String id;
    //страна документа, по умолчанию "RUS"
    private String foreignDocumentCountry;

    /**
     * Only this constructor applies the default country. The other two keep whatever country is
     * passed, including null.
     */
    public PassengerDocument(Type type, String id) {
        this.type = type;
        this.id = id;
        foreignDocumentCountry = "RUS";
    }

    public PassengerDocument(Type type, String id, String foreignDocumentCountry) {
        this.type = type;
        this.id = id;
        this.foreignDocumentCountry = foreignDocumentCountry;
    }

    /**
     * Type is an enum and the other fields are strings, so the copy is independent of the source
     * and equals it.
     */
    public PassengerDocument(PassengerDocument pd) {
        this.type = pd.type;
        this.id = pd.id;
        this.foreignDocumentCountry = pd.foreignDocumentCountry;
    }

    public Type getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getForeignDocumentCountry() {
        return foreignDocumentCountry;
    }

    @Override
    public boolean equals(Object o) {
        // Uses isInstance, so a subclass instance can equal a PassengerDocument. This object's
        // type and id must be non-null or the comparison throws NullPointerException. Country may
        // be null on either side, and two null countries match.
        if (o == null) {
            return false;
        }
        if (!PassengerDocument.class.isInstance(o)) {
            return false;
        }
        PassengerDocument cp = (PassengerDocument) o;
        if (this.type.equals(cp.type) && this.id.equals(cp.id) &&
                (((this.foreignDocumentCountry == null) && (cp.foreignDocumentCountry == null))
                        || ((this.foreignDocumentCountry != null) && (this.foreignDocumentCountry.equals(cp.foreignDocumentCountry))))
                ) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, with nulls counted as 0, so equal
        // documents always hash alike.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (foreignDocumentCountry != null ? foreignDocumentCountry.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The country is omitted, so two documents can print the same yet be unequal.
        return "PassengerDocument{" +
                "type=" + type +
                ", id='" + id + '\'' +
                '}';
    }
}
