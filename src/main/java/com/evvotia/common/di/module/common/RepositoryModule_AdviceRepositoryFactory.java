/*
 * Supplies the AdviceRepository from RepositoryModule.adviceRepository, combining the ApiService
 * with two storage objects and an AdviceService. create only stores the module and the four
 * providers; get resolves each provider in parameter order, casts the values and calls the static
 * adviceRepository, which invokes the module and throws NullPointerException if it returns null.
 * The ApiService argument is the type produced by NetworkModule_ProvideApi18ServiceFactory.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evvotia.common.data.services.api.ApiService;
import com.evvotia.common.model.data.storage.db.AdviceShowStorage;
import com.evvotia.common.model.data.storage.db.AdviceStorage;
import com.evvotia.common.model.interactor.advice.AdviceService;
import com.evvotia.common.model.repository.advice.AdviceRepository;

public final class RepositoryModule_AdviceRepositoryFactory implements Factory {
  private final RepositoryModule module;

  /**
   * Yields the ApiService; the static method names that parameter apiServiceImpl, though only the
   * ApiService type is required.
   */
  private final Provider apiServiceProvider;

  private final Provider adviceStorageProvider;

  private final Provider adviceShowStorageProvider;

  private final Provider adviceServiceProvider;

  private RepositoryModule_AdviceRepositoryFactory(RepositoryModule module,
      Provider apiServiceProvider,
      Provider adviceStorageProvider,
      Provider adviceShowStorageProvider,
      Provider adviceServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.adviceStorageProvider = adviceStorageProvider;
    this.adviceShowStorageProvider = adviceShowStorageProvider;
    this.adviceServiceProvider = adviceServiceProvider;
  }

  @Override
  public AdviceRepository get() {
    // No result is cached here; each call resolves all four providers and calls the module again.
    return adviceRepository(module, (ApiService) apiServiceProvider.get(), (AdviceStorage) adviceStorageProvider.get(), (AdviceShowStorage) adviceShowStorageProvider.get(), (AdviceService) adviceServiceProvider.get());
  }

  public static AdviceRepository adviceRepository(RepositoryModule instance,
      ApiService apiServiceImpl,
      AdviceStorage adviceStorage,
      AdviceShowStorage adviceShowStorage,
      AdviceService adviceService) {
    // Callers that already hold all four values can call this directly, bypassing the providers
    // but keeping the null check.
    return (AdviceRepository) Preconditions.checkNotNullFromProvides(instance.adviceRepository(apiServiceImpl, adviceStorage, adviceShowStorage, adviceService));
  }

  public static RepositoryModule_AdviceRepositoryFactory create(RepositoryModule module,
      Provider apiServiceProvider,
      Provider adviceStorageProvider,
      Provider adviceShowStorageProvider,
      Provider adviceServiceProvider) {
    return new RepositoryModule_AdviceRepositoryFactory(module, apiServiceProvider, adviceStorageProvider, adviceShowStorageProvider, adviceServiceProvider);
  }
}
