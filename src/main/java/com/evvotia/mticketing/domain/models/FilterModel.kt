/*
 * Holds the state of a trip-search filter. Departure, travel time and arrival each keep their
 * available bounds, the bounds picked in the dialog and flags for which end was moved. Price,
 * wagon types and seat types carry their own changed flags, and the type groups also keep per-type
 * maps. getChangedFiltersCnt reads all of this to count active filter groups, so callers must set
 * the selected values and flags before calling it.
 */
package com.evvotia.mticketing.domain.models

import com.evvotia.mticketing.domain.models.to50.WagonModel

import java.io.Serializable

class FilterModel : Serializable {

    // При изменении добавьте в выражение сравнения this ?? FilterModel.
    var departureMin: Int = 0 // min or default min
    var departureMax: Int = 0 // max or default max
    var departureMinChanged: Boolean = false
    var departureMaxChanged: Boolean = false
    var selectedDepartureMin: Int = 0 // min selected in dialog
    var selectedDepartureMax: Int = 0 // max selected in dialog

    var travelTimeMin: Int = 0 // min or default min
    var travelTimeMax: Int = 0 // max or default max
    var travelTimeMinChanged: Boolean = false
    var travelTimeMaxChanged: Boolean = false
    var selectedTravelTimeMin: Int = 0 // min selected in dialog
    var selectedTravelTimeMax: Int = 0 // max selected in dialog

    var arrivalMin: Int = 0 // min or default min
    var arrivalMax: Int = 0 // max or default max
    var arrivalMinChanged: Boolean = false
    var arrivalMaxChanged: Boolean = false
    var selectedArrivalMin: Int = 0 // min selected in dialog
    var selectedArrivalMax: Int = 0 // max selected in dialog

    var minPrice: Int = 0
    var maxPrice: Int = 0
    var minPriceChanged: Boolean = false
    var maxPriceChanged: Boolean = false

    var wagonTypesChanged: Boolean = false
    val wagonTypesAvailability: MutableMap<WagonModel.Type, Boolean> = HashMap()
    val wagonTypesCheckState: MutableMap<WagonModel.Type, Boolean> = HashMap()


    var seatTypesChanged: Boolean = false
    val seatTypesAvailability: MutableMap<WagonModel.SeatType, Boolean> = HashMap()
    val seatTypesCheckState: MutableMap<WagonModel.SeatType, Boolean> = HashMap()

    var isFilterModelChanged: Boolean = false

    /**
     * Holds the count from the last getChangedFiltersCnt call.
     */
    private var changedCnt: Int = 0

    /**
     * Takes FilterModel? rather than Any?, so this overloads equals and does not override it; the
     * == operator and hash-based collections still use identity. It compares bounds, selections
     * and wagon maps only, not price, seat types or changed flags.
     */
    fun equals(obj: FilterModel?): Boolean {

        return when {
            obj == null -> false
            departureMin != obj.departureMin ||
                    departureMax != obj.departureMax ||
                    travelTimeMin != obj.travelTimeMin ||
                    travelTimeMax != obj.travelTimeMax ||
                    arrivalMin != obj.arrivalMin ||
                    arrivalMax != obj.arrivalMax ||
                    selectedDepartureMin != obj.selectedDepartureMin ||
                    selectedDepartureMax != obj.selectedDepartureMax ||
                    selectedTravelTimeMin != obj.selectedTravelTimeMin ||
                    selectedTravelTimeMax != obj.selectedTravelTimeMax ||
                    selectedArrivalMin != obj.selectedArrivalMin ||
                    selectedArrivalMax != obj.selectedArrivalMax ||
                    wagonTypesAvailability != obj.wagonTypesAvailability ||
                    wagonTypesCheckState != obj.wagonTypesCheckState -> false

            else -> true
        }
    }

    /**
     * Each filter group adds at most 1, so the result is between 0 and 6. For example, a moved
     * price slider plus two checked wagon types with wagonTypesChanged set gives 2.
     */
    fun getChangedFiltersCnt(): Int {
        // Reset first because the count lives in a field and would otherwise grow with every call.
        changedCnt = 0

        if (minPriceChanged || maxPriceChanged) {
            changedCnt += 1
        }

        // A time range counts only if the selection differs from the bounds and a flag is set.
        // With bounds 0..1440, picking 0..1440 again adds nothing even when departureMinChanged is
        // true.
        if ((selectedDepartureMin != departureMin || selectedDepartureMax != departureMax)
            && (departureMinChanged || departureMaxChanged)
        ) {
            changedCnt += 1
        }

        if ((selectedArrivalMin != arrivalMin || selectedArrivalMax != arrivalMax)
            && (arrivalMinChanged || arrivalMaxChanged)
        ) {
            changedCnt += 1
        }

        if ((selectedTravelTimeMin != travelTimeMin || selectedTravelTimeMax != travelTimeMax)
            && (travelTimeMinChanged || travelTimeMaxChanged)
        ) {
            changedCnt += 1
        }

        // Type groups count only while at least one type is checked and the group's flag is set.
        if (wagonTypesCheckState.values.contains(true) && wagonTypesChanged) {
            changedCnt += 1
        }

        if (seatTypesCheckState.values.contains(true) && seatTypesChanged) {
            changedCnt += 1
        }

        return changedCnt
    }

}
