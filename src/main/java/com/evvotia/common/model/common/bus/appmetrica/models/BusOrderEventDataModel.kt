/*
 * Holds one bus order's route, price, seat count, order id and type labels as an immutable value.
 */
package com.evvotia.common.model.common.bus.appmetrica.models

data class BusOrderEventDataModel(
    val raceId: String,
    val originBusStopName: String,
    val destinationBusStopName: String,
    val price: Double,
    val countPlaces: Long,
    val orderId: Int,
    val type: String,
    val subType: String
)
