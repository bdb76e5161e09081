/*
 * Holds a server error: an optional code and message, validation details and nested errors, plus
 * station, transfer and alternative-date data that can come with it. segmentIndex defaults to -1
 * instead of null.
 */
package com.evvotia.mticketing.model.common

import com.evvotia.mticketing.api18.model.ExplicitStation
import com.evvotia.mticketing.api18.model.Station
import com.evvotia.mticketing.api18.model.TransferStation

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
