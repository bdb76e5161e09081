/*
 * Builds a domain TrainRouteModel for a trip from the trip's own fields and the list of stop
 * stations returned by the API. The public method takes the route id, name and endpoints from the
 * TrainTripModel. It then fills the station list through the private helper, which converts each
 * stop and turns its delay from minutes into milliseconds.
 */
package com.evvotia.mticketing.data.services.mappers

import com.evvotia.mticketing.api18.model.TrainRouteStation
import com.evvotia.mticketing.domain.models.TrainRouteModel
import com.evvotia.mticketing.domain.models.TrainRouteStationModel
import com.evvotia.mticketing.domain.models.to50.TrainTripModel
import com.evvotia.mticketing.utils.ThrowableHelper
import java.text.ParseException

class TrainRouteMapper {

    /**
     * A null or empty collection gives an empty list; the result is always a new mutable list
     * owned by the caller.
     */
    private fun mapTrainRouteStations(trainRouteList: Collection<TrainRouteStation>?): List<TrainRouteStationModel> {
        val modelList = ArrayList<TrainRouteStationModel>()
        if (trainRouteList != null && trainRouteList.isNotEmpty()) {
            try {
                for (trainRoute in trainRouteList) {
                    val station = trainRoute.station
                    val departureTime = trainRoute.departureTime
                    val arrivalTime = trainRoute.arrivalTime
                    // A missing delay counts as 0; the value is widened to Long so the later
                    // millisecond product is computed in Long arithmetic.
                    val delayTime: Long = trainRoute.delayTime?.toInt()?.let { 1L * it } ?: 0L

                    // Delay comes in minutes, the model keeps milliseconds
                    modelList.add(
                        TrainRouteStationModel(
                            id = "0",
                            name = station,
                            departureTime = departureTime,
                            arrivalTime = arrivalTime,
                            delayTime = delayTime * 60 * 1000
                        )
                    )
                }
            } catch (e: ParseException) {
                // The try wraps the whole loop, so a ParseException stops the loop; stations added
                // before it are still returned, and the error is logged instead of thrown.
                ThrowableHelper.logError(e, true)
            }
        }
        return modelList
    }

    fun mapTrainRouteStationsList(
            trainStationsList: Collection<TrainRouteStation>?,
            trainModel: TrainTripModel): TrainRouteModel {
        val routeModel = TrainRouteModel()
        // The trip id is stored as text, and the trip's from and to stations become the route's
        // endpoints.
        routeModel.id = trainModel.id.toString()
        routeModel.name = trainModel.name
        routeModel.from = trainModel.stationFrom
        routeModel.to = trainModel.stationTo
        routeModel.trainRouteStationList = mapTrainRouteStations(trainStationsList)

        return routeModel
    }
}
