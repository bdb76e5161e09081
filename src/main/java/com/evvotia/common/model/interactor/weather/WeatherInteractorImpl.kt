/*
 * Supplies trip forecasts by switching on the WeatherService flag. When it is enabled, the
 * forecast comes from WeatherRepository and successful results are converted to UI entities;
 * otherwise a fixed success is returned.
 */
package com.evvotia.common.model.interactor.weather

import com.evvotia.common.entity.weather.ui.WeatherUiEntity
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.toFlowable
import com.evvotia.common.model.mapper.weather.WeatherMapper
import com.evvotia.common.model.repository.AdditionalDataRepository
import com.evvotia.common.model.repository.weather.WeatherRepository
import com.evvotia.common.mvp.common.mapOnSuccess

import io.reactivex.Flowable

import org.joda.time.DateTime

class WeatherInteractorImpl(
        private val weatherRepository: WeatherRepository,
        private val weatherService: WeatherService,
        private val additionalDataRepository: AdditionalDataRepository
) : WeatherInteractor {


    /**
     * When weather is disabled, callers get one Success holding an empty WeatherUiEntity rather
     * than an error, so downstream code keeps working.
     */
    override fun getForecast(
            departureStationCode: String,
            arrivalStationCode: String,
            departureDate: DateTime,
            arrivalDate: DateTime
    ): Flowable<Resource<WeatherUiEntity?>> =
            if (weatherService.isEnable)
                /**
                 * isEnable is read when getForecast is called, not on subscription, so a returned
                 * Flowable keeps its branch even if the flag changes later.
                 */
                weatherRepository.getForecast(departureStationCode, arrivalStationCode, departureDate, arrivalDate)
                        .mapOnSuccess(WeatherMapper::mapToUi)
            else
                Resource.Success(WeatherUiEntity()).toFlowable()

}
