/*
 * Supplies a WeatherInteractor by asking the module's provideWeatherInteractor to build one from a
 * weather repository, a weather service and an additional-data repository. create stores the
 * module and three providers. Every get call resolves all three providers, casts their untyped
 * results and passes them to the static provideWeatherInteractor, which refuses a null result.
 */
package com.evvotia.common.di.module.weather;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evvotia.common.model.interactor.weather.WeatherInteractor;
import com.evvotia.common.model.interactor.weather.WeatherService;
import com.evvotia.common.model.repository.AdditionalDataRepository;
import com.evvotia.common.model.repository.weather.WeatherRepository;

public final class WeatherInteractorModule_ProvideWeatherInteractorFactory implements Factory {
  private final WeatherInteractorModule module;
  /**
   * The providers are raw types, so get must cast each result; a provider yielding the wrong type
   * fails there with ClassCastException.
   */
  private final Provider weatherRepositoryProvider;
  private final Provider weatherServiceProvider;
  private final Provider additionalDataRepositoryProvider;

  private WeatherInteractorModule_ProvideWeatherInteractorFactory(WeatherInteractorModule module, Provider weatherRepositoryProvider, Provider weatherServiceProvider, Provider additionalDataRepositoryProvider) {
    this.module = module;
    this.weatherRepositoryProvider = weatherRepositoryProvider;
    this.weatherServiceProvider = weatherServiceProvider;
    this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
  }

  /**
   * Providers are resolved on every call, left to right in argument order, so whether instances
   * are shared depends on those providers rather than on this factory.
   */
  @Override public WeatherInteractor get() {
    return provideWeatherInteractor(module, (WeatherRepository) weatherRepositoryProvider.get(), (WeatherService) weatherServiceProvider.get(), (AdditionalDataRepository) additionalDataRepositoryProvider.get());
  }

  public static WeatherInteractorModule_ProvideWeatherInteractorFactory create(WeatherInteractorModule module, Provider weatherRepositoryProvider, Provider weatherServiceProvider, Provider additionalDataRepositoryProvider) {
    return new WeatherInteractorModule_ProvideWeatherInteractorFactory(module, weatherRepositoryProvider, weatherServiceProvider, additionalDataRepositoryProvider);
  }

  public static WeatherInteractor provideWeatherInteractor(WeatherInteractorModule instance, WeatherRepository weatherRepository, WeatherService weatherService, AdditionalDataRepository additionalDataRepository) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // callers of get never receive null.
    return (WeatherInteractor) Preconditions.checkNotNullFromProvides(instance.provideWeatherInteractor(weatherRepository, weatherService, additionalDataRepository));
  }
}
