/*
 * Keeps a train whose duration, converted from milliseconds to whole minutes, lies within the
 * selected travel time range, bounds included. A null filter model keeps every train.
 */
package com.evvotia.mticketing.view.stages.filters.filters

import com.evvotia.mticketing.domain.models.FilterModel
import com.evvotia.mticketing.domain.models.to50.TrainTripModel
import rx.functions.Func1

class TravelTimeFilter(val filterModel: FilterModel?) : Func1<TrainTripModel, Boolean> {

    override fun call(train: TrainTripModel): Boolean {
        filterModel?.let {

            // Partial minutes are dropped. For example, 5,430,000 ms gives 90 minutes.
            val duration = (train.duration / MILLISECONDS_IN_MINUTE).toInt()

            val searchedMin = it.selectedTravelTimeMin
            val searchedMax = it.selectedTravelTimeMax

            return duration >= searchedMin && duration <= searchedMax
        }
        return true
    }

    companion object {
        private const val MILLISECONDS_IN_MINUTE = 60 * 1000
    }
}
