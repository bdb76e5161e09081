/*
 * Supplies a WeatherService that AppModule builds with no inputs. get delegates to the static
 * provideWeatherService on each call, and a null module result throws NullPointerException.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evvotia.common.model.interactor.weather.WeatherService;

public final class AppModule_ProvideWeatherServiceFactory implements Factory {
  private final AppModule module;

  private AppModule_ProvideWeatherServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public WeatherService get() {
    return provideWeatherService(module);
  }

  public static AppModule_ProvideWeatherServiceFactory create(AppModule module) {
    return new AppModule_ProvideWeatherServiceFactory(module);
  }

  public static WeatherService provideWeatherService(AppModule instance) {
    return (WeatherService) Preconditions.checkNotNullFromProvides(instance.provideWeatherService());
  }
}
