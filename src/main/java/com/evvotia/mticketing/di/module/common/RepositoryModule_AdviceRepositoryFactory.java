/*
 * Assembles the AdviceRepository from four collaborators handed to
 * RepositoryModule.adviceRepository: the ApiService, the AdviceStorage and AdviceShowStorage from
 * the db storage package, and an AdviceService. Its ApiService input is the type the NetworkModule
 * factories produce. Every get() resolves the four Providers afresh and calls the module once.
 * Nothing is kept between calls.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.data.services.api.ApiService;
import com.evvotia.mticketing.model.data.storage.db.AdviceShowStorage;
import com.evvotia.mticketing.model.data.storage.db.AdviceStorage;
import com.evvotia.mticketing.model.interactor.advice.AdviceService;
import com.evvotia.mticketing.model.repository.advice.AdviceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_AdviceRepositoryFactory implements Factory<AdviceRepository> {
  private final RepositoryModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AdviceStorage> adviceStorageProvider;

  private final Provider<AdviceShowStorage> adviceShowStorageProvider;

  /**
   * Resolved to a concrete AdviceService before the module runs, so the module gets an instance,
   * not a Provider.
   */
  private final Provider<AdviceService> adviceServiceProvider;

  /**
   * The constructor calls no Provider; creation of every collaborator waits until get().
   */
  public RepositoryModule_AdviceRepositoryFactory(
      RepositoryModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<AdviceStorage> adviceStorageProvider,
      Provider<AdviceShowStorage> adviceShowStorageProvider,
      Provider<AdviceService> adviceServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.adviceStorageProvider = adviceStorageProvider;
    this.adviceShowStorageProvider = adviceShowStorageProvider;
    this.adviceServiceProvider = adviceServiceProvider;
  }

  @Override
  public AdviceRepository get() {
    // Providers are called in parameter order, with apiServiceProvider first.
    return adviceRepository(
        module,
        apiServiceProvider.get(),
        adviceStorageProvider.get(),
        adviceShowStorageProvider.get(),
        adviceServiceProvider.get());
  }

  public static RepositoryModule_AdviceRepositoryFactory create(
      RepositoryModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<AdviceStorage> adviceStorageProvider,
      Provider<AdviceShowStorage> adviceShowStorageProvider,
      Provider<AdviceService> adviceServiceProvider) {
    return new RepositoryModule_AdviceRepositoryFactory(module, apiServiceProvider, adviceStorageProvider, adviceShowStorageProvider, adviceServiceProvider);
  }

  public static AdviceRepository adviceRepository(
      RepositoryModule instance,
      ApiService apiService,
      AdviceStorage adviceStorage,
      AdviceShowStorage adviceShowStorage,
      AdviceService adviceService) {
    // A null repository from the module is turned into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.adviceRepository(apiService, adviceStorage, adviceShowStorage, adviceService));
  }
}
