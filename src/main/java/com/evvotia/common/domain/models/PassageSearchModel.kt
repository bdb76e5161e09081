/*
 * Collects seat-filter values for a passage search, and one of three constructors fills them in.
 * The first two copy the caller's choices only for the options that the given SeatsParams marks as
 * displayed, and set the matching is…Selected flag. The third derives the passage range and
 * location from a set of chosen passages, based on the wagon type. Each constructor sets
 * passengersCount last, so an early return leaves it at 1.
 */
package com.evvotia.common.domain.models

import com.evvotia.common.domain.models.SeatsParams.GenderOption
import com.evvotia.common.domain.models.SeatsParams.Layer
import com.evvotia.common.domain.models.SeatsParams.Location
import com.evvotia.common.domain.models.SeatsParams.Storey
import com.evvotia.common.domain.models.to50.PassageModel
import com.evvotia.common.domain.models.to50.WagonModel.Type
import java.io.Serializable
import kotlin.math.max
import kotlin.math.min
import kotlin.text.contains

class PassageSearchModel : Serializable {
    var passengersCount = 1

    var isRangeSelected = false
    var rangeMin = 0
    var rangeMax = 0

    var isLocationSelected = false
    var location: Location? = null

    var isLayerSelected = false
    var layer: Layer? = null

    var isGenderSelected = false
    var gender: GenderOption? = null

    var downCount = 0
    var upCount = 0

    var isStoreySelected = false
    var storey: Storey? = null

    constructor(
        seatParams: SeatsParams?,
        selectedRangeMin: Int,
        selectedRangeMax: Int,
        passCnt: Int,
        selectedLocation: Location?,
        selectedLayer: Layer?,
        selectedGenderOption: GenderOption?
    ) {
        // Returning here skips the passengersCount assignment, so the count stays 1 and every flag
        // stays false.
        if (seatParams == null) return

        // Each option is checked on its own. If an option is not displayed, its value stays null
        // or 0 even when the caller passed one.
        if (seatParams.displayRange) {
            this.isRangeSelected = true
            this.rangeMin = selectedRangeMin
            this.rangeMax = selectedRangeMax
        }

        if (seatParams.displayLocations) {
            isLocationSelected = true
            location = selectedLocation
        }

        if (seatParams.displayLayers) {
            isLayerSelected = true
            layer = selectedLayer
        }

        if (seatParams.displayGenderOptions) {
            isGenderSelected = true
            gender = selectedGenderOption
        }

        passengersCount = passCnt
    }

    /**
     * Variant that works with storeys. downCount and upCount are copied whatever the display flags
     * say.
     */
    constructor(seatParams: SeatsParams?, passCnt: Int, selectedLocation: Location?, selectedStorey: Storey?, downCount: Int = 0, upCount: Int = 0) {
        if (seatParams == null) return

        if (seatParams.displayLocations) {
            isLocationSelected = true
            location = selectedLocation
        }

        if (seatParams.displayStoreys) {
            isStoreySelected = true
            storey = selectedStorey
        }

        this.downCount = downCount
        this.upCount = upCount

        passengersCount = passCnt
    }

    /**
     * A null set or a null wagon type returns early, which keeps the range at 0..0 and the count
     * at 1.
     */
    constructor(passageModel: Set<PassageModel?>?, wagonType: Type?, passCnt: Int) {
        if (passageModel == null) return
        if (wagonType == null) return

        // These sentinels let the first passage set both bounds. If the set holds no non-null
        // passage, rangeMin stays Int.MAX_VALUE and rangeMax stays Int.MIN_VALUE.
        rangeMin = Int.MAX_VALUE
        rangeMax = Int.MIN_VALUE

        if (wagonType == Type.RESERVED) {
            var isOneSection = true
            // Int.MIN_VALUE marks that no section has been seen yet. Any later passage in a
            // different section clears isOneSection.
            var sectionNum = Int.MIN_VALUE

            var isSideSeat = false

            for (model in passageModel) {
                if (model == null) continue

                // For example, passage ids 12, 5 and 7 give rangeMin 5 and rangeMax 12.
                rangeMin = min(rangeMin, model.passageId.toInt())
                rangeMax = max(rangeMax, model.passageId.toInt())


                if (sectionNum == Int.MIN_VALUE) {
                    sectionNum = model.sectionNum
                } else {
                    if (sectionNum != model.sectionNum) {
                        isOneSection = false
                    }
                }

                if (model.seatDescription != null) {
                    // A single matching description is enough to set isSideSeat for the whole set.
                    if (model.seatDescription?.contains("боковое") == true) {
                        isSideSeat = true
                    }
                }
            }

            // The mapping is: one section with a side seat gives RESERVED_ONE_SECTION; one section
            // without one gives ONE_COMPARTMENT; several sections with one give ANYHOW; several
            // sections without one give RESERVED_NOT_SIDE.
            location = if (isOneSection) {
                if (isSideSeat) {
                    Location.RESERVED_ONE_SECTION
                } else {
                    Location.ONE_COMPARTMENT
                }
            } else {
                if (isSideSeat) {
                    Location.ANYHOW
                } else {
                    Location.RESERVED_NOT_SIDE
                }
            }

            // Location is always assigned in this branch, but it is only marked as selected for up
            // to 8 passengers. With 9, the location is kept but left unselected.
            if (passCnt <= 8) {
                isLocationSelected = true
            }
        } else if (wagonType == Type.COUPE || wagonType == Type.SOFT || wagonType == Type.LUX) {

            // Same first-seen logic as above, this time over coupeNum.
            var isOneCoupe = true
            var coupeNum = Int.MIN_VALUE

            for (model in passageModel) {
                if (model == null) continue

                rangeMin = min(rangeMin, model.passageId.toInt())
                rangeMax = max(rangeMax, model.passageId.toInt())

                if (coupeNum == Int.MIN_VALUE) {
                    coupeNum = model.coupeNum
                } else {
                    if (coupeNum != model.coupeNum) {
                        isOneCoupe = false
                    }
                }
            }


            // If the passages span several coupes, location stays null, so the check below leaves
            // isLocationSelected false.
            if (isOneCoupe) location = Location.ONE_COMPARTMENT

            // For example, 3 passengers all in coupe 4 give ONE_COMPARTMENT, selected. The same
            // coupe with 5 passengers keeps the location but leaves it unselected.
            if (location != null && passCnt <= 4) {
                isLocationSelected = true
            }

        } else {
            // Other wagon types only compute the range and never pick a location.
            for (model in passageModel) {
                if (model == null) continue

                rangeMin = min(rangeMin, model.passageId.toInt())
                rangeMax = max(rangeMax, model.passageId.toInt())
            }

            isLocationSelected = false
        }

        passengersCount = passCnt
    }
}
