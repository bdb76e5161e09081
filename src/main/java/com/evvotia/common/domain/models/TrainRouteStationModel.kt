/*
 * Describes one station on a train's route, with optional departure and arrival times, a delay,
 * and mutable flags marking it as the chosen start or end.
 */
package com.evvotia.common.domain.models

import java.io.Serializable

class TrainRouteStationModel (val id: String,
                              val name: String,
                              val departureTime: String?,
                              val arrivalTime: String?,
                              val delayTime: Long,
                              var selectedFrom: Boolean = false,
                              var selectedTo: Boolean = false) : Serializable
