package com.evvotia.mticketing.model.repository.cities;

import com.evvotia.mticketing.data.services.api.ApiService;
import com.evvotia.mticketing.model.data.storage.db.dao.CitiesDao;

import fc.c_2;

import nc.a_2;

/**
 * Each get() builds a new CitiesRepository over the API service and the cities DAO.
 */
public final class CitiesRepository_Factory implements c_2<CitiesRepository> {
  private final a_2<ApiService> apiServiceProvider;

  private final a_2<CitiesDao> citiesDaoProvider;

  public CitiesRepository_Factory(a_2<ApiService> apiServiceProvider,
      a_2<CitiesDao> citiesDaoProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.citiesDaoProvider = citiesDaoProvider;
  }

  public static CitiesRepository_Factory create(a_2<ApiService> apiServiceProvider,
      a_2<CitiesDao> citiesDaoProvider) {
    return new CitiesRepository_Factory(apiServiceProvider, citiesDaoProvider);
  }

  /**
   * Direct construction for callers already holding both dependencies. The argument order is API
   * service, then DAO.
   */
  public static CitiesRepository newInstance(ApiService apiService, CitiesDao citiesDao) {
    return new CitiesRepository(apiService, citiesDao);
  }

  @Override
  public CitiesRepository get() {
    return newInstance(apiServiceProvider.get(), citiesDaoProvider.get());
  }
}
