/*
 * Holds nullable departure and arrival icon ids, whole-number temperatures and a transaction id.
 */
package com.evvotia.common.entity.weather.ui

data class WeatherUiEntity(
    var departureIconId: String? = null,
    var arrivalIconId: String? = null,
    var departureTemperature: Int? = null,
    var arrivalTemperature: Int? = null,
    var transactionId: Long? = null
)
