/*
 * Describes one price group of seats as a Gson-mapped model: a ticket price and commission fee
 * with their minimum and maximum bounds, the seat numbers sold at that price, the SeatType entries
 * that classify those seats, and the seat numbers that cannot be refunded. Every field starts as
 * null and can be set through a plain setter or a chainable method that returns this. The three
 * list fields share one pattern: an add method creates an ArrayList on first use, while the list
 * setter and its chainable twin keep the given list as is. equals, hashCode and toString cover all
 * nine fields in the same order.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SeatsPrice {
    @SerializedName("ticketPrice")
    private Double ticketPrice = null;

    @SerializedName("commissionFee")
    private Double commissionFee = null;

    /**
     * The four bounds are set independently; nothing in this class relates them to each other or
     * to ticketPrice and commissionFee.
     */
    @SerializedName("minTicketPrice")
    private Double minTicketPrice = null;

    @SerializedName("maxTicketPrice")
    private Double maxTicketPrice = null;

    @SerializedName("minCommissionFee")
    private Double minCommissionFee = null;

    @SerializedName("maxCommissionFee")
    private Double maxCommissionFee = null;

    /**
     * Numbers of seats that have this price.
     */
    @SerializedName("numbers")
    private List<String> numbers = null;

    /**
     * Types of seats
     */
    @SerializedName("seatTypes")
    private List<SeatType> seatTypes = null;

    /**
     * Non-refundable seat numbers
     */
    @SerializedName("nonRefundableNumbers")
    private List<String> nonRefundableNumbers = null;

    public Double getTicketPrice() {
        return ticketPrice;
    }

    public void setTicketPrice(Double ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    public Double getCommissionFee() {
        return commissionFee;
    }

    public void setCommissionFee(Double commissionFee) {
        this.commissionFee = commissionFee;
    }

    public Double getMinTicketPrice() {
        return minTicketPrice;
    }

    public void setMinTicketPrice(Double minTicketPrice) {
        this.minTicketPrice = minTicketPrice;
    }

    public Double getMaxTicketPrice() {
        return maxTicketPrice;
    }

    public void setMaxTicketPrice(Double maxTicketPrice) {
        this.maxTicketPrice = maxTicketPrice;
    }

    public Double getMinCommissionFee() {
        return minCommissionFee;
    }

    public void setMinCommissionFee(Double minCommissionFee) {
        this.minCommissionFee = minCommissionFee;
    }

    public Double getMaxCommissionFee() {
        return maxCommissionFee;
    }

    public void setMaxCommissionFee(Double maxCommissionFee) {
        this.maxCommissionFee = maxCommissionFee;
    }

    /**
     * Numbers of seats that have this price.
     *
     * @return numbers
     **/
    public List<String> getNumbers() {
        return numbers;
    }

    public void setNumbers(List<String> numbers) {
        this.numbers = numbers;
    }

    /**
     * Lazily creates the numbers list, so calling this on a new object or one parsed without
     * numbers starts a list holding just this item; a list passed in earlier through setNumbers
     * receives the item itself, and the add throws UnsupportedOperationException if that list does
     * not support adding.
     */
    public SeatsPrice addNumbersItem(String numbersItem) {
        if (this.numbers == null) {
            this.numbers = new ArrayList<String>();
        }
        this.numbers.add(numbersItem);
        return this;
    }

    /**
     * Replaces the list reference rather than merging, so items added before are dropped from this
     * object.
     */
    public SeatsPrice numbers(List<String> numbers) {
        this.numbers = numbers;
        return this;
    }

    /**
     * Types of seats
     *
     * @return seatTypes
     **/
    public List<SeatType> getSeatTypes() {
        return seatTypes;
    }

    public void setSeatTypes(List<SeatType> seatTypes) {
        this.seatTypes = seatTypes;
    }

    /**
     * Same lazy creation as addNumbersItem; each SeatType is held by reference, so changing it
     * afterwards also changes what this price group reports.
     */
    public SeatsPrice addSeatTypesItem(SeatType seatTypesItem) {
        if (this.seatTypes == null) {
            this.seatTypes = new ArrayList<SeatType>();
        }
        this.seatTypes.add(seatTypesItem);
        return this;
    }

    public SeatsPrice seatTypes(List<SeatType> seatTypes) {
        this.seatTypes = seatTypes;
        return this;
    }

    /**
     * Non-refundable seat numbers
     *
     * @return nonRefundableNumbers
     **/
    public List<String> getNonRefundableNumbers() {
        return nonRefundableNumbers;
    }

    public void setNonRefundableNumbers(List<String> nonRefundableNumbers) {
        this.nonRefundableNumbers = nonRefundableNumbers;
    }

    /**
     * Nothing ties nonRefundableNumbers to numbers: an item added here need not appear in numbers,
     * and duplicates are kept because the backing ArrayList accepts them.
     */
    public SeatsPrice addNonRefundableNumbersItem(String nonRefundableNumbersItem) {
        if (this.nonRefundableNumbers == null) {
            this.nonRefundableNumbers = new ArrayList<String>();
        }
        this.nonRefundableNumbers.add(nonRefundableNumbersItem);
        return this;
    }

    public SeatsPrice nonRefundableNumbers(List<String> nonRefundableNumbers) {
        this.nonRefundableNumbers = nonRefundableNumbers;
        return this;
    }


    /**
     * Each chainable setter returns the same instance, so new
     * SeatsPrice().ticketPrice(100.0).commissionFee(5.0) yields one object with both fields set.
     */
    public SeatsPrice ticketPrice(Double ticketPrice) {
        this.ticketPrice = ticketPrice;
        return this;
    }

    public SeatsPrice commissionFee(Double commissionFee) {
        this.commissionFee = commissionFee;
        return this;
    }

    public SeatsPrice minTicketPrice(Double minTicketPrice) {
        this.minTicketPrice = minTicketPrice;
        return this;
    }

    public SeatsPrice maxTicketPrice(Double maxTicketPrice) {
        this.maxTicketPrice = maxTicketPrice;
        return this;
    }

    public SeatsPrice minCommissionFee(Double minCommissionFee) {
        this.minCommissionFee = minCommissionFee;
        return this;
    }

    public SeatsPrice maxCommissionFee(Double maxCommissionFee) {
        this.maxCommissionFee = maxCommissionFee;
        return this;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SeatsPrice seatsPrice = (SeatsPrice) o;
        // Lists compare element by element in order, so the same seat numbers in a different order
        // make two groups unequal; Double fields compare through Double.equals, under which 0.0
        // and -0.0 differ.
        return Objects.equals(this.ticketPrice, seatsPrice.ticketPrice) &&
                Objects.equals(this.commissionFee, seatsPrice.commissionFee) &&
                Objects.equals(this.minTicketPrice, seatsPrice.minTicketPrice) &&
                Objects.equals(this.maxTicketPrice, seatsPrice.maxTicketPrice) &&
                Objects.equals(this.minCommissionFee, seatsPrice.minCommissionFee) &&
                Objects.equals(this.maxCommissionFee, seatsPrice.maxCommissionFee) &&
                Objects.equals(this.numbers, seatsPrice.numbers) &&
                Objects.equals(this.seatTypes, seatsPrice.seatTypes) &&
                Objects.equals(this.nonRefundableNumbers, seatsPrice.nonRefundableNumbers);
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, keeping equal objects at equal hash
        // codes; a field changed while the object is a HashSet element or HashMap key leaves it
        // stored under its old hash, where lookups no longer find it.
        return Objects.hash(ticketPrice, commissionFee, minTicketPrice, maxTicketPrice, minCommissionFee, maxCommissionFee, numbers, seatTypes, nonRefundableNumbers);
    }


    @Override
    public String toString() {

        // The nested seatTypes list prints each SeatType's own multi-line form, which
        // toIndentedString pushes four spaces deeper.
        return "class SeatsPrice {\n" +
                "    ticketPrice: " + toIndentedString(ticketPrice) + "\n" +
                "    commissionFee: " + toIndentedString(commissionFee) + "\n" +
                "    minTicketPrice: " + toIndentedString(minTicketPrice) + "\n" +
                "    maxTicketPrice: " + toIndentedString(maxTicketPrice) + "\n" +
                "    minCommissionFee: " + toIndentedString(minCommissionFee) + "\n" +
                "    maxCommissionFee: " + toIndentedString(maxCommissionFee) + "\n" +
                "    numbers: " + toIndentedString(numbers) + "\n" +
                "    seatTypes: " + toIndentedString(seatTypes) + "\n" +
                "    nonRefundableNumbers: " + toIndentedString(nonRefundableNumbers) + "\n" +
                "}";
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

}
