/*
 * Holds mutable state for a passenger list: passengers and their passages, required age and
 * passage types, selected trains and wagons, age limits and display flags. Every field has a
 * default, so the model can be built empty and filled in later.
 */
package com.evvotia.mticketing.view.stages.passengers.fragments

import com.evvotia.mticketing.domain.models.PassengerPassage
import com.evvotia.mticketing.domain.models.to50.PassageModel
import com.evvotia.mticketing.domain.models.to50.TrainTripModel
import com.evvotia.mticketing.domain.models.to50.WagonModel
import com.evvotia.mticketing.entity.passenger.domain.Passenger
import com.evvotia.mticketing.entity.passenger.ui.PassengerViewModel
import com.evvotia.mticketing.view.mvp.BaseStateModel

/**
 * As a data class, generated equals compares the two Array fields by reference and the List fields
 * by content. Only passengerViewModels defaults to null rather than empty.
 */
data class PassengersListFragmentStateModel(
        var positionToUpdate: Int = 0,
        var passengersIdsToDisable: List<String> = emptyList(),
        var passengerPassages: List<PassengerPassage> = emptyList(),
        var requiredAgeType: Passenger.AgeType = Passenger.AgeType.ADULT,
        var requiredPassageTypes: List<PassageModel.Type> = emptyList(),
        var passengerViewModels: List<PassengerViewModel>? = null,
        var selectedTrains: Array<TrainTripModel> = emptyArray(),
        var selectedWagons: Array<WagonModel> = emptyArray(),
        var isProxy: Boolean = false,
        var infantAge: Int = 0,
        var childAge: Int = 0,
        var title: String? = null,
        var fromDrawer: Boolean = false,
        var progressText: String? = null,
        var isAdditionalPassenger: Boolean = false
) : BaseStateModel()
