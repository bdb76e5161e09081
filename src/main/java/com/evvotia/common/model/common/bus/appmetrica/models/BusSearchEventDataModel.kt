/*
 * Holds a bus search's origin and destination stop names and its type labels.
 */
package com.evvotia.common.model.common.bus.appmetrica.models

data class BusSearchEventDataModel(
    val originBusStopName: String,
    val destinationBusStopName: String,
    val type: String,
    val subType: String
)
