/*
 * Creates CitiesRepository objects from an ApiService provider and a CitiesDao provider. get
 * resolves both, API service first, and passes them to newInstance. Each call builds a new
 * repository, and newInstance can be used directly with existing objects.
 */
package com.evvotia.mticketing.model.repository.cities;

import com.evvotia.mticketing.data.services.api.ApiService;
import com.evvotia.mticketing.model.data.storage.db.dao.CitiesDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CitiesRepository_Factory implements Factory<CitiesRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CitiesDao> citiesDaoProvider;

  public CitiesRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<CitiesDao> citiesDaoProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.citiesDaoProvider = citiesDaoProvider;
  }

  public static CitiesRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<CitiesDao> citiesDaoProvider) {
    return new CitiesRepository_Factory(apiServiceProvider, citiesDaoProvider);
  }

  public static CitiesRepository newInstance(ApiService apiService, CitiesDao citiesDao) {
    return new CitiesRepository(apiService, citiesDao);
  }

  @Override
  public CitiesRepository get() {
    // Throws a NullPointerException here if either provider was null at construction.
    return newInstance(apiServiceProvider.get(), citiesDaoProvider.get());
  }
}
