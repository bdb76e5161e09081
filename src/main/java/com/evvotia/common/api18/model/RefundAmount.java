/*
 * Breaks down a refund into an overall amount and a fee, one nested part per service kind
 * (tickets, insurances, luggage, pet transport, meals), and a total of a separate type. Every
 * field maps to a JSON key through Gson and starts as null. Fields are filled through chaining
 * methods that return this or through void setters. No method here computes or checks one value
 * from another; each is stored exactly as given. equals and hashCode go down into the nested
 * objects through their own equals and hashCode.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class RefundAmount {
    /**
     * Boxed Double. Nothing in this class ties it to fee, to the service parts or to total.
     */
    @SerializedName("amount")
    private Double amount = null;

    @SerializedName("fee")
    private Double fee = null;

    /**
     * The six service fields share the same nested type, one object per service kind, each null
     * when that kind is absent.
     */
    @SerializedName("tickets")
    private RefundServices tickets = null;

    @SerializedName("insurances")
    private RefundServices insurances = null;

    @SerializedName("extraHandLuggage")
    private RefundServices extraHandLuggage = null;

    @SerializedName("luggageInBaggageRoom")
    private RefundServices luggageInBaggageRoom = null;

    @SerializedName("petTransportation")
    private RefundServices petTransportation = null;

    @SerializedName("meals")
    private RefundServices meals = null;

    /**
     * Uses a different nested type from the six service fields, and none of the setters keep it in
     * sync with them.
     */
    @SerializedName("total")
    private RefundServiceAmount total = null;

    /**
     * Indents every line after the first by four spaces, so a nested object's multi-line toString
     * sits under its field label here.
     */
    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }

    public RefundAmount amount(Double amount) {
        this.amount = amount;
        return this;
    }

    /**
     * Exact-class check first. The nested service and total objects are then compared through
     * their own equals, so the result depends on how those types define equality.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RefundAmount refundAmount = (RefundAmount) o;
        return Objects.equals(this.amount, refundAmount.amount) &&
                Objects.equals(this.fee, refundAmount.fee) &&
                Objects.equals(this.tickets, refundAmount.tickets) &&
                Objects.equals(this.insurances, refundAmount.insurances) &&
                Objects.equals(this.extraHandLuggage, refundAmount.extraHandLuggage) &&
                Objects.equals(this.luggageInBaggageRoom, refundAmount.luggageInBaggageRoom) &&
                Objects.equals(this.petTransportation, refundAmount.petTransportation) &&
                Objects.equals(this.meals, refundAmount.meals) &&
                Objects.equals(this.total, refundAmount.total);
    }

    public RefundAmount extraHandLuggage(RefundServices extraHandLuggage) {
        this.extraHandLuggage = extraHandLuggage;
        return this;
    }

    public RefundAmount fee(Double fee) {
        this.fee = fee;
        return this;
    }

    /**
     * Get amount
     *
     * @return amount
     **/
    public Double getAmount() {
        return amount;
    }

    /**
     * Get extraHandLuggage
     *
     * @return extraHandLuggage
     **/
    public RefundServices getExtraHandLuggage() {
        return extraHandLuggage;
    }

    /**
     * Get fee
     *
     * @return fee
     **/
    public Double getFee() {
        return fee;
    }

    /**
     * Get insurances
     *
     * @return insurances
     **/
    public RefundServices getInsurances() {
        return insurances;
    }

    /**
     * Get luggageInBaggageRoom
     *
     * @return luggageInBaggageRoom
     **/
    public RefundServices getLuggageInBaggageRoom() {
        return luggageInBaggageRoom;
    }

    /**
     * Get meals
     *
     * @return meals
     **/
    public RefundServices getMeals() {
        return meals;
    }

    /**
     * Get petTransportation
     *
     * @return petTransportation
     **/
    public RefundServices getPetTransportation() {
        return petTransportation;
    }

    /**
     * Get tickets
     *
     * @return tickets
     **/
    public RefundServices getTickets() {
        return tickets;
    }

    /**
     * Get total
     *
     * @return total
     **/
    public RefundServiceAmount getTotal() {
        return total;
    }

    /**
     * Uses all nine fields, including the hashes of the nested objects, so changing a nested
     * object after it is stored in a hash-based collection changes this object's hash too.
     */
    @Override
    public int hashCode() {
        return Objects.hash(amount, fee, tickets, insurances, extraHandLuggage, luggageInBaggageRoom, petTransportation, meals, total);
    }

    public RefundAmount insurances(RefundServices insurances) {
        this.insurances = insurances;
        return this;
    }

    public RefundAmount luggageInBaggageRoom(RefundServices luggageInBaggageRoom) {
        this.luggageInBaggageRoom = luggageInBaggageRoom;
        return this;
    }

    public RefundAmount meals(RefundServices meals) {
        this.meals = meals;
        return this;
    }

    public RefundAmount petTransportation(RefundServices petTransportation) {
        this.petTransportation = petTransportation;
        return this;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setExtraHandLuggage(RefundServices extraHandLuggage) {
        this.extraHandLuggage = extraHandLuggage;
    }

    public void setFee(Double fee) {
        this.fee = fee;
    }

    public void setInsurances(RefundServices insurances) {
        this.insurances = insurances;
    }

    public void setLuggageInBaggageRoom(RefundServices luggageInBaggageRoom) {
        this.luggageInBaggageRoom = luggageInBaggageRoom;
    }

    public void setMeals(RefundServices meals) {
        this.meals = meals;
    }

    public void setPetTransportation(RefundServices petTransportation) {
        this.petTransportation = petTransportation;
    }

    public void setTickets(RefundServices tickets) {
        this.tickets = tickets;
    }

    public void setTotal(RefundServiceAmount total) {
        this.total = total;
    }

    public RefundAmount tickets(RefundServices tickets) {
        this.tickets = tickets;
        return this;
    }

    /**
     * Nested parts print through their own toString, with each of their lines indented four more
     * spaces under the label, for example "    tickets: class ... {" followed by deeper-indented
     * lines.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class RefundAmount {\n");

        sb.append("    amount: ").append(toIndentedString(amount)).append("\n");
        sb.append("    fee: ").append(toIndentedString(fee)).append("\n");
        sb.append("    tickets: ").append(toIndentedString(tickets)).append("\n");
        sb.append("    insurances: ").append(toIndentedString(insurances)).append("\n");
        sb.append("    extraHandLuggage: ").append(toIndentedString(extraHandLuggage)).append("\n");
        sb.append("    luggageInBaggageRoom: ").append(toIndentedString(luggageInBaggageRoom)).append("\n");
        sb.append("    petTransportation: ").append(toIndentedString(petTransportation)).append("\n");
        sb.append("    meals: ").append(toIndentedString(meals)).append("\n");
        sb.append("    total: ").append(toIndentedString(total)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Stores the given total as-is and returns this. The total is not derived from amount, fee or
     * the service parts.
     */
    public RefundAmount total(RefundServiceAmount total) {
        this.total = total;
        return this;
    }

}
