/*
 * Holds nullable icon ids and Double temperatures for a departure point and an arrival point.
 */
package com.evvotia.mticketing.entity.weather.data

data class WeatherDataEntity(
        var departureIconId: String? = null,
        var arrivalIconId: String? = null,
        var departureTemperature: Double? = null,
        var arrivalTemperature: Double? = null
)
