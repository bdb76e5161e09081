/*
 * Serves trip weather forecasts behind the WeatherService flag. When the flag is on, it asks the
 * repository and maps successful results to UI form. When it is off, it emits a single empty
 * success.
 */
package com.evvotia.mticketing.model.interactor.weather

import com.evvotia.mticketing.entity.weather.ui.WeatherUiEntity
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.toFlowable
import com.evvotia.mticketing.model.mapper.weather.WeatherMapper
import com.evvotia.mticketing.model.repository.AdditionalDataRepository
import com.evvotia.mticketing.model.repository.weather.WeatherRepository
import com.evvotia.mticketing.view.mvp.common.mapOnSuccess

import io.reactivex.Flowable

import org.joda.time.DateTime

class WeatherInteractorImpl(private val weatherRepository: WeatherRepository,
                            private val weatherService: WeatherService,
                            private val additionalDataRepository: AdditionalDataRepository) : WeatherInteractor {

    override fun getForecast(departureStationCode: String, arrivalStationCode: String, departureDate: DateTime, arrivalDate: DateTime): Flowable<Resource<WeatherUiEntity>> {
        // The flag is read once, when the stream is built, so changing isEnable later does not
        // affect a Flowable that has already been returned.
        val result = if (weatherService.isEnable) {
            weatherRepository.getForecast(
                    departureStationCode,
                    arrivalStationCode,
                    departureDate,
                    arrivalDate)
                    .mapOnSuccess(WeatherMapper::mapToUi)
        } else {
            // Wrapping an empty WeatherUiEntity in Success lets callers treat a disabled service
            // as a forecast with no data rather than as an error.
            Resource.Success(WeatherUiEntity()).toFlowable()
        }
        return result
    }

}
