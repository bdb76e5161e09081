/*
 * Supplies a WeatherInteractor to the Dagger graph from a weather repository, a weather service
 * and the additional-data repository. The constructor keeps one provider for each, plus the
 * module. get() resolves all three in that order and hands them to the static
 * provideWeatherInteractor, which delegates to WeatherInteractorModule and rejects null with
 * NullPointerException. create is the static twin of the constructor, used when a component
 * assembles the graph.
 */
package com.evvotia.mticketing.di.module.weather;

import com.evvotia.mticketing.model.interactor.weather.WeatherInteractor;
import com.evvotia.mticketing.model.interactor.weather.WeatherService;
import com.evvotia.mticketing.model.repository.AdditionalDataRepository;
import com.evvotia.mticketing.model.repository.weather.WeatherRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WeatherInteractorModule_ProvideWeatherInteractorFactory implements Factory<WeatherInteractor> {
  private final WeatherInteractorModule module;

  private final Provider<WeatherRepository> weatherRepositoryProvider;

  private final Provider<WeatherService> weatherServiceProvider;

  private final Provider<AdditionalDataRepository> additionalDataRepositoryProvider;

  public WeatherInteractorModule_ProvideWeatherInteractorFactory(WeatherInteractorModule module, Provider<WeatherRepository> weatherRepositoryProvider, Provider<WeatherService> weatherServiceProvider, Provider<AdditionalDataRepository> additionalDataRepositoryProvider) {
    this.module = module;
    this.weatherRepositoryProvider = weatherRepositoryProvider;
    this.weatherServiceProvider = weatherServiceProvider;
    this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
  }

  @Override
  public WeatherInteractor get() {
    // Nothing is cached: two get() calls produce two module calls and two rounds of provider
    // lookups, so any sharing of the repositories comes from the providers' scopes.
    return provideWeatherInteractor(module, weatherRepositoryProvider.get(), weatherServiceProvider.get(), additionalDataRepositoryProvider.get());
  }

  public static WeatherInteractorModule_ProvideWeatherInteractorFactory create(WeatherInteractorModule module, Provider<WeatherRepository> weatherRepositoryProvider, Provider<WeatherService> weatherServiceProvider, Provider<AdditionalDataRepository> additionalDataRepositoryProvider) {
    return new WeatherInteractorModule_ProvideWeatherInteractorFactory(module, weatherRepositoryProvider, weatherServiceProvider, additionalDataRepositoryProvider);
  }

  public static WeatherInteractor provideWeatherInteractor(WeatherInteractorModule instance, WeatherRepository weatherRepository, WeatherService weatherService, AdditionalDataRepository additionalDataRepository) {
    // Arguments are forwarded unchanged in the order repository, service, additional data,
    // matching the module method's parameters.
    return Preconditions.checkNotNullFromProvides(instance.provideWeatherInteractor(weatherRepository, weatherService, additionalDataRepository));
  }
}
