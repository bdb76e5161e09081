/*
 * Checks one quick-filter option against a train. Each FastFilterType maps to one
 * TrainTripModel.FastFiltersEnum flag, and the train passes when its fastFilters set contains that
 * flag. A null type lets every train through. A null train or flag set makes the safe-call chain
 * null, and defaultValueIfNull turns that into the Boolean returned.
 */
package com.evvotia.common.view.stages.filters.filters

import com.evvotia.common.domain.models.FastFilterType
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.domain.models.to50.TrainTripModel.FastFiltersEnum.*
import com.evvotia.common.mvp.common.defaultValueIfNull

import rx.functions.Func1

class FastFilter(val type: FastFilterType?) : Func1<TrainTripModel?, Boolean>
{
    override fun call(trainModel: TrainTripModel?) : Boolean
    {
        if (type == null)
            return true

        // The when covers every FastFilterType with no else branch. Adding a new type means adding
        // a mapping here, or the code will not compile. Some names differ from their flags:
        // PET_TRANSPORTATION maps to HAS_BAGGAGE_PLACES_FOR_ANIMALS, while WITH_ANIMALS maps to
        // seats for passengers with animals.
        return when(type)
        {
            FastFilterType.PET_TRANSPORTATION -> trainModel?.fastFilters?.contains(HAS_BAGGAGE_PLACES_FOR_ANIMALS).defaultValueIfNull()
            FastFilterType.MEALS              -> trainModel?.fastFilters?.contains(HAS_ADDITIONAL_MEALS).defaultValueIfNull()
            FastFilterType.BAGGAGE            -> trainModel?.fastFilters?.contains(HAS_BAGGAGE_PLACES_IN_BAGGAGE_ROOM).defaultValueIfNull()
            FastFilterType.GRANTED_REFUND     -> trainModel?.fastFilters?.contains(HAS_GUARANTEED_FEE_REFUND_SERVICE).defaultValueIfNull()
            FastFilterType.SPEED              -> trainModel?.fastFilters?.contains(IS_HIGH_SPEED).defaultValueIfNull()
            FastFilterType.WITH_ANIMALS       -> trainModel?.fastFilters?.contains(HAS_SEATS_FOR_PASSENGERS_WITH_ANIMALS).defaultValueIfNull()
            FastFilterType.KIDS_ZONE          -> trainModel?.fastFilters?.contains(HAS_SEATS_FOR_PASSENGERS_WITH_CHILD).defaultValueIfNull()
            FastFilterType.WITH_FEED          -> trainModel?.fastFilters?.contains(HAS_MEALS).defaultValueIfNull()
            FastFilterType.FIRM               -> trainModel?.fastFilters?.contains(IS_COMPANY).defaultValueIfNull()
            FastFilterType.SAPSAN             -> trainModel?.fastFilters?.contains(IS_SAPSAN).defaultValueIfNull()
            FastFilterType.LASTOCHKA          -> trainModel?.fastFilters?.contains(IS_LASTOCHKA).defaultValueIfNull()
        }
    }
}
