/*
 * Keeps a train whose arrival time of day lies within the selected arrival range, bounds included.
 * The time is counted in minutes after midnight in the server time zone. A null filter model keeps
 * every train.
 */
package com.evvotia.mticketing.view.stages.filters.filters

import com.evvotia.mticketing.domain.models.FilterModel
import com.evvotia.mticketing.domain.models.to50.TrainTripModel
import com.evvotia.mticketing.view.utils.UfsServerTimezone
import java.util.Calendar

class ArrivalFilter(val filterModel: FilterModel?) : DateFilter() {
    override fun call(train: TrainTripModel): Boolean {
        filterModel?.let {
            calendar.time = train.endDate
            calendar.timeZone = UfsServerTimezone()

            // For example, an arrival at 14:35 gives 14*60+35 = 875 minutes.
            val minutes: Int = calendar.get(Calendar.HOUR_OF_DAY) * 60 +
                    calendar.get(Calendar.MINUTE)

            val searchedMin = it.selectedArrivalMin
            val searchedMax = it.selectedArrivalMax

            return searchedMin <= minutes && searchedMax >= minutes
        }
        return true
    }
}
