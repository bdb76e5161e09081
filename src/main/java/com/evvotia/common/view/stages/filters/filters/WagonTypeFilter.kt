/*
 * Keeps a train if it has a wagon of at least one checked wagon type. It returns true on the first
 * checked type found. When no type is checked, or the filter model is null, every train passes.
 */
package com.evvotia.common.view.stages.filters.filters

import com.evvotia.common.data.services.userdata.UserSearchParamsService
import com.evvotia.common.domain.models.FilterModel
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.domain.models.to50.WagonModel

import rx.functions.Func1

class WagonTypeFilter(val filterModel: FilterModel?,
                      val userSearchParamsService: UserSearchParamsService,
                      val segmentId: Int)
    : Func1<TrainTripModel, Boolean>
{
    private fun trainHasTypeWagon(trainModel: TrainTripModel, type: WagonModel.Type) : Boolean
    {
        // A train with no wagon list is treated as having every type, so it is never dropped by
        // this filter.
        if (trainModel.wagons.isNullOrEmpty()) return true

        val typeOfWagons = trainModel.wagons.filter { it.type == type }

        return typeOfWagons.isNotEmpty()
    }

    override fun call(trainModel: TrainTripModel): Boolean = filterModel?.let {
        val activeTypes = it.wagonTypesCheckState.values.filter { type -> type }

        if (activeTypes.isEmpty())
            return true

        for (wagonType in it.wagonTypesCheckState.keys)
        {
            // The key comes from the same map's key set, so the non-null assertion always has an
            // entry to read.
            val typeState = it.wagonTypesCheckState[wagonType]!!
            if (typeState)
            {
                if(trainHasTypeWagon(trainModel, wagonType))
                {
                    return true
                }
            }
        }

        return false
    }
    ?: true
}
