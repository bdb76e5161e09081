package com.evvotia.mticketing.view.stages.filters.filters

import com.evvotia.mticketing.domain.models.FilterModel
import com.evvotia.mticketing.domain.models.to50.TrainTripModel
import com.evvotia.mticketing.domain.models.to50.WagonModel
import rx.functions.Func1

class WagonTypeFilter(val filterModel: FilterModel?) : Func1<TrainTripModel, Boolean> {

    private fun trainHasTypeWagon(trainModel: TrainTripModel, type: WagonModel.Type): Boolean {
        val suitableWagon = trainModel.wagons.filter { type == it.type }

        return if (suitableWagon.isNotEmpty()) {
            // This changes the train: its wagons are cut down to this one type.
            trainModel.wagons = suitableWagon
            true
        } else {
            false
        }
    }

    override fun call(trainModel: TrainTripModel): Boolean {
        filterModel?.let {
            // If no wagon type is checked, every train is kept.
            if (it.wagonTypesCheckState.values.filter { it }.isEmpty()) return true

            // Stops at the first checked type the train has. Wagons of any other checked type are
            // then already dropped.
            for (type in it.wagonTypesCheckState.keys) {
                if (it.wagonTypesCheckState[type]!!) {
                    val isOneOfTypes = trainHasTypeWagon(trainModel, type)
                    if (isOneOfTypes) return true
                }
            }
            return false
        }
        return true
    }
}
