/*
 * Builds CitiesRepository from the API service and a CitiesDao. get() resolves the two providers
 * in that order and passes them through the static newInstance, which alone calls the constructor.
 */
package com.evvotia.common.model.repository.cities;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.evvotia.common.data.services.api.ApiService;
import com.evvotia.common.model.data.storage.db.dao.CitiesDao;

public final class CitiesRepository_Factory implements Factory<CitiesRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CitiesDao> citiesDaoProvider;

  private CitiesRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<CitiesDao> citiesDaoProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.citiesDaoProvider = citiesDaoProvider;
  }

  /**
   * Each call yields a new repository. CitiesService_Factory receives repositories through a
   * Provider<CitiesRepository>, so what it gets depends on what backs that provider.
   */
  @Override
  public CitiesRepository get() {
    return newInstance(apiServiceProvider.get(), citiesDaoProvider.get());
  }

  public static CitiesRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<CitiesDao> citiesDaoProvider) {
    return new CitiesRepository_Factory(apiServiceProvider, citiesDaoProvider);
  }

  public static CitiesRepository newInstance(ApiService apiService, CitiesDao citiesDao) {
    return new CitiesRepository(apiService, citiesDao);
  }
}
