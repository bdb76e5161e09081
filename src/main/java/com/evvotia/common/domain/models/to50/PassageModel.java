/*
 * Describes one seat (passage) in a wagon with its gender type, floor, prices and layout details.
 * The longer constructors normalise the seat identifier by dropping one trailing non-digit
 * character and then any leading zeros. equals and hashCode depend on that identifier alone, so
 * two models for the same seat number count as one element of a set whatever their price or type.
 * Type also maps gender options from SeatsParams onto seat types.
 */
package com.evvotia.common.domain.models.to50;

import com.evvotia.common.domain.models.SeatsParams;
import com.evvotia.common.domain.models.fromhessiantorefactor.SeatLayoutEnum;

import java.io.Serializable;
import java.util.Objects;

public class PassageModel implements Serializable {
    private int coupeNum;

    private String passageId;
    private Type type;

    private double price;
    private int priceInt;
    private double minPrice;
    private boolean isNonRefundable;

    private SeatLayoutEnum seatLayout;
    private int sectionNum;


    private String seatTypeDescription;

    public enum Floor {
        UPPER, LOWER, UNDEFINED
    }

    private Floor floor;

    public enum Type {
        MALE, FEMALE, MIXED, ENTIRE;
        /**
         * Returns the three gender types and leaves out ENTIRE; a new array is built on each call,
         * so callers may change it.
         */
        public static Type[] getGendersTypeForSelectionDialog() {
            return new Type[] {MALE, FEMALE, MIXED};
        }

        public static Type fromGenderOption(SeatsParams.GenderOption genderOption) {
            // A null option, or any constant not listed in the switch, maps to ENTIRE.
            if (genderOption == null) return ENTIRE;
            switch (genderOption) {
                case MIXED:
                    return MIXED;
                case MALE:
                    return MALE;
                case FEMALE:
                    return FEMALE;
                default:
                    return ENTIRE;
            }
        }
    }

    /**
     * Keeps passageId exactly as given, without normalising it, and leaves every other field at
     * its default: null type and floor, zero prices.
     */
    public PassageModel(String passageId) {
        this.passageId = passageId;
    }

    public PassageModel(String passageId, Type type, Floor floor, double price, int priceInt) {

        // A null or empty id throws here. When the last character is not a digit it is cut off,
        // and then leading zeros are stripped; the lookahead keeps one zero when the id is all
        // zeros. For example "037Б" becomes "37", "005" becomes "5" and "000" becomes "0".
        if (!Character.isDigit(passageId.charAt(passageId.length() - 1))) {
            this.passageId = passageId.substring(0, passageId.length() - 1);
            this.passageId = this.passageId.replaceFirst("^0+(?!$)", "");
        } else {
            this.passageId = passageId.replaceFirst("^0+(?!$)", "");
        }
        this.type = type;
        this.price = price;
        this.priceInt = priceInt;
        this.floor = floor;

        // The description defaults to an empty string rather than null, while the layout stays
        // null.
        this.seatTypeDescription = "";
        this.seatLayout = null;
    }


//    37Б - 37
//    37В - 37
//    3В - 3
//    4Б - 4
//    42Б - 42


    public PassageModel(String passageId, Type type, Floor floor, double price, int priceInt, String seatTypeDescription, SeatLayoutEnum seatLayout) {
        // Same normalisation as the shorter five-argument constructor.
        if (!Character.isDigit(passageId.charAt(passageId.length() - 1))) {
            this.passageId = passageId.substring(0, passageId.length() - 1);
            this.passageId = this.passageId.replaceFirst("^0+(?!$)", "");
        } else {
            this.passageId = passageId.replaceFirst("^0+(?!$)", "");
        }
        this.type = type;
        this.price = price;
        this.priceInt = priceInt;
        this.floor = floor;
        this.seatTypeDescription = seatTypeDescription;
        this.seatLayout = seatLayout;
    }

    public int getCoupeNum() {
        return coupeNum;
    }

    public Floor getFloor() {
        return floor;
    }

    public double getMinPrice() {
        return minPrice;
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

    public String getSeatDescription() {
        return seatTypeDescription;
    }

    public SeatLayoutEnum getSeatLayout() {
        return seatLayout;
    }

    public int getSectionNum() {
        return sectionNum;
    }

    public Type getType() {
        return type;
    }

    public boolean isNonRefundable() {
        return isNonRefundable;
    }

    public void setCoupeNum(int coupeNum) {
        this.coupeNum = coupeNum;
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public void setNonRefundable(boolean nonRefundable) {
        isNonRefundable = nonRefundable;
    }

    public void setSeatLayout(SeatLayoutEnum seatLayout) {
        this.seatLayout = seatLayout;
    }

    public void setSectionNum(int sectionNum) {
        this.sectionNum = sectionNum;
    }

    @Override
    public String toString() {
        return "PassageModel" +
                "{passageId='" + passageId + '\'' +
                ", type='" + type + '\'' +
                '}';
    }

    // Overriding equals() to compare two PassageModels
    @Override
    public boolean equals(Object o) {

        // If the object is compared with itself then return true
        if (this == o) {  return true;  }

        // A null reference is never equal
        if (o == null) { return false; }

        // Need compare with the same class
        if (getClass() != o.getClass()) {
            return false;
        }

        // typecast o to PassageModel so that we can compare data members
        PassageModel passageModel = (PassageModel) o;

        // Compare the data members and return accordingly
        if (!this.passageId.equals(passageModel.passageId)) {
            // Reached only when the ids differ. Price, type, floor and layout play no part in
            // equality. A model built by the one-argument constructor with a null id throws
            // NullPointerException on the equals call above.
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal models share a hash code.
        return Objects.hash(passageId);
    }
}
