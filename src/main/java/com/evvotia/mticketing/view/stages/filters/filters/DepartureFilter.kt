/*
 * Keeps a train whose departure time of day, in minutes after midnight in the server time zone,
 * lies within the selected departure range, bounds included. A null filter model keeps every
 * train.
 */
package com.evvotia.mticketing.view.stages.filters.filters

import com.evvotia.mticketing.domain.models.FilterModel
import com.evvotia.mticketing.domain.models.to50.TrainTripModel
import com.evvotia.mticketing.view.utils.UfsServerTimezone
import java.util.Calendar

class DepartureFilter(val filterModel: FilterModel?) : DateFilter() {

    override fun call(train: TrainTripModel): Boolean {
        filterModel?.let {
            calendar.time = train.startDate
            calendar.timeZone = UfsServerTimezone()

            // For example, 09:05 gives 9*60+5 = 545, which passes a 540..600 range.
            val minutes: Int = calendar.get(Calendar.HOUR_OF_DAY) * 60 +
                    calendar.get(Calendar.MINUTE)

            val searchedMin = it.selectedDepartureMin
            val searchedMax = it.selectedDepartureMax

            return searchedMin <= minutes && searchedMax >= minutes
        }
        return true
    }
}
