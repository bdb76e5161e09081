/*
 * Converts API weather data into a data entity and then into a UI entity. Raw icon ids become
 * resource-style names and temperatures become whole numbers. A null data entity maps to a null UI
 * entity.
 */
package com.evvotia.mticketing.model.mapper.weather

import com.evvotia.mticketing.api18.model.Weather
import com.evvotia.mticketing.entity.weather.data.WeatherDataEntity
import com.evvotia.mticketing.entity.weather.ui.WeatherUiEntity
import kotlin.math.roundToInt

object WeatherMapper {

    fun mapToData(api: Weather): WeatherDataEntity = api.toData()

    fun mapToUi(data: WeatherDataEntity?): WeatherUiEntity? = data.toUi()

    fun Weather.toData(): WeatherDataEntity = WeatherDataEntity(
        departureIconId = departureIconId?.let { "ic_weather_${it}" },
        arrivalIconId = arrivalIconId?.let { "ic_weather_${it}" },
        departureTemperature = departureTemperature,
        arrivalTemperature = arrivalTemperature
    )

    fun WeatherDataEntity?.toUi(): WeatherUiEntity? = this?.let { data ->
        WeatherUiEntity(
            data.departureIconId,
            data.arrivalIconId,
            data.departureTemperature?.let {
                // roundToInt throws on NaN, so NaN becomes null instead; 21.5 rounds to 22.
                if (it.isNaN()) null else it.roundToInt()
            },
            data.arrivalTemperature?.let {
                if (it.isNaN()) null else it.roundToInt()
            }
        )
    }
}
