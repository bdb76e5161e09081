/*
 * Builds WeatherInteractorImpl objects from three dependencies: a weather repository, a weather
 * service and the AdditionalDataRepository that the next factory builds. The factory returned by
 * create holds one provider per dependency. Each get() call resolves the three providers in
 * declaration order and passes the results to the static newInstance, the one place that calls the
 * constructor. Because newInstance is static, code outside the graph can also build an instance
 * from objects it already has.
 */
package com.evvotia.common.model.interactor.weather;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.evvotia.common.model.repository.AdditionalDataRepository;
import com.evvotia.common.model.repository.weather.WeatherRepository;

public final class WeatherInteractorImpl_Factory implements Factory<WeatherInteractorImpl> {
  private final Provider<WeatherRepository> weatherRepositoryProvider;

  private final Provider<WeatherService> weatherServiceProvider;

  private final Provider<AdditionalDataRepository> additionalDataRepositoryProvider;

  private WeatherInteractorImpl_Factory(
      Provider<WeatherRepository> weatherRepositoryProvider,
      Provider<WeatherService> weatherServiceProvider,
      Provider<AdditionalDataRepository> additionalDataRepositoryProvider) {
    this.weatherRepositoryProvider = weatherRepositoryProvider;
    this.weatherServiceProvider = weatherServiceProvider;
    this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
  }

  /**
   * Nothing is cached here: every call asks each provider again and constructs a new
   * WeatherInteractorImpl. The repository or service is shared between instances only if the
   * providers given to create return the same object.
   */
  @Override
  public WeatherInteractorImpl get() {
    return newInstance(
        weatherRepositoryProvider.get(),
        weatherServiceProvider.get(),
        additionalDataRepositoryProvider.get());
  }

  public static WeatherInteractorImpl_Factory create(
      Provider<WeatherRepository> weatherRepositoryProvider,
      Provider<WeatherService> weatherServiceProvider,
      Provider<AdditionalDataRepository> additionalDataRepositoryProvider) {
    return new WeatherInteractorImpl_Factory(
        weatherRepositoryProvider,
        weatherServiceProvider,
        additionalDataRepositoryProvider);
  }

  public static WeatherInteractorImpl newInstance(WeatherRepository weatherRepository,
      WeatherService weatherService, AdditionalDataRepository additionalDataRepository) {
    return new WeatherInteractorImpl(weatherRepository, weatherService, additionalDataRepository);
  }
}
