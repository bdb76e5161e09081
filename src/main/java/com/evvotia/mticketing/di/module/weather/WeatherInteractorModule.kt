/*
 * Dagger module that provides WeatherInteractor. It passes the weather repository, WeatherService
 * and AdditionalDataRepository, each resolved from the graph, to WeatherInteractorImpl. The
 * provider is unscoped, so every injection yields its own interactor instance.
 */
package com.evvotia.mticketing.di.module.weather

import com.evvotia.mticketing.model.interactor.weather.WeatherInteractor
import com.evvotia.mticketing.model.interactor.weather.WeatherInteractorImpl
import com.evvotia.mticketing.model.interactor.weather.WeatherService
import com.evvotia.mticketing.model.repository.AdditionalDataRepository
import com.evvotia.mticketing.model.repository.weather.WeatherRepository
import dagger.Module
import dagger.Provides

@Module
class WeatherInteractorModule {

    @Provides
    fun provideWeatherInteractor(
        weatherRepository: WeatherRepository,
        weatherService: WeatherService,
        additionalDataRepository: AdditionalDataRepository
    ): WeatherInteractor {
        return WeatherInteractorImpl(weatherRepository, weatherService, additionalDataRepository)
    }
}
