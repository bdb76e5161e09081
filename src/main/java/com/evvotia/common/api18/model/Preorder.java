/*
 * Carries a preorder for Gson: a one-way flag, the route segments, the passengers, the customer
 * and two agreement flags. Each list can be set in two ways: by handing over a whole list, or by
 * adding one item at a time. Both ways write to the same field, so mixing them appends to whatever
 * list is already held. equals, hashCode and toString cover the same six fields. Each flag has
 * both an is-prefixed and a get-prefixed getter that return the same field.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Preorder
 */
public class Preorder {
    @SerializedName("oneWayTrip")
    private Boolean oneWayTrip = null;

    /**
     * Stays null until a list is assigned or the first segment is added, so callers of getSegments
     * must allow for null as well as for an empty list. The same holds for passengers.
     */
    @SerializedName("segments")
    private List<PreorderRouteSegment> segments = null;

    @SerializedName("passengers")
    private List<PreorderPassenger> passengers = null;

    @SerializedName("customer")
    private Customer customer = null;

    @SerializedName("agreementForBuying")
    private Boolean agreementForBuying = null;

    @SerializedName("agreementForAds")
    private Boolean agreementForAds = null;

    /**
     * Creates the ArrayList on first use, then appends. Duplicates and null items are accepted and
     * kept in call order. No copy is made, so if a list was passed to passengers(...) earlier, the
     * item goes into that caller's list.
     */
    public Preorder addPassengersItem(PreorderPassenger passengersItem) {
        if (this.passengers == null) {
            this.passengers = new ArrayList<>();
        }
        this.passengers.add(passengersItem);
        return this;
    }

    /**
     * Uses the same lazy creation as addPassengersItem: after two calls on a fresh Preorder,
     * segments holds those two items in call order.
     */
    public Preorder addSegmentsItem(PreorderRouteSegment segmentsItem) {
        if (this.segments == null) {
            this.segments = new ArrayList<>();
        }
        this.segments.add(segmentsItem);
        return this;
    }

    public Preorder agreementForAds(Boolean agreementForAds) {
        this.agreementForAds = agreementForAds;
        return this;
    }

    public Preorder agreementForBuying(Boolean agreementForBuying) {
        this.agreementForBuying = agreementForBuying;
        return this;
    }

    public Preorder customer(Customer customer) {
        this.customer = customer;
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
        Preorder preorder = (Preorder) o;
        // Lists are compared with List.equals, so order matters: the same passengers in a
        // different order make two preorders unequal. A null list is also not equal to an empty
        // one.
        return Objects.equals(this.oneWayTrip, preorder.oneWayTrip) &&
                Objects.equals(this.segments, preorder.segments) &&
                Objects.equals(this.passengers, preorder.passengers) &&
                Objects.equals(this.customer, preorder.customer) &&
                Objects.equals(this.agreementForBuying, preorder.agreementForBuying) &&
                Objects.equals(this.agreementForAds, preorder.agreementForAds);
    }

    /**
     * Get customer
     *
     * @return customer
     **/
    public Customer getCustomer() {
        return customer;
    }

    /**
     * Пассажиры
     *
     * @return passengers
     **/
    public List<PreorderPassenger> getPassengers() {
        return passengers;
    }

    /**
     * Сегменты
     *
     * @return segments
     **/
    public List<PreorderRouteSegment> getSegments() {
        return segments;
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares. The list hashes depend on element order
        // and on the elements' own hashCode, so adding an item changes the result.
        return Objects.hash(oneWayTrip, segments, passengers, customer, agreementForBuying, agreementForAds);
    }

    /**
     * Get agreementForAds
     *
     * @return agreementForAds
     **/
    public Boolean isAgreementForAds() {
        return agreementForAds;
    }

    /**
     * Get agreementForBuying
     *
     * @return agreementForBuying
     **/
    public Boolean isAgreementForBuying() {
        return agreementForBuying;
    }

    /**
     * Get oneWayTrip
     *
     * @return oneWayTrip
     **/
    public Boolean isOneWayTrip() {
        return oneWayTrip;
    }

    public Preorder oneWayTrip(Boolean oneWayTrip) {
        this.oneWayTrip = oneWayTrip;
        return this;
    }

    /**
     * Stores the reference as given, with no copy, so later changes to that list from either side
     * show up here. Passing null returns the field to its unset state.
     */
    public Preorder passengers(List<PreorderPassenger> passengers) {
        this.passengers = passengers;
        return this;
    }

    public Preorder segments(List<PreorderRouteSegment> segments) {
        this.segments = segments;
        return this;
    }

    public void setAgreementForAds(Boolean agreementForAds) {
        this.agreementForAds = agreementForAds;
    }

    public void setAgreementForBuying(Boolean agreementForBuying) {
        this.agreementForBuying = agreementForBuying;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public void setOneWayTrip(Boolean oneWayTrip) {
        this.oneWayTrip = oneWayTrip;
    }

    public void setPassengers(List<PreorderPassenger> passengers) {
        this.passengers = passengers;
    }

    public void setSegments(List<PreorderRouteSegment> segments) {
        this.segments = segments;
    }

    @Override
    public String toString() {
        // Nested segments, passengers and the customer print through their own toString, and
        // toIndentedString shifts their extra lines into this block.
        return "class Preorder {\n" +
                "    oneWayTrip: " + toIndentedString(oneWayTrip) + "\n" +
                "    segments: " + toIndentedString(segments) + "\n" +
                "    passengers: " + toIndentedString(passengers) + "\n" +
                "    customer: " + toIndentedString(customer) + "\n" +
                "    agreementForBuying: " + toIndentedString(agreementForBuying) + "\n" +
                "    agreementForAds: " + toIndentedString(agreementForAds) + "\n" +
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
        // Indents every line after the first by four spaces, so a multi-line nested dump stays
        // visually inside this object's braces.
        return o.toString().replace("\n", "\n    ");
    }

    // Bean getters, so Kotlin callers can also assign these flags by their plain names.
    public Boolean getOneWayTrip() {
        return oneWayTrip;
    }

    public Boolean getAgreementForAds() {
        return agreementForAds;
    }

    public Boolean getAgreementForBuying() {
        return agreementForBuying;
    }
}
