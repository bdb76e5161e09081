/*
 * Builds a TrainRouteModel for a train trip. The route's identity and endpoints come from the
 * TrainTripModel, and its stop list comes from the API route stations. mapTrainRouteStationsList
 * is the entry point and calls the private station mapper. That mapper always returns a list,
 * which is empty when there is no input.
 */
package com.evvotia.common.data.services.mappers

import com.evvotia.common.api18.model.TrainRouteStation
import com.evvotia.common.domain.models.TrainRouteModel
import com.evvotia.common.domain.models.TrainRouteStationModel
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.utils.ThrowableHelper
import java.text.ParseException

class TrainRouteMapper {

    private fun mapTrainRouteStations(
        trainRouteList: Collection<TrainRouteStation>?
    ): List<TrainRouteStationModel> {
        val list: MutableList<TrainRouteStationModel> = ArrayList()
        // Null and empty inputs both skip the loop and return the empty list.
        if (trainRouteList != null && !trainRouteList.isEmpty()) {
            try {
                for (station in trainRouteList) {
                    // Every station gets the id "0". A null delay counts as 0 minutes, and a delay
                    // of 5 becomes 300000.
                    val name = station.station
                    val arrivalTime = station.arrivalTime
                    val departureTime = station.departureTime
                    // delay is converted from minutes to milliseconds
                    list.add(
                        TrainRouteStationModel(
                            "0", name, departureTime,
                            arrivalTime, 60000L * (station.delayTime?.toInt() ?: 0)
                        )
                    )
                }

            } catch (ex: ParseException) {
                // A ParseException ends the loop, and stations added before it are kept and
                // returned. The error is logged instead of rethrown.
                ThrowableHelper.logError(ex, true)
            }
        }

        return list
    }

    fun mapTrainRouteStationsList(
        trainStationsList: Collection<TrainRouteStation>?, trainModel: TrainTripModel
    ): TrainRouteModel {
        return TrainRouteModel().apply {
            // The trip id is stored as its string form.
            this.id = trainModel.id.toString()
            this.name = trainModel.name
            this.from = trainModel.stationFrom
            this.to = trainModel.stationTo
            this.trainRouteStationList = mapTrainRouteStations(trainStationsList)
        }
    }
}
