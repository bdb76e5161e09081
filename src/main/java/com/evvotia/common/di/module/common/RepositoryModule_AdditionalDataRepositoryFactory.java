package com.evvotia.common.di.module.common;

import U5.c_2;
import U5.e_2;
import U5.f_2;

import com.evvotia.common.model.data.storage.prefs.ConfigStorage;
import com.evvotia.common.model.data.storage.prefs.UfsUuidStorage;
import com.evvotia.common.model.repository.AdditionalDataRepository;

/**
 * Two storages feed the repository, and get() fetches both again on every call without keeping a
 * result here.
 */
public final class RepositoryModule_AdditionalDataRepositoryFactory implements c_2 {
  private final RepositoryModule module;

  private final f_2 ufsUuidStorageProvider;

  private final f_2 configStorageProvider;

  private RepositoryModule_AdditionalDataRepositoryFactory(RepositoryModule module,
      f_2 ufsUuidStorageProvider,
      f_2 configStorageProvider) {
    this.module = module;
    this.ufsUuidStorageProvider = ufsUuidStorageProvider;
    this.configStorageProvider = configStorageProvider;
  }

  @Override
  public AdditionalDataRepository get() {
    return additionalDataRepository(module, (UfsUuidStorage) ufsUuidStorageProvider.get(), (ConfigStorage) configStorageProvider.get());
  }

  public static AdditionalDataRepository additionalDataRepository(RepositoryModule instance,
      UfsUuidStorage ufsUuidStorage,
      ConfigStorage configStorage) {
    return (AdditionalDataRepository) e_2.e(instance.additionalDataRepository(ufsUuidStorage, configStorage));
  }

  /**
   * Both providers share one type: the first must be the UUID storage and the second the config
   * storage, matching the casts in get().
   */
  public static RepositoryModule_AdditionalDataRepositoryFactory create(RepositoryModule module,
      f_2 ufsUuidStorageProvider,
      f_2 configStorageProvider) {
    return new RepositoryModule_AdditionalDataRepositoryFactory(module, ufsUuidStorageProvider, configStorageProvider);
  }
}
