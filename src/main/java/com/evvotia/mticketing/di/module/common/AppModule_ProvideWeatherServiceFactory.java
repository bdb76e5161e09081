/*
 * Supplies a WeatherService from AppModule.provideWeatherService, which takes no arguments, so the
 * factory keeps only the module reference.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.model.interactor.weather.WeatherService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideWeatherServiceFactory implements Factory<WeatherService> {
    private final AppModule module;

    public AppModule_ProvideWeatherServiceFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideWeatherServiceFactory create(AppModule module) {
        return new AppModule_ProvideWeatherServiceFactory(module);
    }

    public static WeatherService provideWeatherService(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideWeatherService());
    }

    @Override
    public WeatherService get() {
        // Every get() repeats the module call and its null check; a null service throws instead of
        // being injected.
        return provideWeatherService(module);
    }
}
