/*
 * Holds an error's code, optional message and validations, plus route details: the segment,
 * departure and arrival cities, alternative departure dates, and explicit and transfer stations.
 */
package com.evvotia.common.model.common

import com.evvotia.common.api18.model.ExplicitStation
import com.evvotia.common.api18.model.Station
import com.evvotia.common.api18.model.TransferStation

data class ErrorMessage(
    val code: Int?,
    val message: String? = null,
    val validations: List<Validation>? = null,
    val segmentIndex: Int? = -1,
    val departureCity: Station? = null,
    val arrivalCity: Station? = null,
    val altDepartureDates: String? = null,
    val explicitDepartureStations: List<ExplicitStation>? = null,
    val explicitArrivalStations: List<ExplicitStation>? = null,
    val transferStations: List<TransferStation>? = null,
    val errors: List<Error>? = null
)
