/*
 * Creates a CitiesRepository by passing the API service and the cities DAO, each resolved from a
 * Provider, to RepositoryModule.citiesRepository. get() resolves both on every call, the static
 * citiesRepository adds the null check, and create wraps the constructor.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.data.services.api.ApiService;
import com.evvotia.mticketing.model.data.storage.db.dao.CitiesDao;
import com.evvotia.mticketing.model.repository.cities.CitiesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_CitiesRepositoryFactory implements Factory<CitiesRepository> {
  private final RepositoryModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CitiesDao> citiesDaoProvider;

  public RepositoryModule_CitiesRepositoryFactory(RepositoryModule module,
      Provider<ApiService> apiServiceProvider, Provider<CitiesDao> citiesDaoProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.citiesDaoProvider = citiesDaoProvider;
  }

  @Override
  public CitiesRepository get() {
    // apiServiceProvider is asked before citiesDaoProvider. If the first throws, the DAO is never
    // requested. The factory caches neither instance nor the built repository.
    return citiesRepository(module, apiServiceProvider.get(), citiesDaoProvider.get());
  }

  public static CitiesRepository citiesRepository(RepositoryModule instance, ApiService apiService,
      CitiesDao citiesDao) {
    // A null result from the module is turned into a NullPointerException.
    return Preconditions.checkNotNull(instance.citiesRepository(apiService, citiesDao));
  }

  public static RepositoryModule_CitiesRepositoryFactory create(RepositoryModule module,
      Provider<ApiService> apiServiceProvider, Provider<CitiesDao> citiesDaoProvider) {
    return new RepositoryModule_CitiesRepositoryFactory(module, apiServiceProvider, citiesDaoProvider);
  }
}
