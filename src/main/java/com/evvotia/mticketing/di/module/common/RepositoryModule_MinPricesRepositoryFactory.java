/*
 * Builds a MinPricesRepository from an ApiService and a LastAuthorizedStorage by handing both to
 * RepositoryModule.minPricesRepository. The constructor and create only store the module and the
 * two providers. Resolution happens in get(), which forwards to the static minPricesRepository so
 * that the null check applies on both paths.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.data.services.api.ApiService;
import com.evvotia.mticketing.model.data.storage.prefs.LastAuthorizedStorage;
import com.evvotia.mticketing.model.repository.min_prices.MinPricesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_MinPricesRepositoryFactory implements Factory<MinPricesRepository> {
  private final RepositoryModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<LastAuthorizedStorage> lastAuthorizedStorageProvider;

  public RepositoryModule_MinPricesRepositoryFactory(RepositoryModule module, Provider<ApiService> apiServiceProvider, Provider<LastAuthorizedStorage> lastAuthorizedStorageProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.lastAuthorizedStorageProvider = lastAuthorizedStorageProvider;
  }

  @Override
  public MinPricesRepository get() {
    // The API service is fetched before the storage because arguments are evaluated left to right.
    // Nothing is cached here, so each call asks both providers and the module again.
    return minPricesRepository(module, apiServiceProvider.get(), lastAuthorizedStorageProvider.get());
  }

  public static RepositoryModule_MinPricesRepositoryFactory create(RepositoryModule module, Provider<ApiService> apiServiceProvider, Provider<LastAuthorizedStorage> lastAuthorizedStorageProvider) {
    return new RepositoryModule_MinPricesRepositoryFactory(module, apiServiceProvider, lastAuthorizedStorageProvider);
  }

  public static MinPricesRepository minPricesRepository(RepositoryModule instance, ApiService apiService, LastAuthorizedStorage lastAuthorizedStorage) {
    // A null from the module raises a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.minPricesRepository(apiService, lastAuthorizedStorage));
  }
}
