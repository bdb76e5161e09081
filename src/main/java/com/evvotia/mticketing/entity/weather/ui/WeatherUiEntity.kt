/*
 * Nullable departure and arrival icon ids and Int temperatures, tagged with an optional
 * transaction id.
 */
package com.evvotia.mticketing.entity.weather.ui

data class WeatherUiEntity(
        var departureIconId: String? = null,
        var arrivalIconId: String? = null,
        var departureTemperature: Int? = null,
        var arrivalTemperature: Int? = null,
        var transactionId: Long? = null
)
