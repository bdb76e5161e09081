/*
 * Groups the complex routes found between a departure city and an arrival city, with each field
 * bound by Gson to its JSON key. Routes collect in a list that stays null until the first
 * addAvailableComplexRoutesItem call creates an ArrayList, or until a list is supplied through the
 * chaining method or setter. Each route's own toString output is nested inside this one's, one
 * indent level deeper per level.
 */
package com.evvotia.mticketing.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AvailableComplexRoutes {
    /**
     * The city is kept as a plain string, and nothing here checks it against arrivalCity.
     */
    @SerializedName("departureCity")
    private String departureCity = null;

    @SerializedName("arrivalCity")
    private String arrivalCity = null;

    @SerializedName("availableComplexRoutes")
    private List<AvailableComplexRoute> availableComplexRoutes = null;

    /**
     * Each nesting level adds four spaces: a route's train lines, already indented once inside the
     * route, get a second indent here.
     */
    private static String toIndentedString(Object object) {
        if (object == null) {
            return "null";
        }
        return object.toString().replace("\n", "\n    ");
    }

    /**
     * If the field was set to a caller's list, the route is appended to that same list object.
     */
    public AvailableComplexRoutes addAvailableComplexRoutesItem(AvailableComplexRoute availableComplexRoute) {
        if (this.availableComplexRoutes == null) {
            this.availableComplexRoutes = new ArrayList<>();
        }
        this.availableComplexRoutes.add(availableComplexRoute);
        return this;
    }

    public AvailableComplexRoutes arrivalCity(String arrivalCity) {
        this.arrivalCity = arrivalCity;
        return this;
    }

    /**
     * Replaces the stored reference without copying, so the caller and this object share one list.
     */
    public AvailableComplexRoutes availableComplexRoutes(List<AvailableComplexRoute> availableComplexRoutes) {
        this.availableComplexRoutes = availableComplexRoutes;
        return this;
    }

    public AvailableComplexRoutes departureCity(String departureCity) {
        this.departureCity = departureCity;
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
        AvailableComplexRoutes other = (AvailableComplexRoutes) obj;
        // All three fields are compared null-safely, and the route list comparison is
        // order-sensitive.
        if (!Objects.equals(this.departureCity, other.departureCity) || !Objects.equals(this.arrivalCity, other.arrivalCity) || !Objects.equals(this.availableComplexRoutes, other.availableComplexRoutes)) {
            equal = false;
        }
        return equal;
    }

    public String getArrivalCity() {
        return this.arrivalCity;
    }

    public List<AvailableComplexRoute> getAvailableComplexRoutes() {
        return this.availableComplexRoutes;
    }

    public String getDepartureCity() {
        return this.departureCity;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.departureCity, this.arrivalCity, this.availableComplexRoutes);
    }

    public void setArrivalCity(String arrivalCity) {
        this.arrivalCity = arrivalCity;
    }

    public void setAvailableComplexRoutes(List<AvailableComplexRoute> availableComplexRoutes) {
        this.availableComplexRoutes = availableComplexRoutes;
    }

    public void setDepartureCity(String departureCity) {
        this.departureCity = departureCity;
    }

    @Override
    public String toString() {
        return "class AvailableComplexRoutes {\n    departureCity: " + toIndentedString(this.departureCity) + "\n    arrivalCity: " + toIndentedString(this.arrivalCity) + "\n    availableComplexRoutes: " + toIndentedString(this.availableComplexRoutes) + "\n}";
    }
}
