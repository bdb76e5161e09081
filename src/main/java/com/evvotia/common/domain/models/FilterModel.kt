/*
 * Holds the state of a train list filter. Each of departure, travel time and arrival has an
 * available range (the plain min/max fields) and a user-selected range (the selected* fields).
 * Per-bound *Changed flags and the checked-state maps for wagon and seat types feed
 * changedFiltersCnt, which reports how many filter groups are active. The class is Serializable,
 * so it can be stored or passed along whole.
 */
package com.evvotia.common.domain.models

import com.evvotia.common.domain.models.to50.WagonModel
import java.io.Serializable

class FilterModel : Serializable{

    var isFilterModelChanged: Boolean = false

    /**
     * Outer bounds of each range. The selected* fields below are compared against these to tell
     * whether the user narrowed a range.
     */
    var departureMin: Int = 0
    var departureMax: Int = 0
    var travelTimeMin: Int = 0
    var travelTimeMax: Int = 0
    var arrivalMin: Int = 0
    var arrivalMax: Int = 0
    var minPrice: Int = 0
    var maxPrice: Int = 0

    /**
     * These flags are only ever read by changedFiltersCnt, which counts a group only if its flag
     * is set.
     */
    var departureMinChanged:Boolean = false
    var departureMaxChanged:Boolean = false
    var travelTimeMinChanged:Boolean = false
    var travelTimeMaxChanged:Boolean = false
    var arrivalMinChanged:Boolean = false
    var arrivalMaxChanged:Boolean = false
    var minPriceChanged:Boolean = false
    var maxPriceChanged:Boolean = false
    var wagonTypesChanged:Boolean = false
    var seatTypesChanged:Boolean = false

    var selectedDepartureMin: Int = 0
    var selectedDepartureMax: Int = 0
    var selectedTravelTimeMin: Int = 0
    var selectedTravelTimeMax: Int = 0
    var selectedArrivalMin: Int = 0
    var selectedArrivalMax: Int = 0

    /**
     * Scratch value, reset and rebuilt on every read of changedFiltersCnt.
     */
    private var changedCnt: Int = 0

    /**
     * Availability marks which types the results offer. Check state marks which ones the user
     * ticked, and only the check-state maps affect the count.
     */
    val wagonTypesAvailability: MutableMap<WagonModel.Type, Boolean> = HashMap()
    val wagonTypesCheckState: MutableMap<WagonModel.Type, Boolean> = HashMap()
    val seatTypesAvailability: MutableMap<WagonModel.SeatType, Boolean> = HashMap()
    val seatTypesCheckState: MutableMap<WagonModel.SeatType, Boolean> = HashMap()

    /**
     * This is an overload, not an override of Any.equals, so == and hash-based collections still
     * compare by identity. It runs only when called directly. It skips prices, the *Changed flags
     * and both seat-type maps.
     */
    fun equals(obj: FilterModel?): Boolean {
        return if (obj == null) false else this.departureMin == obj.departureMin && this.departureMax == obj.departureMax && this.travelTimeMin == obj.travelTimeMin && this.travelTimeMax == obj.travelTimeMax && this.arrivalMin == obj.arrivalMin && this.arrivalMax == obj.arrivalMax && this.selectedDepartureMin == obj.selectedDepartureMin && this.selectedDepartureMax == obj.selectedDepartureMax && this.selectedTravelTimeMin == obj.selectedTravelTimeMin && this.selectedTravelTimeMax == obj.selectedTravelTimeMax && this.selectedArrivalMin == obj.selectedArrivalMin && this.selectedArrivalMax == obj.selectedArrivalMax && this.wagonTypesAvailability == obj.wagonTypesAvailability && this.wagonTypesCheckState == obj.wagonTypesCheckState
    }

    /**
     * Adds at most one per group across six groups, so the result is 0 to 6. Example: if
     * maxPriceChanged is true and selectedDepartureMax differs from departureMax with
     * departureMaxChanged set, the count is 2.
     */
    val changedFiltersCnt:Int
        get() {
            changedCnt = 0
            // Price counts on its flags alone, without comparing any selected value.
            if (minPriceChanged || maxPriceChanged)
                changedCnt +=1

            // A range counts only when the selection differs from the bounds and a flag for that
            // range is set. Either condition alone adds nothing.
            if ((selectedDepartureMin != departureMin) || (selectedDepartureMax != departureMax)) {
                if(departureMinChanged || departureMaxChanged)
                    changedCnt +=1
            }

            if ((selectedArrivalMin != arrivalMin) || (selectedArrivalMax != arrivalMax)) {
                if(arrivalMinChanged || arrivalMaxChanged)
                    changedCnt +=1
            }

            if ((selectedTravelTimeMin != travelTimeMin) || (selectedTravelTimeMax != travelTimeMax)) {
                if (travelTimeMinChanged || travelTimeMaxChanged)
                    changedCnt += 1
            }

            // An empty map, or one where nothing is ticked, adds nothing even if wagonTypesChanged
            // is set.
            if(wagonTypesCheckState.values.contains(true)) {
                if(wagonTypesChanged)
                    changedCnt += 1
            }

            if(seatTypesCheckState.values.contains(true)){
                if(seatTypesChanged)
                    changedCnt +=1
            }

            return changedCnt
        }
}
