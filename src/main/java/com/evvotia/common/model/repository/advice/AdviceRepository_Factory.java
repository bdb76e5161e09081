/*
 * Creates AdviceRepository objects from four dependencies: the API service, the AdviceStorage and
 * AdviceShowStorage database storages, and an AdviceService. create stores the providers, and
 * get() pulls one value from each and routes them through newInstance. The argument order in get()
 * must therefore match the constructor order kept in newInstance. Because the four types all
 * differ, a swapped argument fails to compile rather than wiring the wrong object.
 */
package com.evvotia.common.model.repository.advice;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.evvotia.common.data.services.api.ApiService;
import com.evvotia.common.model.data.storage.db.AdviceShowStorage;
import com.evvotia.common.model.data.storage.db.AdviceStorage;
import com.evvotia.common.model.interactor.advice.AdviceService;

public final class AdviceRepository_Factory implements Factory<AdviceRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AdviceStorage> adviceStorageProvider;

  private final Provider<AdviceShowStorage> adviceShowStorageProvider;

  private final Provider<AdviceService> adviceServiceProvider;

  private AdviceRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<AdviceStorage> adviceStorageProvider,
      Provider<AdviceShowStorage> adviceShowStorageProvider,
      Provider<AdviceService> adviceServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.adviceStorageProvider = adviceStorageProvider;
    this.adviceShowStorageProvider = adviceShowStorageProvider;
    this.adviceServiceProvider = adviceServiceProvider;
  }

  /**
   * Each call constructs a fresh repository. The API service or storages are shared between
   * repositories only if the providers passed to create return the same instances.
   */
  @Override
  public AdviceRepository get() {
    return newInstance(apiServiceProvider.get(), adviceStorageProvider.get(),
        adviceShowStorageProvider.get(), adviceServiceProvider.get());
  }

  public static AdviceRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<AdviceStorage> adviceStorageProvider,
      Provider<AdviceShowStorage> adviceShowStorageProvider,
      Provider<AdviceService> adviceServiceProvider) {
    return new AdviceRepository_Factory(apiServiceProvider, adviceStorageProvider,
        adviceShowStorageProvider, adviceServiceProvider);
  }

  public static AdviceRepository newInstance(ApiService apiService, AdviceStorage adviceStorage,
      AdviceShowStorage adviceShowStorage, AdviceService adviceService) {
    return new AdviceRepository(apiService, adviceStorage, adviceShowStorage, adviceService);
  }
}
