/*
 * Keeps trains whose total travel time in whole minutes lies within the selected inclusive range.
 * A null filter model passes everything.
 */
package com.evvotia.common.view.stages.filters.filters

import com.evvotia.common.domain.models.FilterModel
import com.evvotia.common.domain.models.to50.TrainTripModel

import rx.functions.Func1

class TravelTimeFilter(val filterModel: FilterModel?) : Func1<TrainTripModel, Boolean>
{
    companion object
    {
        private const val MILLISECONDS_IN_MINUTE = 60 * 1000
    }

    override fun call(train: TrainTripModel) : Boolean
    {
        if (filterModel != null)
        {
            // Integer division truncates the millisecond duration, so 5,430,000 ms becomes 90
            // minutes, not 90.5.
            val travelTimeMinutes = (train.duration / MILLISECONDS_IN_MINUTE).toInt()

            val min = filterModel.selectedTravelTimeMin
            val max = filterModel.selectedTravelTimeMax

            return travelTimeMinutes >= min && travelTimeMinutes <= max
        }
        else return true
    }
}
