/*
 * Keeps a train that has a wagon of any wagon type checked in the filter model, and trims its
 * wagon list to wagons of the types found. A train with none of the types is rejected and keeps
 * its full list. If no type is checked, or the filter model is null, the train is kept as is.
 */
package com.evvotia.mticketing.view.stages.filters.filters

import com.evvotia.mticketing.domain.models.FilterModel
import com.evvotia.mticketing.domain.models.to50.TrainTripModel
import com.evvotia.mticketing.domain.models.to50.WagonModel
import rx.functions.Func1

class WagonTypeFilter(val filterModel: FilterModel?) : Func1<TrainTripModel, Boolean> {

    private fun trainHasTypeWagon(trainModel: TrainTripModel, type: WagonModel.Type): Boolean {
        val suitableWagon = trainModel.wagons.filter { type == it.type }

        return if (suitableWagon.isNotEmpty()) {
            // This narrows the wagon list as a side effect, so call resets the list before testing
            // each type.
            trainModel.wagons = suitableWagon
            true
        } else {
            false
        }
    }

    override fun call(trainModel: TrainTripModel): Boolean {
        filterModel?.let {
            if (it.wagonTypesCheckState.values.filter { it }.isEmpty()) return true

            // Checks every checked type against the train's full wagon list. Wagons of all the
            // checked types the train has are kept.
            val allWagons = trainModel.wagons
            val foundTypes = HashSet<WagonModel.Type>()
            for (type in it.wagonTypesCheckState.keys) {
                if (it.wagonTypesCheckState[type]!!) {
                    // The list must be restored because trainHasTypeWagon narrowed it for the
                    // previous type. Without this, a later checked type would be searched only
                    // among the earlier type's wagons.
                    trainModel.wagons = allWagons
                    val isOneOfTypes = trainHasTypeWagon(trainModel, type)
                    if (isOneOfTypes) foundTypes.add(type)
                }
            }
            trainModel.wagons = if (foundTypes.isEmpty()) allWagons else allWagons.filter { wagon -> wagon.type in foundTypes }
            return foundTypes.isNotEmpty()
        }
        return true
    }
}
