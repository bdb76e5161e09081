/*
 * Converts an API availability error into an exception for callers to throw or inspect. An
 * AvailableTrainsException is always filled first with the error code, segment index, city names
 * and codes, alternative dates and copied transfer stations. Code 5 is the only code that changes
 * the result. For code 5 that filled exception is discarded, and a StationAdjustmentException
 * listing the departure or arrival stations to choose from is returned instead, or a
 * WebServiceException if neither list has entries. Explicit stations become StationModel values
 * enriched through StationTypeService.
 */
package com.evvotia.common.data.services.mappers.to50

import com.evvotia.common.api18.model.AvailableTrainsError
import com.evvotia.common.api18.model.ExplicitStation
import com.evvotia.common.api18.model.TransferStation
import com.evvotia.common.data.services.common.StationTypeService
import com.evvotia.common.data.services.web.AvailableTrainsException
import com.evvotia.common.data.services.web.StationAdjustmentException
import com.evvotia.common.data.services.web.WebServiceException
import com.evvotia.common.domain.models.StationModel

object AvailableTrainsErrorMapper {

    fun map(error: AvailableTrainsError): Exception {
        val availableTrainsException = AvailableTrainsException()

        availableTrainsException.code = error.code
        // A missing segment index becomes 0, so an absent index looks the same as the first
        // segment.
        availableTrainsException.segmentIndex = error.segmentIndex ?: 0
        availableTrainsException.departureCityName = error.departureCity?.name
        availableTrainsException.arrivalCityName = error.arrivalCity?.name
        availableTrainsException.departureCityCode = error.departureCity?.code
        availableTrainsException.arrivalCityCode = error.arrivalCity?.code

        availableTrainsException.altDepartureDates = error.altDepartureDates
        // A null list stays null; an empty list becomes an empty ArrayList.
        availableTrainsException.transferStations = error.transferStations?.map(transform = ::map)?.run(::ArrayList)

        when (error.code) {
            // Station needs to be chosen explicitly
            5 -> {
                // Departure stations win: if both lists have entries, only the departure ones are
                // reported, with true passed for departure and false for arrival.
                return if (error.explicitDepartureStations != null && error.explicitDepartureStations.size > 0) {
                    val stations = error.explicitDepartureStations.map { station -> map(station) }.run(::ArrayList)
                    StationAdjustmentException(true, stations)
                } else if (error.explicitArrivalStations != null && error.explicitArrivalStations.size > 0) {
                    val stations = error.explicitArrivalStations.map { station -> map(station) }.run(::ArrayList)
                    StationAdjustmentException(false, stations)
                } else {
                    // Reached when the code is 5 but both station lists are null or empty.
                    WebServiceException("Cannot parse stations")
                }
            }

            else -> return availableTrainsException
        }
    }

    fun map(station: ExplicitStation): StationModel {
        // A new StationTypeService is made per station; direction type and the Moscow-time flag
        // are both looked up by station code.
        val service = StationTypeService()

        return StationModel(
                station.code,
                station.name,
                station.railway,
                service.getDirectionType(station.code),
                service.isMoscowTime(station.code))
    }

    /**
     * Builds a new TransferStation and copies every field shown, so the result is a separate
     * object from the input.
     */
    fun map(station: TransferStation): TransferStation {
        val model = TransferStation()
        model.code = station.code
        model.name = station.name
        model.optionCount = station.optionCount
        model.isMultiStation = station.isMultiStation
        model.minTripTimeSeconds = station.minTripTimeSeconds
        model.maxTripTimeSeconds = station.maxTripTimeSeconds
        model.minArrivalWaitTimeSeconds = station.minArrivalWaitTimeSeconds
        model.maxArrivalWaitTimeSeconds = station.maxArrivalWaitTimeSeconds
        return model
    }

}
