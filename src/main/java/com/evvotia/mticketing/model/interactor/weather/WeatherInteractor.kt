/*
 * Declares the contract for fetching the weather forecast of a trip between two stations, emitted
 * as a stream of Resource-wrapped UI weather data.
 */
package com.evvotia.mticketing.model.interactor.weather

import com.evvotia.mticketing.entity.weather.ui.WeatherUiEntity
import com.evvotia.mticketing.model.common.Resource

import io.reactivex.Flowable

import org.joda.time.DateTime

interface WeatherInteractor {

    fun getForecast(departureStationCode: String,
                    arrivalStationCode: String,
                    departureDate: DateTime,
                    arrivalDate: DateTime): Flowable<Resource<WeatherUiEntity>>

}
