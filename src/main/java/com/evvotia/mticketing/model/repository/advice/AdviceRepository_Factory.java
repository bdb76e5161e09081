/*
 * Builds AdviceRepository objects by combining an ApiService with the two advice storages and an
 * AdviceService, each obtained from its own provider. The constructor and create only keep the
 * providers. get resolves all four in declaration order, API service first, and passes them to
 * newInstance, which can also be called directly with ready objects. Every get call constructs a
 * new repository, while whether the dependencies themselves are shared is decided by their
 * providers.
 */
package com.evvotia.mticketing.model.repository.advice;

import com.evvotia.mticketing.data.services.api.ApiService;
import com.evvotia.mticketing.model.data.storage.db.AdviceShowStorage;
import com.evvotia.mticketing.model.data.storage.db.AdviceStorage;
import com.evvotia.mticketing.model.interactor.advice.AdviceService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdviceRepository_Factory implements Factory<AdviceRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AdviceStorage> adviceStorageProvider;

  /**
   * AdviceStorage and AdviceShowStorage are distinct types, so the two storages cannot be swapped
   * by mistake in the constructor or in newInstance.
   */
  private final Provider<AdviceShowStorage> adviceShowStorageProvider;

  private final Provider<AdviceService> adviceServiceProvider;

  public AdviceRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<AdviceStorage> adviceStorageProvider,
      Provider<AdviceShowStorage> adviceShowStorageProvider,
      Provider<AdviceService> adviceServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.adviceStorageProvider = adviceStorageProvider;
    this.adviceShowStorageProvider = adviceShowStorageProvider;
    this.adviceServiceProvider = adviceServiceProvider;
  }

  public static AdviceRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<AdviceStorage> adviceStorageProvider,
      Provider<AdviceShowStorage> adviceShowStorageProvider,
      Provider<AdviceService> adviceServiceProvider) {
    return new AdviceRepository_Factory(apiServiceProvider, adviceStorageProvider, adviceShowStorageProvider, adviceServiceProvider);
  }

  public static AdviceRepository newInstance(ApiService apiService, AdviceStorage adviceStorage,
      AdviceShowStorage adviceShowStorage, AdviceService adviceService) {
    return new AdviceRepository(apiService, adviceStorage, adviceShowStorage, adviceService);
  }

  @Override
  public AdviceRepository get() {
    return newInstance(apiServiceProvider.get(), adviceStorageProvider.get(), adviceShowStorageProvider.get(), adviceServiceProvider.get());
  }
}
