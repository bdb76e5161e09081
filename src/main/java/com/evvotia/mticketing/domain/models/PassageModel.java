/*
 * Describes a seat by id, placement type, floor, and price as both a double and an int. Identity
 * rests on the id alone: equals and hashCode use only passageId, so two seats with one number but
 * different prices are the same element in a set.
 */
package com.evvotia.mticketing.domain.models;

import java.io.Serializable;

public class PassageModel implements Serializable {

    private String passageId;
    private Type type;
    private Floor floor;
    private double price;
    private int priceInt;

    /**
     * Sets only the id; type and floor stay null and both prices zero.
     */
    public PassageModel(String passageId) {
        this.passageId = passageId;
    }

    /**
     * Expects a non-empty id, since charAt fails on an empty string. Only one character is cut:
     * "12" stays "12", "12M" becomes "12" and so equals seat 12, while "12AB" becomes "12A".
     */
    public PassageModel(String passageId, Type type, Floor floor, double price, int priceInt) {
        // a trailing non-digit suffix is cut off the seat number
        if (!Character.isDigit(passageId.charAt(passageId.length() - 1))) {
            this.passageId = passageId.substring(0, passageId.length() - 1);
        } else {
            this.passageId = passageId;
        }
        this.type = type;
        this.price = price;
        this.priceInt = priceInt;
        this.floor = floor;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (getClass() != other.getClass()) return false;

        PassageModel that = (PassageModel) other;
        if (!passageId.equals(that.passageId)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0.
        return passageId != null ? passageId.hashCode() : 0;
    }

    public Floor getFloor() {
        return floor;
    }

    public String getPassageId() {
        return passageId;
    }

    public double getPrice() {
        return price;
    }

    public int getPriceInt() {
        return priceInt;
    }

    public Type getType() {
        return type;
    }

    @Override
    public String toString() {
        // Floor and prices are left out of this text.
        return "PassageModel{" +
                "passageId='" + passageId + '\'' +
                ", type='" + type + '\'' +
                '}';
    }

    public enum Type {

        /**
         * подходит только мужчинам
         */
        MALE,

        /**
         * подходит только женщинам
         */
        FEMALE,

        /**
         * смешанное размещение
         */
        MIXED,

        /**
         * купе прислано целиком
         */
        ENTIRE

    }

    public enum Floor {
        UPPER,
        LOWER,
        UNDEFINED
    }
}
