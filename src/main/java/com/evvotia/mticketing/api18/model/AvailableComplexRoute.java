/*
 * Models one multi-train route: an ordered list of AvailableTrain entries plus two durations in
 * seconds, each bound by Gson to its JSON key. The train list starts null and is created on the
 * first addAvailableTrainsItem call. availableTrains and setAvailableTrains replace the reference
 * instead, so later adds append to whatever list was passed in. equals, hashCode and toString
 * cover all three fields.
 */
package com.evvotia.mticketing.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AvailableComplexRoute {
    @SerializedName("availableTrains")
    private List<AvailableTrain> availableTrains = null;

    /**
     * As a boxed Long, an absent "waitingInSeconds" key leaves null rather than 0.
     */
    @SerializedName("waitingInSeconds")
    private Long waitingInSeconds = null;

    @SerializedName("tripInSeconds")
    private Long tripInSeconds = null;

    /**
     * Nested train objects print with their own line breaks, so each following line gets four
     * extra spaces to stay inside this block.
     */
    private static String toIndentedString(Object object) {
        if (object == null) {
            return "null";
        }
        return object.toString().replace("\n", "\n    ");
    }

    /**
     * Appends to the existing list, creating an ArrayList first only when the field is null; for
     * example, one call on a fresh instance gives a one-element list.
     */
    public AvailableComplexRoute addAvailableTrainsItem(AvailableTrain availableTrain) {
        if (this.availableTrains == null) {
            this.availableTrains = new ArrayList<>();
        }
        this.availableTrains.add(availableTrain);
        return this;
    }

    public AvailableComplexRoute availableTrains(List<AvailableTrain> availableTrains) {
        this.availableTrains = availableTrains;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AvailableComplexRoute availableComplexRoute = (AvailableComplexRoute) obj;
        // Train lists are compared element by element, in order, through List.equals.
        if (!Objects.equals(this.availableTrains, availableComplexRoute.availableTrains) || !Objects.equals(this.waitingInSeconds, availableComplexRoute.waitingInSeconds) || !Objects.equals(this.tripInSeconds, availableComplexRoute.tripInSeconds)) {
            equal = false;
        }
        return equal;
    }

    public List<AvailableTrain> getAvailableTrains() {
        return this.availableTrains;
    }

    public Long getTripInSeconds() {
        return this.tripInSeconds;
    }

    public Long getWaitingInSeconds() {
        return this.waitingInSeconds;
    }

    @Override
    public int hashCode() {
        // Objects.hash runs over the same three fields, keeping hash codes in step with equals.
        return Objects.hash(this.availableTrains, this.waitingInSeconds, this.tripInSeconds);
    }

    public void setAvailableTrains(List<AvailableTrain> availableTrains) {
        this.availableTrains = availableTrains;
    }

    public void setTripInSeconds(Long tripInSeconds) {
        this.tripInSeconds = tripInSeconds;
    }

    public void setWaitingInSeconds(Long waitingInSeconds) {
        this.waitingInSeconds = waitingInSeconds;
    }

    @Override
    public String toString() {
        return "class AvailableComplexRoute {\n    availableTrains: " + toIndentedString(this.availableTrains) + "\n    waitingInSeconds: " + toIndentedString(this.waitingInSeconds) + "\n    tripInSeconds: " + toIndentedString(this.tripInSeconds) + "\n}";
    }

    public AvailableComplexRoute tripInSeconds(Long tripInSeconds) {
        this.tripInSeconds = tripInSeconds;
        return this;
    }

    public AvailableComplexRoute waitingInSeconds(Long waitingInSeconds) {
        this.waitingInSeconds = waitingInSeconds;
        return this;
    }
}
