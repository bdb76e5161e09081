/*
 * Identifies a passenger's document by type, number and issuing country, with values fixed after
 * construction. Equality and hashing use all three fields, so one number under two types or two
 * countries counts as two documents.
 */
package com.evvotia.mticketing.domain.models;

import java.io.Serializable;

public class PassengerDocument implements Serializable {
    private Type type;
    private String id;
    private String foreignDocumentCountry;

    public enum Type {
        PASSPORT,
        BIRTH_CERTIFICATE,
        PASSPORT_FOREIGN,
        FOREIGN_DOCUMENT,
        PASSPORT_SEAMAN,
        MILITARY_DOCUMENT,
    }

    /**
     * Fills in a default country, so a document built this way equals one built with that country
     * given explicitly.
     */
    public PassengerDocument(Type type, String id) {
        this.type = type;
        this.id = id;
        this.foreignDocumentCountry = "RUS";
    }

    public PassengerDocument(Type type, String id, String foreignDocumentCountry) {
        this.type = type;
        this.id = id;
        this.foreignDocumentCountry = foreignDocumentCountry;
    }

    public PassengerDocument(PassengerDocument passengerDocument) {
        this.type = passengerDocument.type;
        this.id = passengerDocument.id;
        this.foreignDocumentCountry = passengerDocument.foreignDocumentCountry;
    }

    @Override
    public boolean equals(Object passengerDocument) {
        // Accepts subclasses through instanceof. This object's type and id must be non-null, or a
        // NullPointerException follows; the country compares null-safely, with two nulls matching.
        if (passengerDocument == null) {
            return false;
        }

        if (!(passengerDocument instanceof PassengerDocument)) {
            return false;
        }

        PassengerDocument that = (PassengerDocument) passengerDocument;

        return this.type.equals(that.type) &&
                this.id.equals(that.id) && (
                (this.foreignDocumentCountry == null && that.foreignDocumentCountry == null) ||
                    (this.foreignDocumentCountry != null &&
                    this.foreignDocumentCountry.equals(that.foreignDocumentCountry))
                );
    }

    public String getForeignDocumentCountry() {
        return foreignDocumentCountry;
    }

    public String getId() {
        return id;
    }

    public Type getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Combines id, country and type with the usual multiply-by-31 step, treating a null field
        // as 0.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (foreignDocumentCountry != null ? foreignDocumentCountry.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The country is left out of this text.
        return "PassengerDocument{"
                + "type=" + type
                + ", id='" + id
                + '\'' + '}';
    }
}
