/*
 * Keeps a train if at least one of its wagons has a minimum price inside the user's price bounds.
 * Only bounds marked as changed are applied. A null filter model, or a train with no wagons,
 * passes.
 */
package com.evvotia.common.view.stages.filters.filters

import com.evvotia.common.domain.models.FilterModel
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.domain.models.to50.WagonModel

import rx.functions.Func1

class PricesFilter(val filterModel: FilterModel?) : Func1<TrainTripModel, Boolean>
{
    /**
     * Tests wagon.minPriceInt against whichever bounds the user changed, both inclusive. For
     * example, with only min changed to 1000, a wagon at 1500 passes. With both bounds set to
     * 1000..1200, the same wagon fails. With neither changed, every wagon passes.
     */
    fun wagonPriceChecker(wagonModel: WagonModel, filterModel: FilterModel): Boolean
    {
        return if (filterModel.minPriceChanged && !filterModel.maxPriceChanged)
        {
            return wagonModel.minPriceInt >= filterModel.minPrice
        }
        else if (!filterModel.minPriceChanged && filterModel.maxPriceChanged)
        {
            wagonModel.minPriceInt <= filterModel.maxPrice
        }
        else if (filterModel.minPriceChanged && filterModel.maxPriceChanged)
        {
            wagonModel.minPriceInt >= filterModel.minPrice &&
            wagonModel.minPriceInt <= filterModel.maxPrice
        }
        else true
    }

    override fun call(trainModel: TrainTripModel): Boolean = filterModel?.let()
    {
        //Фильтруем только по тому, что есть.
        if (trainModel.wagons.isNullOrEmpty()) return true

        return trainModel.wagons
                .filter { wagon -> wagonPriceChecker(wagon, it) }
                .isNotEmpty()
    }
    ?: true
}
