/*
 * Builds the AdditionalDataRepository from a UfsUuidStorage and a ConfigStorage via
 * RepositoryModule.additionalDataRepository. get() resolves both Providers at call time in that
 * order, then calls the module. The static additionalDataRepository runs the same module call with
 * values that are already resolved. The repository produced here is one of the inputs the
 * ApiService factory takes.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.model.data.storage.prefs.ConfigStorage;
import com.evvotia.mticketing.model.data.storage.prefs.UfsUuidStorage;
import com.evvotia.mticketing.model.repository.AdditionalDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_AdditionalDataRepositoryFactory
    implements Factory<AdditionalDataRepository> {
  private final RepositoryModule module;

  private final Provider<UfsUuidStorage> ufsUuidStorageProvider;

  private final Provider<ConfigStorage> configStorageProvider;

  public RepositoryModule_AdditionalDataRepositoryFactory(
      RepositoryModule module,
      Provider<UfsUuidStorage> ufsUuidStorageProvider,
      Provider<ConfigStorage> configStorageProvider) {
    this.module = module;
    this.ufsUuidStorageProvider = ufsUuidStorageProvider;
    this.configStorageProvider = configStorageProvider;
  }

  @Override
  public AdditionalDataRepository get() {
    // ufsUuidStorageProvider is resolved before configStorageProvider because Java evaluates
    // arguments left to right; if the first throws, the second is never called.
    return additionalDataRepository(
        module, ufsUuidStorageProvider.get(), configStorageProvider.get());
  }

  public static RepositoryModule_AdditionalDataRepositoryFactory create(
      RepositoryModule module,
      Provider<UfsUuidStorage> ufsUuidStorageProvider,
      Provider<ConfigStorage> configStorageProvider) {
    return new RepositoryModule_AdditionalDataRepositoryFactory(module, ufsUuidStorageProvider, configStorageProvider);
  }

  public static AdditionalDataRepository additionalDataRepository(
      RepositoryModule instance, UfsUuidStorage ufsUuidStorage, ConfigStorage configStorage) {
    // A null result from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.additionalDataRepository(ufsUuidStorage, configStorage));
  }
}
