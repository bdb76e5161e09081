package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.model.data.storage.prefs.ConfigStorage;
import com.evvotia.mticketing.model.data.storage.prefs.UfsUuidStorage;
import com.evvotia.mticketing.model.repository.AdditionalDataRepository;

import fc.c_2;
import fc.e_2;

import nc.a_2;

/**
 * Supplies AdditionalDataRepository, which NetworkModule_ProvideApi18ServiceFactory takes as an
 * input, so this type has to resolve before an ApiService can be built there.
 */
public final class RepositoryModule_AdditionalDataRepositoryFactory
    implements c_2<AdditionalDataRepository> {
  private final RepositoryModule module;

  private final a_2<UfsUuidStorage> ufsUuidStorageProvider;

  private final a_2<ConfigStorage> configStorageProvider;

  public RepositoryModule_AdditionalDataRepositoryFactory(
      RepositoryModule module,
      a_2<UfsUuidStorage> ufsUuidStorageProvider,
      a_2<ConfigStorage> configStorageProvider) {
    this.module = module;
    this.ufsUuidStorageProvider = ufsUuidStorageProvider;
    this.configStorageProvider = configStorageProvider;
  }

  @Override
  public AdditionalDataRepository get() {
    // UUID storage is resolved before config storage, and neither is cached by this class.
    return additionalDataRepository(
        module, ufsUuidStorageProvider.get(), configStorageProvider.get());
  }

  public static RepositoryModule_AdditionalDataRepositoryFactory create(
      RepositoryModule module,
      a_2<UfsUuidStorage> ufsUuidStorageProvider,
      a_2<ConfigStorage> configStorageProvider) {
    return new RepositoryModule_AdditionalDataRepositoryFactory(module, ufsUuidStorageProvider, configStorageProvider);
  }

  public static AdditionalDataRepository additionalDataRepository(
      RepositoryModule instance, UfsUuidStorage ufsUuidStorage, ConfigStorage configStorage) {
    return e_2.e(instance.additionalDataRepository(ufsUuidStorage, configStorage));
  }
}
