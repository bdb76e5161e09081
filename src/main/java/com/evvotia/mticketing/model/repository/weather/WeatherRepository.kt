/*
 * Fetches a weather forecast for a trip between two stations and two dates from the API, then
 * turns successful results into the app's weather data entity.
 */
package com.evvotia.mticketing.model.repository.weather

import com.evvotia.mticketing.data.services.api.ApiService
import com.evvotia.mticketing.entity.weather.data.WeatherDataEntity
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.mapper.weather.WeatherMapper
import com.evvotia.mticketing.view.mvp.common.mapOnSuccess

import io.reactivex.Flowable

import org.joda.time.DateTime

class WeatherRepository(
    private val apiService: ApiService
) {

    /**
     * Only a successful payload goes through WeatherMapper.mapToData, and other resource states
     * pass through mapOnSuccess. No scheduler is set here, so the caller chooses threading.
     */
    fun getForecast(
        departureStationCode: String,
        arrivalStationCode: String,
        departureDate: DateTime,
        arrivalDate: DateTime
    ): Flowable<Resource<WeatherDataEntity>> = apiService.getForecast(
        departureStationCode,
        arrivalStationCode,
        departureDate,
        arrivalDate
    ).mapOnSuccess { WeatherMapper.mapToData(it) }

}
