/*
 * Combines the weather repository, the weather service and the additional data repository into a
 * WeatherInteractorImpl and returns it as a WeatherInteractor.
 */
package com.evvotia.common.di.module.weather

import com.evvotia.common.model.interactor.weather.WeatherInteractor
import com.evvotia.common.model.interactor.weather.WeatherInteractorImpl
import com.evvotia.common.model.interactor.weather.WeatherService
import com.evvotia.common.model.repository.AdditionalDataRepository
import com.evvotia.common.model.repository.weather.WeatherRepository

class WeatherInteractorModule {

    /**
     * A new instance is built on each call, with the arguments passed in the order received.
     */
    fun provideWeatherInteractor(weatherRepository: WeatherRepository,
        weatherService: WeatherService, additionalDataRepository: AdditionalDataRepository): WeatherInteractor =
        WeatherInteractorImpl(weatherRepository, weatherService, additionalDataRepository)
}
