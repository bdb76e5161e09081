/*
 * Produces WeatherInteractorImpl objects by resolving providers for the weather repository, the
 * weather service and the additional-data repository, and passing them to the
 * WeatherInteractorImpl constructor. create and the constructor only store the three providers.
 * Nothing is resolved until get is called, and each get call resolves all three again and builds a
 * new interactor.
 */
package com.evvotia.mticketing.model.interactor.weather;

import com.evvotia.mticketing.model.repository.AdditionalDataRepository;
import com.evvotia.mticketing.model.repository.weather.WeatherRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeatherInteractorImpl_Factory implements Factory<WeatherInteractorImpl> {
  private final Provider<WeatherRepository> weatherRepositoryProvider;

  private final Provider<WeatherService> weatherServiceProvider;

  private final Provider<AdditionalDataRepository> additionalDataRepositoryProvider;

  public WeatherInteractorImpl_Factory(Provider<WeatherRepository> weatherRepositoryProvider,
      Provider<WeatherService> weatherServiceProvider,
      Provider<AdditionalDataRepository> additionalDataRepositoryProvider) {
    this.weatherRepositoryProvider = weatherRepositoryProvider;
    this.weatherServiceProvider = weatherServiceProvider;
    this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
  }

  public static WeatherInteractorImpl_Factory create(Provider<WeatherRepository> weatherRepositoryProvider,
      Provider<WeatherService> weatherServiceProvider,
      Provider<AdditionalDataRepository> additionalDataRepositoryProvider) {
    return new WeatherInteractorImpl_Factory(weatherRepositoryProvider, weatherServiceProvider, additionalDataRepositoryProvider);
  }

  public static WeatherInteractorImpl newInstance(WeatherRepository weatherRepository,
      WeatherService weatherService, AdditionalDataRepository additionalDataRepository) {
    // Direct construction path for callers that already hold the three objects, in the same order
    // as the constructor: repository, then service, then additional data.
    return new WeatherInteractorImpl(weatherRepository, weatherService, additionalDataRepository);
  }

  @Override
  public WeatherInteractorImpl get() {
    // The providers are queried left to right, starting with the weather repository.
    return newInstance(weatherRepositoryProvider.get(), weatherServiceProvider.get(), additionalDataRepositoryProvider.get());
  }
}
