/*
 * Holds nullable departure and arrival weather icon ids and fractional temperatures, all null by
 * default.
 */
package com.evvotia.common.entity.weather.data

data class WeatherDataEntity(
    var departureIconId: String? = null,
    var arrivalIconId: String? = null,
    var departureTemperature: Double? = null,
    var arrivalTemperature: Double? = null
)
