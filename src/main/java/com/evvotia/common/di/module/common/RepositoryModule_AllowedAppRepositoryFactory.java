package com.evvotia.common.di.module.common;

import U5.c_2;
import U5.e_2;
import U5.f_2;

import com.evvotia.common.model.data.storage.memory.AllowedAppVersionsStorage;
import com.evvotia.common.model.repository.allowedapp.AllowedAppRepository;

/**
 * Only the allowed-versions storage is needed, and it is fetched again on every get().
 */
public final class RepositoryModule_AllowedAppRepositoryFactory implements c_2 {
  private final RepositoryModule module;

  private final f_2 allowedAppVersionsStorageProvider;

  private RepositoryModule_AllowedAppRepositoryFactory(RepositoryModule module,
      f_2 allowedAppVersionsStorageProvider) {
    this.module = module;
    this.allowedAppVersionsStorageProvider = allowedAppVersionsStorageProvider;
  }

  @Override
  public AllowedAppRepository get() {
    return allowedAppRepository(module, (AllowedAppVersionsStorage) allowedAppVersionsStorageProvider.get());
  }

  public static AllowedAppRepository allowedAppRepository(RepositoryModule instance,
      AllowedAppVersionsStorage allowedAppVersionsStorage) {
    return (AllowedAppRepository) e_2.e(instance.allowedAppRepository(allowedAppVersionsStorage));
  }

  /**
   * Takes the module and the storage provider in that order; the provider must yield an
   * AllowedAppVersionsStorage.
   */
  public static RepositoryModule_AllowedAppRepositoryFactory create(RepositoryModule module,
      f_2 allowedAppVersionsStorageProvider) {
    return new RepositoryModule_AllowedAppRepositoryFactory(module, allowedAppVersionsStorageProvider);
  }
}
