/*
 * Keeps trains that have a wagon offering any checked seat type. As a side effect, it narrows
 * trainModel.wagons to the matching wagons. Any later step reading that list on the same model
 * sees only those wagons, so the order in which filters run matters. A null filter model or no
 * checked boxes passes the train unchanged.
 */
package com.evvotia.common.view.stages.filters.filters

import com.evvotia.common.domain.models.FilterModel
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.domain.models.to50.WagonModel.SeatType
import com.evvotia.common.domain.models.to50.WagonModel.SeatType.*

import rx.functions.Func1

class SeatTypeFilter(val filterModel: FilterModel?) : Func1<TrainTripModel, Boolean>
{
    /**
     * Returns true if the wagon offers any one of the given types, stopping once a match is found.
     * For example, with {UP_SEAT, SIDE_SEAT} checked, a wagon with only hasUpSidePlaces matches
     * through SIDE_SEAT. An empty set gives false.
     */
    private fun wagonHasSeatTypes(wagonModel: WagonModel, seatTypes: Set<SeatType>) : Boolean
    {
        var result = false

        for (seatType in seatTypes)
        {
            if (result) break

            result = when (seatType)
            {
                UP_SEAT -> wagonModel.hasUpPlaces
                DOWN_SEAT -> wagonModel.hasDownPlaces
                SIDE_SEAT -> wagonModel.hasDownSidePlaces || wagonModel.hasUpSidePlaces
                MALE_SEAT -> wagonModel.hasMenPlaces
                FEMALE_SEAT -> wagonModel.hasWomenPlaces
                MIXED_SEAT -> wagonModel.hasMixedPlaces
            }
        }

        return result
    }

    override fun call(trainModel: TrainTripModel): Boolean = filterModel?.let()
    {
        val seatTypesCheckState = it.seatTypesCheckState
        val checkedSeatTypes = seatTypesCheckState.filterValues { it }

        //Если ни один из чекбоксов не выбран - просто пропускаем поезд, в нем точно будут SeatType.
        if (checkedSeatTypes.isEmpty()) return true

        // Unlike the other wagon filters, this does not let an empty wagon list pass. No wagons
        // gives an empty result, so the train is rejected.
        val typeOfWagons = trainModel.wagons.filter { wagonHasSeatTypes(it, checkedSeatTypes.keys) }

        if (typeOfWagons.isNotEmpty())
        {
            trainModel.wagons = typeOfWagons
            return true
        }

        return false
    }
    ?: true
}
