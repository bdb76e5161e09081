/*
 * Describes the seat-selection options for one wagon. It holds a cap on seats to pick, an optional
 * seat range, and four option groups (locations, storeys, layers and gender options). Each group
 * has its own display flag and a list of allowed values. The flags start false and the lists start
 * empty, so callers fill them after construction. Two companion converters map external passage
 * enums into the local ones, falling back to ANY or ANYHOW.
 */
package com.evvotia.common.domain.models

import com.evvotia.common.domain.models.fromhessiantorefactor.SeatLayoutEnum
import com.evvotia.common.domain.models.to50.PassageModel
import java.io.Serializable

class SeatsParams : Serializable {

    enum class GenderOption {
        ANY,
        MIXED,
        MALE,
        FEMALE;

        companion object {
            /**
             * Anything other than MIXED, MALE or FEMALE, including null, returns ANY; for example,
             * null gives ANY.
             */
            fun fromPassageType(type: PassageModel.Type?): GenderOption {
                return when (type) {
                    PassageModel.Type.MIXED -> MIXED
                    PassageModel.Type.MALE -> MALE
                    PassageModel.Type.FEMALE -> FEMALE
                    else -> ANY
                }
            }
        }
    }

    enum class Layer {
        ANY,
        UPPER_1,
        UPPER_2,
        UPPER_3,
        UPPER_4,
        LOWER_1,
        LOWER_2,
        LOWER_3,
        LOWER_4,
        UPPER_1_LOWER_1,
        UPPER_1_LOWER_2,
        UPPER_1_LOWER_3,
        UPPER_2_LOWER_1,
        UPPER_2_LOWER_2,
        UPPER_3_LOWER_1
    }

    enum class Location {
        ANYHOW,
        ONE_COMPARTMENT,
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
        MOTHER_WITH_BABY,
        FORWARD,
        BACKWARD;

        companion object {
            /**
             * Maps each listed layout to the constant of the same name. Null, or any layout
             * without its own branch, returns ANYHOW rather than failing.
             */
            fun fromPassageSeatType(layout: SeatLayoutEnum?): Location {
                return when (layout) {
                    SeatLayoutEnum.ANYHOW -> ANYHOW
                    SeatLayoutEnum.ONE_COMPARTMENT -> ONE_COMPARTMENT
                    SeatLayoutEnum.RESERVED_NOT_SIDE -> RESERVED_NOT_SIDE
                    SeatLayoutEnum.RESERVED_ONE_SECTION -> RESERVED_ONE_SECTION
                    SeatLayoutEnum.ONE_SECTION -> ONE_SECTION
                    SeatLayoutEnum.SAME_ROW -> SAME_ROW
                    SeatLayoutEnum.NEAR_TABLE -> NEAR_TABLE
                    SeatLayoutEnum.NOT_NEAR_TABLE -> NOT_NEAR_TABLE
                    SeatLayoutEnum.FOLDING_SEAT -> FOLDING_SEAT
                    SeatLayoutEnum.WITH_PETS -> WITH_PETS
                    SeatLayoutEnum.NEAR_PETS_SEAT -> NEAR_PETS_SEAT
                    SeatLayoutEnum.WITH_CHILD -> WITH_CHILD
                    SeatLayoutEnum.MOTHER_WITH_BABY -> MOTHER_WITH_BABY
                    SeatLayoutEnum.FORWARD -> FORWARD
                    SeatLayoutEnum.BACKWARD -> BACKWARD
                    else -> ANYHOW
                }
            }
        }
    }

    enum class Storey {
        ANY,
        FIRST,
        SECOND
    }

    /**
     * Starts at zero, so a caller that never sets it leaves a cap of zero seats.
     */
    var maxSeatsToSelect: Int = 0
    var displayRange: Boolean = false
    /**
     * Null until assigned; nothing here ties it to displayRange.
     */
    var seatsRange: WagonSeatsRangeModel? = null
    var displayLocations: Boolean = false
    /**
     * These lists are val, so their references never change, but their contents are mutable and
     * must be filled in place.
     */
    val availableLocations: MutableList<Location> = ArrayList()
    var displayStoreys: Boolean = false
    val availableStoreys: MutableList<Storey> = ArrayList()
    var displayLayers: Boolean = false
    val availableLayers: MutableList<Layer> = ArrayList()
    var displayGenderOptions: Boolean = false
    val availableGenderOptions: MutableList<GenderOption> = ArrayList()

    /**
     * Lists availableGenderOptions first, ahead of the field order, and prints seatsRange through
     * its own toString.
     */
    override fun toString(): String {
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
                '}'
    }
}
