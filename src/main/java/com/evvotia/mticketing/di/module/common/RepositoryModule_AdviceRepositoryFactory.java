package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.data.services.api.ApiService;
import com.evvotia.mticketing.model.data.storage.db.AdviceShowStorage;
import com.evvotia.mticketing.model.data.storage.db.AdviceStorage;
import com.evvotia.mticketing.model.interactor.advice.AdviceService;
import com.evvotia.mticketing.model.repository.advice.AdviceRepository;

import fc.c_2;
import fc.e_2;

import nc.a_2;

/**
 * Depends on ApiService, the type NetworkModule_ProvideApi18ServiceFactory supplies, so the
 * network dependencies have to resolve before this repository can be built.
 */
public final class RepositoryModule_AdviceRepositoryFactory implements c_2<AdviceRepository> {
  private final RepositoryModule module;

  private final a_2<ApiService> apiServiceProvider;

  private final a_2<AdviceStorage> adviceStorageProvider;

  private final a_2<AdviceShowStorage> adviceShowStorageProvider;

  private final a_2<AdviceService> adviceServiceProvider;

  public RepositoryModule_AdviceRepositoryFactory(
      RepositoryModule module,
      a_2<ApiService> apiServiceProvider,
      a_2<AdviceStorage> adviceStorageProvider,
      a_2<AdviceShowStorage> adviceShowStorageProvider,
      a_2<AdviceService> adviceServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.adviceStorageProvider = adviceStorageProvider;
    this.adviceShowStorageProvider = adviceShowStorageProvider;
    this.adviceServiceProvider = adviceServiceProvider;
  }

  @Override
  public AdviceRepository get() {
    // The four dependencies are resolved left to right in parameter order, each again on every
    // call.
    return adviceRepository(
        module,
        apiServiceProvider.get(),
        adviceStorageProvider.get(),
        adviceShowStorageProvider.get(),
        adviceServiceProvider.get());
  }

  public static RepositoryModule_AdviceRepositoryFactory create(
      RepositoryModule module,
      a_2<ApiService> apiServiceProvider,
      a_2<AdviceStorage> adviceStorageProvider,
      a_2<AdviceShowStorage> adviceShowStorageProvider,
      a_2<AdviceService> adviceServiceProvider) {
    return new RepositoryModule_AdviceRepositoryFactory(module, apiServiceProvider, adviceStorageProvider, adviceShowStorageProvider, adviceServiceProvider);
  }

  /**
   * Static form for callers holding resolved values; the argument order mirrors the module's
   * adviceRepository signature.
   */
  public static AdviceRepository adviceRepository(
      RepositoryModule instance,
      ApiService apiService,
      AdviceStorage adviceStorage,
      AdviceShowStorage adviceShowStorage,
      AdviceService adviceService) {
    return e_2.e(instance.adviceRepository(apiService, adviceStorage, adviceShowStorage, adviceService));
  }
}
