/*
 * Describes one passage with its id, gender type, floor, prices, seat layout and coupe and section
 * numbers. equals and hashCode use only passageId, so models with the same id collapse into one
 * entry in a set such as PassagesInfoModel's passages. The two full constructors normalise the id
 * by dropping one trailing non-digit character. The one-argument constructor keeps the id as given
 * and leaves all other fields at their defaults. The nested Type enum maps gender options from
 * SeatsParams to passage types.
 */
package com.evvotia.mticketing.domain.models.to50;

import com.evvotia.mticketing.domain.models.SeatsParams;
import com.evvotia.mticketing.domain.models.fromhessiantorefactor.SeatLayoutEnum;

import java.io.Serializable;
import java.util.Objects;

public class PassageModel implements Serializable {

    private Floor floor;

    /**
     * coupeNum and sectionNum are not set by any constructor and stay 0 until their setters run.
     */
    private int coupeNum;

    /**
     * priceInt and price are stored exactly as passed; neither is derived from the other.
     */
    private int priceInt;
    private double price;
    /**
     * Never set by a constructor, so it stays 0.0 until setMinPrice is called.
     */
    private double minPrice;
    private Type type;
    private String passageId;
    private boolean isNonRefundable;
    private SeatLayoutEnum seatLayout;
    private String seatTypeDescription;
    private int sectionNum;

    public PassageModel(String passageId, Type type, Floor floor, double price, int priceInt, String seatTypeDescription, SeatLayoutEnum seatLayout) {
        // Only one character is stripped: "12A" becomes "12", "12AB" becomes "12A", and "12" is
        // kept. An empty id throws StringIndexOutOfBoundsException from charAt(-1).
        if (Character.isDigit(passageId.charAt(passageId.length() - 1))) {
            this.passageId = passageId;
        } else {
            this.passageId = passageId.substring(0, passageId.length() - 1);
        }
        this.type = type;
        this.price = price;
        this.priceInt = priceInt;
        this.floor = floor;

        this.seatTypeDescription = seatTypeDescription;
        this.seatLayout = seatLayout;
    }

    public PassageModel(String passageId, Type type, Floor floor, double price, int priceInt) {
        if (Character.isDigit(passageId.charAt(passageId.length() - 1))) {
            this.passageId = passageId;
        } else {
            this.passageId = passageId.substring(0, passageId.length() - 1);
        }
        this.type = type;
        this.price = price;
        this.priceInt = priceInt;
        this.floor = floor;

        // The short form sets an empty description and no layout; the layout can be supplied later
        // through setSeatLayout.
        seatTypeDescription = "";
        seatLayout = null;
    }

    public PassageModel(String passageId) {
        // The id is not normalised here, so new PassageModel("12A") does not equal a model built
        // from "12A" by the other constructors, whose id is "12".
        this.passageId = passageId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PassageModel that = (PassageModel) o;

        // Only the id is compared; prices, floor, type and layout are ignored.
        if (!passageId.equals(that.passageId)) return false;

        return true;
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

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal models always share a hash.
        return Objects.hash(passageId);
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
        return "PassageModel{" +
                "passageId='" + passageId + '\'' +
                ", type='" + type + '\'' +
                '}';
    }

    public enum Floor {
        UPPER,
        LOWER,
        UNDEFINED;
    }

    public enum Type {
        MALE,
        FEMALE,
        MIXED,
        ENTIRE;

        /**
         * Returns ENTIRE for null and for any option other than MALE, FEMALE or MIXED.
         */
        public static Type fromGenderOption(SeatsParams.GenderOption genderOption){
            if (genderOption == null)
                return ENTIRE;
            switch (genderOption) {
                case MALE:
                    return MALE;
                case FEMALE:
                    return FEMALE;
                case MIXED:
                    return MIXED;
            }
            return ENTIRE;
        }

        public static Type[] getGendersTypeForSelectionDialog(){
            // Builds a new array on each call and leaves out ENTIRE.
            return new Type[] {MALE, FEMALE, MIXED};
        }
    }

}
