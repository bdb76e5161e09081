/*
 * Supplies CitiesService instances, each built around a CitiesRepository resolved from the stored
 * provider at the moment get is called.
 */
package com.evvotia.mticketing.model.repository.cities;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CitiesService_Factory implements Factory<CitiesService> {
  private final Provider<CitiesRepository> citiesRepositoryProvider;

  public CitiesService_Factory(Provider<CitiesRepository> citiesRepositoryProvider) {
    this.citiesRepositoryProvider = citiesRepositoryProvider;
  }

  public static CitiesService_Factory create(Provider<CitiesRepository> citiesRepositoryProvider) {
    return new CitiesService_Factory(citiesRepositoryProvider);
  }

  public static CitiesService newInstance(CitiesRepository citiesRepository) {
    return new CitiesService(citiesRepository);
  }

  @Override
  public CitiesService get() {
    // A new CitiesService is created on each call, while the repository it wraps is new or shared
    // as its own provider decides.
    return newInstance(citiesRepositoryProvider.get());
  }
}
