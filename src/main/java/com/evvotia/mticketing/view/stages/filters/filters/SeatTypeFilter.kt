/*
 * Keeps a train that has at least one wagon offering any seat type checked in the filter model. It
 * also narrows the train's wagon list to those wagons, so it changes the model it tests. If no
 * type is checked, or the filter model is null, the train is kept unchanged.
 */
package com.evvotia.mticketing.view.stages.filters.filters

import com.evvotia.mticketing.domain.models.FilterModel
import com.evvotia.mticketing.domain.models.to50.TrainTripModel
import com.evvotia.mticketing.domain.models.to50.WagonModel
import rx.functions.Func1

class SeatTypeFilter(val filterModel: FilterModel?) : Func1<TrainTripModel, Boolean> {

    private fun wagonHasSeatTypes(wagonModel: WagonModel, types: Set<WagonModel.SeatType>): Boolean {
        var isSuitWagon = false
        for (type in types) {
            // After one type matches, the rest are skipped. A wagon qualifies on any checked type,
            // not on all of them.
            if (isSuitWagon) continue
            val isSuitWagonFilter = when (type) {
                WagonModel.SeatType.DOWN_SEAT -> wagonModel.hasDownPlaces
                WagonModel.SeatType.FEMALE_SEAT -> wagonModel.hasWomenPlaces
                WagonModel.SeatType.MALE_SEAT -> wagonModel.hasMenPlaces
                WagonModel.SeatType.MIXED_SEAT -> wagonModel.hasMixedPlaces
                WagonModel.SeatType.UP_SEAT -> wagonModel.hasUpPlaces
                // Side seats count if either lower or upper side places exist.
                WagonModel.SeatType.SIDE_SEAT -> wagonModel.hasDownSidePlaces || wagonModel.hasUpSidePlaces
            }

            if (isSuitWagonFilter) {
                isSuitWagon = true
            }
        }
        return isSuitWagon
    }

    override fun call(trainModel: TrainTripModel): Boolean {
        filterModel?.let {
            val state = it.seatTypesCheckState.filter { it.value }
            if (state.isEmpty()) return true

            val trainFilteredSeatType = trainModel.wagons.filter { wagonHasSeatTypes(it, state.keys) }
            return if (trainFilteredSeatType.isNotEmpty()) {
                // Code that reads this train afterwards, including later filters, sees only the
                // matching wagons. A rejected train keeps its full wagon list.
                trainModel.wagons = trainFilteredSeatType
                true
            } else {
                false
            }
        }
        // As with the other filters, a null filter model keeps the train.
        return true
    }
}
