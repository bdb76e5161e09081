package com.evvotia.common.di.module.weather;

import U5.c_2;
import U5.e_2;
import U5.f_2;

import com.evvotia.common.model.interactor.weather.WeatherInteractor;
import com.evvotia.common.model.interactor.weather.WeatherService;
import com.evvotia.common.model.repository.AdditionalDataRepository;
import com.evvotia.common.model.repository.weather.WeatherRepository;

/**
 * Builds a WeatherInteractor from three providers through the module. The factory keeps no
 * instance, so each get() returns whatever the module gives for freshly resolved dependencies.
 */
public final class WeatherInteractorModule_ProvideWeatherInteractorFactory implements c_2 {
  private final WeatherInteractorModule module;
  private final f_2 weatherRepositoryProvider;
  private final f_2 weatherServiceProvider;
  private final f_2 additionalDataRepositoryProvider;

  private WeatherInteractorModule_ProvideWeatherInteractorFactory(WeatherInteractorModule module, f_2 weatherRepositoryProvider, f_2 weatherServiceProvider, f_2 additionalDataRepositoryProvider) {
    this.module = module;
    this.weatherRepositoryProvider = weatherRepositoryProvider;
    this.weatherServiceProvider = weatherServiceProvider;
    this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
  }

  /**
   * Each call asks all three providers again, in the order repository, service, additional data. A
   * provider yielding the wrong type fails the cast with ClassCastException.
   */
  @Override public WeatherInteractor get() {
    return provideWeatherInteractor(module, (WeatherRepository) weatherRepositoryProvider.get(), (WeatherService) weatherServiceProvider.get(), (AdditionalDataRepository) additionalDataRepositoryProvider.get());
  }

  public static WeatherInteractorModule_ProvideWeatherInteractorFactory create(WeatherInteractorModule module, f_2 weatherRepositoryProvider, f_2 weatherServiceProvider, f_2 additionalDataRepositoryProvider) {
    return new WeatherInteractorModule_ProvideWeatherInteractorFactory(module, weatherRepositoryProvider, weatherServiceProvider, additionalDataRepositoryProvider);
  }

  /**
   * Static so the module method can be called without building a factory.
   */
  public static WeatherInteractor provideWeatherInteractor(WeatherInteractorModule instance, WeatherRepository weatherRepository, WeatherService weatherService, AdditionalDataRepository additionalDataRepository) {
    return (WeatherInteractor) e_2.e(instance.provideWeatherInteractor(weatherRepository, weatherService, additionalDataRepository));
  }
}
