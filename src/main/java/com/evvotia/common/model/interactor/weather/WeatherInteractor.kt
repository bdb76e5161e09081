/*
 * Declares how a forecast is fetched for a trip between two station codes and two dates, delivered
 * as a Flowable of Resource holding nullable weather UI data.
 */
package com.evvotia.common.model.interactor.weather

import com.evvotia.common.entity.weather.ui.WeatherUiEntity
import com.evvotia.common.model.common.Resource

import io.reactivex.Flowable

import org.joda.time.DateTime

interface WeatherInteractor {
    fun getForecast(
            departureStationCode: String,
            arrivalStationCode: String,
            departureDate: DateTime,
            arrivalDate: DateTime
    ): Flowable<Resource<WeatherUiEntity?>>

}
