package com.evvotia.mticketing.model.repository.cities;

import fc.c_2;

import nc.a_2;

/**
 * Builds a new CitiesService over the CitiesRepository its holder returns; repeated get() calls
 * give separate services.
 */
public final class CitiesService_Factory implements c_2<CitiesService> {
  private final a_2<CitiesRepository> citiesRepositoryProvider;

  public CitiesService_Factory(a_2<CitiesRepository> citiesRepositoryProvider) {
    this.citiesRepositoryProvider = citiesRepositoryProvider;
  }

  public static CitiesService_Factory create(a_2<CitiesRepository> citiesRepositoryProvider) {
    return new CitiesService_Factory(citiesRepositoryProvider);
  }

  public static CitiesService newInstance(CitiesRepository citiesRepository) {
    return new CitiesService(citiesRepository);
  }

  @Override
  public CitiesService get() {
    return newInstance(citiesRepositoryProvider.get());
  }
}
