/*
 * Tests a train for the single feature named by a fast filter type, mapping each enum value to the
 * matching flag on the train model. A null train or a null flag is passed through
 * defaultValueIfNull. A null type keeps every train.
 */
package com.evvotia.mticketing.view.stages.filters.filters

import com.evvotia.mticketing.domain.models.FastFilterType
import com.evvotia.mticketing.domain.models.to50.TrainTripModel
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import rx.functions.Func1

class FastFilter(val type: FastFilterType?) : Func1<TrainTripModel, Boolean> {

    override fun call(trainModel: TrainTripModel?): Boolean {
        type?.let {
            // This when is an expression that covers every FastFilterType. Adding a constant to
            // the enum stops this from compiling until a branch is added here.
            return when (it) {
                FastFilterType.SPEED -> trainModel?.isHighSpeed.defaultValueIfNull()
                FastFilterType.BAGGAGE -> trainModel?.hasBaggage.defaultValueIfNull()
                FastFilterType.FIRM -> trainModel?.isCompany.defaultValueIfNull()
                FastFilterType.MEALS -> trainModel?.hasMeals.defaultValueIfNull()
                FastFilterType.KIDS_ZONE -> trainModel?.hasKidsZone.defaultValueIfNull()
                FastFilterType.WITH_ANIMALS -> trainModel?.seatsForPassengersWithAnimals.defaultValueIfNull()
                FastFilterType.GRANTED_REFUND -> trainModel?.hasGrantedRefund.defaultValueIfNull()
                FastFilterType.WITH_FEED -> trainModel?.isWithFeed.defaultValueIfNull()
                FastFilterType.PET_TRANSPORTATION -> trainModel?.hasPetTransportation.defaultValueIfNull()
            }
        }
        return true
    }
}
