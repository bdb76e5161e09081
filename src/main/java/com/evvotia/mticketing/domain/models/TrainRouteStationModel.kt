/*
 * Serializable route stop with id, name, optional times, a delay and from/to selection flags.
 */
package com.evvotia.mticketing.domain.models

import java.io.Serializable

class TrainRouteStationModel(
    val id: String,
    val name: String,
    val departureTime: String?,
    val arrivalTime: String?,
    val delayTime: Long,
    var selectedFrom: Boolean = false,
    var selectedTo: Boolean = false
) : Serializable
