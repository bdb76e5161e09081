/*
 * Supplies the AdditionalDataRepository from RepositoryModule.additionalDataRepository, built from
 * a UfsUuidStorage and a ConfigStorage read from two providers. get fetches both storages on each
 * call and hands them to the static method, which calls the module and throws NullPointerException
 * on a null result. The repository is the type NetworkModule_ProvideApi18ServiceFactory casts one
 * of its provider values to.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evvotia.common.model.data.storage.prefs.ConfigStorage;
import com.evvotia.common.model.data.storage.prefs.UfsUuidStorage;
import com.evvotia.common.model.repository.AdditionalDataRepository;

public final class RepositoryModule_AdditionalDataRepositoryFactory implements Factory {
  private final RepositoryModule module;

  private final Provider ufsUuidStorageProvider;

  private final Provider configStorageProvider;

  private RepositoryModule_AdditionalDataRepositoryFactory(RepositoryModule module,
      Provider ufsUuidStorageProvider,
      Provider configStorageProvider) {
    this.module = module;
    this.ufsUuidStorageProvider = ufsUuidStorageProvider;
    this.configStorageProvider = configStorageProvider;
  }

  @Override
  public AdditionalDataRepository get() {
    // ufsUuidStorageProvider is read before configStorageProvider, matching the parameter order of
    // the module method.
    return additionalDataRepository(module, (UfsUuidStorage) ufsUuidStorageProvider.get(), (ConfigStorage) configStorageProvider.get());
  }

  public static AdditionalDataRepository additionalDataRepository(RepositoryModule instance,
      UfsUuidStorage ufsUuidStorage,
      ConfigStorage configStorage) {
    return (AdditionalDataRepository) Preconditions.checkNotNullFromProvides(instance.additionalDataRepository(ufsUuidStorage, configStorage));
  }

  public static RepositoryModule_AdditionalDataRepositoryFactory create(RepositoryModule module,
      Provider ufsUuidStorageProvider,
      Provider configStorageProvider) {
    return new RepositoryModule_AdditionalDataRepositoryFactory(module, ufsUuidStorageProvider, configStorageProvider);
  }
}
