package com.evvotia.common.di.module.common;

import U5.c_2;
import U5.e_2;

import com.evvotia.common.model.interactor.weather.WeatherService;

/**
 * Like the schedulers factory, it has no providers. Each get calls provideWeatherService on the
 * stored module and casts the result.
 */
public final class AppModule_ProvideWeatherServiceFactory implements c_2 {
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
    return (WeatherService) e_2.e(instance.provideWeatherService());
  }
}
