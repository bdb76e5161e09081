/*
 * Holds the state of a passenger list screen as one data class extending BaseStateModel. Every
 * property is mutable and has a default, so an empty instance can be created and filled in step by
 * step.
 */
package com.evvotia.common.view.stages.passengers.fragments

import com.evvotia.common.domain.models.PassengerPassage
import com.evvotia.common.domain.models.to50.PassageModel
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.entity.passenger.domain.Passenger
import com.evvotia.common.mvp.BaseStateModel

data class PassengersListFragmentStateModel(
    var positionToUpdate: Int = 0,
    var passengersIdsToDisable: List<String> = listOf(),
    var passengerPassages: List<PassengerPassage> = listOf(),
    var requiredAgeType: Passenger.AgeType = Passenger.AgeType.ADULT,
    var requiredPassageTypes: List<PassageModel.Type> = listOf(),
    var selectedTrains: Array<TrainTripModel> = arrayOf(),
    var selectedWagons: Array<WagonModel> = arrayOf(),
    var isProxy: Boolean = false,
    var infantAge: Int = 0,
    var childAge: Int = 0,
    var title: String? = null,
    var fromDrawer: Boolean = false,
    var progressText: String? = null,
    var isAdditionalPassenger: Boolean = false,
): BaseStateModel()
