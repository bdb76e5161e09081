/*
 * Describes a passage by id, gender type, floor and two price forms. Identity rests on the id
 * alone: equals and hashCode ignore type, floor and prices, so a set of passages removes
 * duplicates by id.
 */
package com.evvotia.common.domain.models;

import java.io.Serializable;

public class PassageModel implements Serializable {

    /**
     * Leaves type and floor null and both prices 0.
     */
    public PassageModel(String passageId){
        this.passageId = passageId;
    }

    public enum Floor {
        UPPER, LOWER, UNDEFINED
    }

    public enum Type {
        MALE, FEMALE, MIXED, ENTIRE
    }

    private String passageId;
    private Floor floor;
    private Type type;
    private double price;
    private int priceInt;

    /**
     * Drops one trailing non-digit character from the id, e.g. "12a" becomes "12" and "12" stays,
     * so a suffixed id and the bare number compare equal; "12ab" only loses the "b". An empty id
     * throws StringIndexOutOfBoundsException and a null id throws NullPointerException.
     */
    public PassageModel(String passageId, Type type, Floor floor, double price, int priceInt) {
        if(!Character.isDigit(passageId.charAt(passageId.length()-1))) {
            this.passageId = passageId.substring(0, passageId.length() - 1);
        }else{
            this.passageId = passageId;
        }
        this.type = type;
        this.price = price;
        this.priceInt = priceInt;
        this.floor = floor;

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
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null) return false;
        if (getClass() != object.getClass()) return false;

        PassageModel passageModel = (PassageModel) object;
        if (!passageId.equals(passageModel.passageId)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return passageId != null ? passageId.hashCode() : 0;
    }

    /**
     * Prints the id and type only; floor and prices are left out.
     */
    @Override
    public String toString() {
        return "PassageModel{" +
                "passageId='" + passageId + '\'' +
                ", type='" + type + '\'' +
                '}';
    }

}
