/*
 * Holds a bus trip's route, price, seat count and type labels, the same fields as the order model
 * except orderId.
 */
package com.evvotia.common.model.common.bus.appmetrica.models

data class BusTripEventDataModel(
    val raceId: String,
    val originBusStopName: String,
    val destinationBusStopName: String,
    val price: Double,
    val countPlaces: Long,
    val type: String,
    val subType: String
)
