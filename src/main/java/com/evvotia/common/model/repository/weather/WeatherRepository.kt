/*
 * Serves trip weather forecasts between two stations and times, memoising mapped results in
 * memory. getForecast builds a key from its four arguments and returns a cached entity as a
 * Success stream; otherwise it calls apiService, maps the response through WeatherMapper and
 * stores it under that key.
 */
package com.evvotia.common.model.repository.weather

import com.evvotia.common.data.services.api.ApiService
import com.evvotia.common.entity.weather.data.WeatherDataEntity
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.toFlowable
import com.evvotia.common.model.mapper.weather.WeatherMapper
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.mvp.common.mapOnSuccess

import io.reactivex.Flowable

import org.joda.time.DateTime

class WeatherRepository(
    private val apiService: ApiService
) {

    /**
     * Entries are never removed here, so a stored forecast is reused for the repository's
     * lifetime.
     */
    private val weatherCache = mutableMapOf<String, WeatherDataEntity>()

    /**
     * Concatenates both codes and both DateTime strings with no separator.
     */
    private fun getKey(departureStationCode: String, arrivalStationCode: String, departureDate: DateTime, arrivalDate: DateTime) =
        departureStationCode + arrivalStationCode + departureDate + arrivalDate

    /**
     * Returns its input so it can end the mapping chain.
     */
    private fun putWeatherToCache(key: String, weatherData: WeatherDataEntity): WeatherDataEntity {
        weatherCache[key] = weatherData
        return weatherData
    }

    fun getForecast(
        departureStationCode: String,
        arrivalStationCode: String,
        departureDate: DateTime,
        arrivalDate: DateTime
    ): Flowable<Resource<WeatherDataEntity>> =
        weatherCache[getKey(departureStationCode.defaultValueIfNull(), arrivalStationCode.defaultValueIfNull(), departureDate, arrivalDate)]?.let {
            // A cache hit makes no network call.
            Resource.Success(it).toFlowable()
        } ?: apiService.getForecast(
            departureStationCode,
            arrivalStationCode,
            departureDate,
            arrivalDate
        ).mapOnSuccess {
            // The cache is written only inside this lambda, so a call that never reaches it stores
            // nothing and the next call asks the API again.
            WeatherMapper
                .mapToData(it)
                .let { putWeatherToCache(getKey(departureStationCode.defaultValueIfNull(), arrivalStationCode.defaultValueIfNull(), departureDate, arrivalDate), it) }
        }
}
