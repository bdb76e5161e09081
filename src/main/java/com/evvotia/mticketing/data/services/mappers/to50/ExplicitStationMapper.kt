/*
 * Maps API explicit stations to domain StationModel values, and derives each station's direction
 * type and Moscow-time flag from its code through a StationTypeService.
 */
package com.evvotia.mticketing.data.services.mappers.to50

import com.evvotia.mticketing.api18.model.ExplicitStation
import com.evvotia.mticketing.data.services.common.StationTypeService
import com.evvotia.mticketing.domain.models.StationModel

/**
 * @Description mapper to map ExplicitStation to StationModel
 */
object ExplicitStationMapper {

    /**
     * Keeps input order; an empty list gives an empty list.
     */
    fun mapStations(station: List<ExplicitStation>) = station.map { map(it) }

    /**
     * A new StationTypeService is created on every call.
     */
    fun map(station: ExplicitStation): StationModel {
        val helper = StationTypeService()

        return StationModel(
            code = station.code,
            name = station.name,
            railwayName = station.railway,
            directionType = helper.getDirectionType(station.code),
            isMoscow = helper.isMoscowTime(station.code)
        )
    }
}
