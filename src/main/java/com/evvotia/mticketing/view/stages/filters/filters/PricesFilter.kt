/*
 * Keeps a train when at least one of its wagons has a minimum price within the bounds the user
 * changed. A bound left unchanged is not applied. A null filter model keeps every train.
 */
package com.evvotia.mticketing.view.stages.filters.filters

import com.evvotia.mticketing.domain.models.FilterModel
import com.evvotia.mticketing.domain.models.to50.TrainTripModel
import com.evvotia.mticketing.domain.models.to50.WagonModel
import rx.functions.Func1

class PricesFilter(val filterModel: FilterModel?) : Func1<TrainTripModel, Boolean> {

    /**
     * Only changed bounds apply. For example, if only the minimum is changed to 1000, a wagon
     * whose minimum price is 900 fails. If neither bound is changed, every wagon passes.
     */
    fun wagonPriceChecker(wagonModel: WagonModel, filterModel: FilterModel): Boolean {
        return if (filterModel.minPriceChanged && !filterModel.maxPriceChanged) {
            wagonModel.minPriceInt >= filterModel.minPrice
        } else if (!filterModel.minPriceChanged && filterModel.maxPriceChanged) {
            wagonModel.minPriceInt <= filterModel.maxPrice
        } else if (filterModel.minPriceChanged && filterModel.maxPriceChanged) {
            return wagonModel.minPriceInt >= filterModel.minPrice && wagonModel.minPriceInt <= filterModel.maxPrice
        } else {
            true
        }
    }

    override fun call(trainModel: TrainTripModel): Boolean {
        filterModel?.let {
            return trainModel.wagons.filter { wagonPriceChecker(it, filterModel) }.run { !isEmpty() }
        }

        return true
    }
}
