/*
 * Builds CitiesService around a single CitiesRepository, the type CitiesRepository_Factory
 * produces. get() fetches one repository from the provider and wraps it through newInstance, so
 * each call makes a new service.
 */
package com.evvotia.common.model.repository.cities;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CitiesService_Factory implements Factory<CitiesService> {
  private final Provider<CitiesRepository> citiesRepositoryProvider;

  private CitiesService_Factory(Provider<CitiesRepository> citiesRepositoryProvider) {
    this.citiesRepositoryProvider = citiesRepositoryProvider;
  }

  @Override
  public CitiesService get() {
    return newInstance(citiesRepositoryProvider.get());
  }

  public static CitiesService_Factory create(
      Provider<CitiesRepository> citiesRepositoryProvider) {
    return new CitiesService_Factory(citiesRepositoryProvider);
  }

  public static CitiesService newInstance(CitiesRepository citiesRepository) {
    return new CitiesService(citiesRepository);
  }
}
