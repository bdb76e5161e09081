/*
 * Converts weather models in two steps: mapToData turns the API model into a data entity, and
 * mapToUi turns that into a UI entity, with a null data entity mapping to null.
 */
package com.evvotia.common.model.mapper.weather

import com.evvotia.common.api18.model.Weather
import com.evvotia.common.entity.weather.data.WeatherDataEntity
import com.evvotia.common.entity.weather.ui.WeatherUiEntity
import kotlin.math.roundToInt

object WeatherMapper {

    fun mapToData(api: Weather): WeatherDataEntity {
        return api.toData()
    }

    fun mapToUi(data: WeatherDataEntity?): WeatherUiEntity? = data.toUi()


    fun Weather.toData(): WeatherDataEntity {
        // Icon ids get the "ic_weather_" prefix, so an id 3 becomes "ic_weather_3"; a null id
        // stays null.
        return WeatherDataEntity(
            departureIconId = this.departureIconId?.let { "ic_weather_$it" },
            arrivalIconId = this.arrivalIconId?.let { "ic_weather_$it" },
            departureTemperature = this.departureTemperature,
            arrivalTemperature = this.arrivalTemperature
        )
    }

    fun WeatherDataEntity?.toUi(): WeatherUiEntity? {
        if (this == null) return null
        // roundToInt throws on NaN, so NaN maps to null first; otherwise 21.5 rounds to 22 and
        // -0.4 to 0.
        return WeatherUiEntity(
            departureIconId = this.departureIconId,
            arrivalIconId = this.arrivalIconId,
            departureTemperature = if (this.departureTemperature?.isNaN() == true) null else this.departureTemperature?.roundToInt(),
            arrivalTemperature = if (this.arrivalTemperature?.isNaN() == true) null else this.arrivalTemperature?.roundToInt(),
        )
    }
}
