/*
 * Converts an API error about available trains into an exception for the caller to throw. Most
 * codes give an AvailableTrainsException that carries the error code, segment, cities, alternative
 * dates and copied transfer stations. Code 5 gives a StationAdjustmentException instead, so the
 * user can pick a station. It lists the explicit departure stations or, failing those, the arrival
 * stations. If neither list has entries, code 5 gives a WebServiceException. Station entries
 * become StationModel values, with direction type and Moscow-time flag taken from
 * StationTypeService.
 */
package com.evvotia.mticketing.data.services.mappers.to50

import com.evvotia.mticketing.api18.model.AvailableTrainsError
import com.evvotia.mticketing.api18.model.ExplicitStation
import com.evvotia.mticketing.api18.model.TransferStation
import com.evvotia.mticketing.data.services.common.StationTypeService
import com.evvotia.mticketing.data.services.web.AvailableTrainsException
import com.evvotia.mticketing.data.services.web.StationAdjustmentException
import com.evvotia.mticketing.data.services.web.WebServiceException
import com.evvotia.mticketing.domain.models.StationModel

object AvailableTrainsErrorMapper {

    fun map(error: AvailableTrainsError): Exception {
        val result = AvailableTrainsException().apply {
            code = error.code
            // A missing segment index becomes 0, so callers never see null here.
            segmentIndex = error.segmentIndex ?: 0
            departureCityName = error.departureCity?.name
            arrivalCityName = error.arrivalCity?.name
            departureCityCode = error.departureCity?.code
            arrivalCityCode = error.arrivalCity?.code
            altDepartureDates = error.altDepartureDates
            // Each transfer station is copied through the TransferStation overload below, and a
            // null list stays null.
            transferStations =
                error.transferStations?.map { map(it) }
        }

        when (error.code) {
            // These codes, and every code not matched here, fall through and return the populated
            // AvailableTrainsException.
            4, 15058, 15060, 15061 -> {
                // возвращаем исходную ошибку
            }
            5 -> {
                // предлагаем выбрать нужную станцию

                return when {
                    // Departure stations are checked first, so when both lists have entries only
                    // the departure stations are offered.
                    error.explicitDepartureStations?.isNotEmpty() == true -> {
                        StationAdjustmentException(
                            departureStations = true,
                            stations = error.explicitDepartureStations?.map { map(it) }!!
                        )
                    }
                    error.explicitArrivalStations?.isNotEmpty() == true -> {
                        StationAdjustmentException(
                            departureStations = false,
                            stations = error.explicitArrivalStations?.map { map(it) }!!
                        )
                    }
                    else -> {
                        // Reached for code 5 when both station lists are null or empty, so no
                        // choice can be offered.
                        WebServiceException("Cannot parse stations")
                    }
                }
            }
        }

        return result
    }

    /**
     * Builds a StationModel from the station's code, name and railway. The same code drives both
     * the direction type and the Moscow-time flag.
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

    /**
     * Copies every shown field into a new TransferStation. The multi-station flag goes through its
     * setter method rather than a property.
     */
    fun map(station: TransferStation) = TransferStation().apply {
        code = station.code
        name = station.name
        optionCount = station.optionCount
        setMultiStation(station.isMultiStation)
        minTripTimeSeconds = station.minTripTimeSeconds
        maxTripTimeSeconds = station.maxTripTimeSeconds
        minArrivalWaitTimeSeconds = station.minArrivalWaitTimeSeconds
        maxArrivalWaitTimeSeconds = station.maxArrivalWaitTimeSeconds
    }
}
