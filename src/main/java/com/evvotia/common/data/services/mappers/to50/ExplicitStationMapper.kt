/*
 * Turns API explicit stations into StationModel values, adding a direction type and a Moscow-time
 * flag looked up by station code from StationTypeService. mapStations applies the single-station
 * mapping to each element and keeps the input order.
 */
package com.evvotia.common.data.services.mappers.to50

import com.evvotia.common.api18.model.ExplicitStation
import com.evvotia.common.data.services.common.StationTypeService
import com.evvotia.common.domain.models.StationModel

object ExplicitStationMapper {

    fun map(station: ExplicitStation): StationModel {
        val service = StationTypeService()

        return StationModel(
                station.code,
                station.name,
                station.railway,
                service.getDirectionType(station.code),
                service.isMoscowTime(station.code))
    }

    fun mapStations(station: List<ExplicitStation>): List<StationModel> {
        // The list is sized to the input up front; an empty input gives an empty list.
        val stations: MutableList<StationModel> = java.util.ArrayList(station.size)

        for (s in station)
            stations.add(map(s))

        return stations
    }

}
