/*
 * Describes seat-search criteria: which filters are on for range, location, layer and gender,
 * their values, and the passenger count. One constructor infers criteria from seats already picked
 * in a wagon, deriving the seat number range and a location kind from the wagon type. The other
 * takes chosen values and keeps only those that the given SeatsParams marks as displayed. The
 * default constructor leaves every filter off with one passenger.
 */
package com.evvotia.mticketing.domain.models;

import com.evvotia.mticketing.domain.models.to50.WagonModel;

import java.io.Serializable;
import java.util.Set;

public class PassageSearchModel implements Serializable {

    public boolean isRangeSelected = false;
    public boolean isLocationSelected = false;
    public boolean isLayerSelected = false;
    public boolean isGenderSelected = false;

    public SeatsParams.Location location;
    public SeatsParams.Layer layer;
    public SeatsParams.GenderOption gender;

    public int passengersCount = 1;
    public int rangeMin;
    public int rangeMax;

    public PassageSearchModel() {
    }

    /**
     * Returns early on a null set or type, keeping the defaults, including one passenger. Each
     * non-null seat id must parse as an integer, or parseInt throws a NumberFormatException; if
     * there are no non-null seats, the range stays at MAX_VALUE and MIN_VALUE. isRangeSelected is
     * never set here.
     */
    public PassageSearchModel(Set<com.evvotia.mticketing.domain.models.to50.PassageModel> passages, WagonModel.Type type, int passengersCount) {
        if (passages == null) return;
        if (type == null) return;

        rangeMin = Integer.MAX_VALUE;
        rangeMax = Integer.MIN_VALUE;

        if (type == WagonModel.Type.RESERVED) {
            Boolean isOneSection = true;
            int section = Integer.MIN_VALUE;
            Boolean isSide = false;

            for (com.evvotia.mticketing.domain.models.to50.PassageModel passage : passages) {
                if (passage == null) continue;
                rangeMin = Math.min(rangeMin, Integer.parseInt(passage.getPassageId()));
                rangeMax = Math.max(rangeMax, Integer.parseInt(passage.getPassageId()));
                // MIN_VALUE marks that no section has been seen yet; the first seat records its
                // section, and any later different section clears isOneSection.
                if (section == Integer.MIN_VALUE) {
                    section = passage.getSectionNum();
                } else if (section != passage.getSectionNum()) {
                    isOneSection = false;
                }
                if (passage.getSeatDescription() != null && passage.getSeatDescription().contains("боковое")) {
                    isSide = true;
                }
            }

            // Example: seats in one section, one of them described as side, give
            // RESERVED_ONE_SECTION; seats across several sections with none on the side give
            // RESERVED_NOT_SIDE.
            if (isOneSection) {
                if (isSide) {
                    location = SeatsParams.Location.RESERVED_ONE_SECTION;
                } else {
                    location = SeatsParams.Location.ONE_COMPARTMENT;
                }
            } else {
                if (isSide) {
                    location = SeatsParams.Location.ANYHOW;
                } else {
                    location = SeatsParams.Location.RESERVED_NOT_SIDE;
                }
            }

            // Every branch above sets location, so only a count of at most 8 decides the flag.
            if (location != null && passengersCount <= 8) {
                isLocationSelected = true;
            }

        } else if (type == WagonModel.Type.COUPE
                || type == WagonModel.Type.SOFT
                || type == WagonModel.Type.LUX) {
            Boolean isOneCoupe = true;
            int coupe = Integer.MIN_VALUE;
            for (com.evvotia.mticketing.domain.models.to50.PassageModel passage : passages) {
                if (passage == null) continue;
                rangeMin = Math.min(rangeMin, Integer.parseInt(passage.getPassageId()));
                rangeMax = Math.max(rangeMax, Integer.parseInt(passage.getPassageId()));
                if (coupe == Integer.MIN_VALUE) {
                    coupe = passage.getCoupeNum();
                } else if (coupe != passage.getCoupeNum()) {
                    isOneCoupe = false;
                }
            }
            // Seats in several compartments leave location null and the flag off; one compartment
            // also needs at most 4 passengers, so 5 passengers still leave it off.
            if (isOneCoupe) {
                location = SeatsParams.Location.ONE_COMPARTMENT;
            }
            if (location != null && passengersCount <= 4) {
                isLocationSelected = true;
            }
        } else {
            for (com.evvotia.mticketing.domain.models.to50.PassageModel passage : passages) {
                if (passage == null) continue;
                rangeMin = Math.min(rangeMin, Integer.parseInt(passage.getPassageId()));
                rangeMax = Math.max(rangeMax, Integer.parseInt(passage.getPassageId()));
            }
            isLocationSelected = false;
        }

        this.passengersCount = passengersCount;
    }

    /**
     * A null params returns at once with the defaults. Each displayed option sets its flag and
     * copies its value as given, null included; hidden options keep their flag false, so min and
     * max matter only when displayRange is true.
     */
    public PassageSearchModel(SeatsParams params, int min, int max, int passengersCount, SeatsParams.Location location,
                              SeatsParams.Layer layer, SeatsParams.GenderOption gender) {
        if (params == null) return;

        if (params.displayRange) {
            isRangeSelected = true;
            this.rangeMin = min;
            this.rangeMax = max;
        }
        if (params.displayLocations) {
            isLocationSelected = true;
            this.location = location;
        }
        if (params.displayLayers) {
            isLayerSelected = true;
            this.layer = layer;
        }
        if (params.displayGenderOptions) {
            isGenderSelected = true;
            this.gender = gender;
        }

        this.passengersCount = passengersCount;
    }
}
