/*
 * Supplies a WeatherRepository by handing an ApiService to RepositoryModule.weatherRepository. The
 * constructor and create store the module and the one provider, and get() resolves the service and
 * delegates to the static weatherRepository.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.data.services.api.ApiService;
import com.evvotia.mticketing.model.repository.weather.WeatherRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_WeatherRepositoryFactory implements Factory<WeatherRepository> {
  private final RepositoryModule module;

  private final Provider<ApiService> apiServiceProvider;

  public RepositoryModule_WeatherRepositoryFactory(RepositoryModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public WeatherRepository get() {
    // The API service is fetched, and the module called, on every get(), because nothing is
    // cached.
    return weatherRepository(module, apiServiceProvider.get());
  }

  public static RepositoryModule_WeatherRepositoryFactory create(RepositoryModule module, Provider<ApiService> apiServiceProvider) {
    return new RepositoryModule_WeatherRepositoryFactory(module, apiServiceProvider);
  }

  public static WeatherRepository weatherRepository(RepositoryModule instance, ApiService apiService) {
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.weatherRepository(apiService));
  }
}
