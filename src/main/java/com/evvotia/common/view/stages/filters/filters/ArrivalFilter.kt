/*
 * Keeps trains whose arrival clock time falls inside the selected arrival window. A null filter
 * model passes every train.
 */
package com.evvotia.common.view.stages.filters.filters

import com.evvotia.common.domain.models.FilterModel
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.view.utils.UfsServerTimezone

import java.util.Calendar

class ArrivalFilter(val filterModel: FilterModel?) : DateFilter()
{
    override fun call(train : TrainTripModel): Boolean
    {
        if (filterModel != null)
        {
            // Reuses the inherited calendar. It is set to train.endDate in UfsServerTimezone and
            // reduced to minutes since midnight, so 14:35 gives 875.
            return calendar.apply()
            {
                time = train.endDate
                timeZone = UfsServerTimezone()
            }.let()
            {
                (it.get(Calendar.HOUR_OF_DAY) * 60 + it.get(Calendar.MINUTE))
            }.let()
            {
                val start = filterModel.selectedArrivalMin
                val end = filterModel.selectedArrivalMax

                // Both bounds are inclusive, so a train arriving exactly at the max minute is
                // kept.
                start <= it && end >= it
            }
        }
        else return true
    }
}
