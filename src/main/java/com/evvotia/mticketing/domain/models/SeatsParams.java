/*
 * Holds the seat-selection options offered for a booking. There are four criteria: location,
 * storey, berth layer and gender. Each has a display flag, default false, and a final list of
 * allowed values that starts empty, so callers fill the lists in place rather than replacing them.
 * A seat limit and an optional seat range complete the model. Two enums provide static converters
 * from other models' enums, and both fall back to their "any" value when the input is null or has
 * no counterpart.
 */
package com.evvotia.mticketing.domain.models;

import com.evvotia.mticketing.domain.models.fromhessiantorefactor.SeatLayoutEnum;
import com.evvotia.mticketing.domain.models.to50.PassageModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SeatsParams implements Serializable {

    public enum Location {
        ANYHOW, ONE_COMPARTMENT,
        RESERVED_NOT_SIDE,
        RESERVED_ONE_SECTION,
        ONE_SECTION,
        SAME_ROW,
        NEAR_TABLE,
        NOT_NEAR_TABLE,
        FOLDING_SEAT,
        WITH_PETS,
        NEAR_PETS_SEAT,
        WITH_CHILD,
        MOTHER_WITH_BABY;

        /**
         * Compares the input by identity against each SeatLayoutEnum constant in turn and returns
         * the Location with the same name. For example, SeatLayoutEnum.SAME_ROW gives SAME_ROW.
         * Null, and any constant without a branch here, gives ANYHOW, so a newly added Location is
         * never produced unless a branch is also added for it.
         */
        public static Location fromPassageSeatType(SeatLayoutEnum psType) {
            // The explicit null check keeps a missing layout on the ANYHOW default.
            if (psType == null) {
                return ANYHOW;
            }
            if (psType == SeatLayoutEnum.ANYHOW) {
                return ANYHOW;
            }
            if (psType == SeatLayoutEnum.ONE_COMPARTMENT) {
                return ONE_COMPARTMENT;
            }
            if (psType == SeatLayoutEnum.RESERVED_NOT_SIDE) {
                return RESERVED_NOT_SIDE;
            }
            if (psType == SeatLayoutEnum.RESERVED_ONE_SECTION) {
                return RESERVED_ONE_SECTION;
            }
            if (psType == SeatLayoutEnum.ONE_SECTION) {
                return ONE_SECTION;
            }
            if (psType == SeatLayoutEnum.SAME_ROW) {
                return SAME_ROW;
            }
            if (psType == SeatLayoutEnum.NEAR_TABLE) {
                return NEAR_TABLE;
            }
            if (psType == SeatLayoutEnum.NOT_NEAR_TABLE) {
                return NOT_NEAR_TABLE;
            }
            if (psType == SeatLayoutEnum.FOLDING_SEAT) {
                return FOLDING_SEAT;
            }
            if (psType == SeatLayoutEnum.WITH_PETS) {
                return WITH_PETS;
            }
            if (psType == SeatLayoutEnum.NEAR_PETS_SEAT) {
                return NEAR_PETS_SEAT;
            }
            if (psType == SeatLayoutEnum.WITH_CHILD) {
                return WITH_CHILD;
            }
            if (psType == SeatLayoutEnum.MOTHER_WITH_BABY) {
                return MOTHER_WITH_BABY;
            }
            return ANYHOW;
        }
    }

    public enum Storey {
        ANY, FIRST, SECOND
    }

    public enum Layer {
        ANY,
        UPPER_1, UPPER_2, UPPER_3, UPPER_4,
        LOWER_1, LOWER_2, LOWER_3, LOWER_4,
        UPPER_1_LOWER_1,
        UPPER_1_LOWER_2,
        UPPER_1_LOWER_3,
        UPPER_2_LOWER_1,
        UPPER_2_LOWER_2,
        UPPER_3_LOWER_1
    }

    public enum GenderOption {
        ANY,
        MIXED,
        MALE,
        FEMALE;

        /**
         * A switch on a null enum throws NullPointerException, which is why null is handled first
         * and returns ANY. The MIXED, MALE and FEMALE types map to the options of the same name,
         * and every other type falls to ANY through the default branch.
         */
        public static GenderOption fromPassageType(PassageModel.Type type) {
            if (type == null) {
                return ANY;
            }
            switch (type) {
                case MIXED:
                    return MIXED;
                case MALE:
                    return MALE;
                case FEMALE:
                    return FEMALE;
                default:
                    return ANY;
            }
        }

    }

    public boolean displayLocations = false;

    /**
     * The list is final, so it can be cleared or filled but never swapped for a different list.
     */
    public final List<Location> availableLocations = new ArrayList<>();

    public boolean displayStoreys = false;

    public final List<Storey> availableStoreys = new ArrayList<>();

    public boolean displayLayers = false;

    public final List<Layer> availableLayers = new ArrayList<>();

    public boolean displayGenderOptions = false;

    public final List<GenderOption> availableGenderOptions = new ArrayList<>();

    /**
     * Stays 0 unless a caller assigns it.
     */
    public int maxSeatsToSelect;

    public boolean displayRange;

    /**
     * May be null. Nothing here keeps it consistent with displayRange.
     */
    public WagonSeatsRangeModel seatsRange;

    /**
     * Lists the same eleven fields in an order that differs from their declaration order.
     */
    @Override
    public String toString() {
        return "SeatsParams{" +
                "availableGenderOptions=" + availableGenderOptions +
                ", maxSeatsToSelect=" + maxSeatsToSelect +
                ", displayRange=" + displayRange +
                ", seatsRange=" + seatsRange +
                ", displayLocations=" + displayLocations +
                ", availableLocations=" + availableLocations +
                ", displayStoreys=" + displayStoreys +
                ", availableStoreys=" + availableStoreys +
                ", displayLayers=" + displayLayers +
                ", availableLayers=" + availableLayers +
                ", displayGenderOptions=" + displayGenderOptions +
                '}';
    }
}
