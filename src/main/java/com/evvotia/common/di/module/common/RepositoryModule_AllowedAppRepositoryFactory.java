/*
 * Supplies the AllowedAppRepository from RepositoryModule.allowedAppRepository, given the
 * AllowedAppVersionsStorage from its single provider. get resolves that storage and calls the
 * module on every call, and the static method throws NullPointerException when the module returns
 * null.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evvotia.common.model.data.storage.memory.AllowedAppVersionsStorage;
import com.evvotia.common.model.repository.allowedapp.AllowedAppRepository;

public final class RepositoryModule_AllowedAppRepositoryFactory implements Factory {
  private final RepositoryModule module;

  /**
   * The only dependency; its value is cast to AllowedAppVersionsStorage in get, so a provider of
   * any other type fails there with ClassCastException.
   */
  private final Provider allowedAppVersionsStorageProvider;

  private RepositoryModule_AllowedAppRepositoryFactory(RepositoryModule module,
      Provider allowedAppVersionsStorageProvider) {
    this.module = module;
    this.allowedAppVersionsStorageProvider = allowedAppVersionsStorageProvider;
  }

  @Override
  public AllowedAppRepository get() {
    return allowedAppRepository(module, (AllowedAppVersionsStorage) allowedAppVersionsStorageProvider.get());
  }

  public static AllowedAppRepository allowedAppRepository(RepositoryModule instance,
      AllowedAppVersionsStorage allowedAppVersionsStorage) {
    return (AllowedAppRepository) Preconditions.checkNotNullFromProvides(instance.allowedAppRepository(allowedAppVersionsStorage));
  }

  public static RepositoryModule_AllowedAppRepositoryFactory create(RepositoryModule module,
      Provider allowedAppVersionsStorageProvider) {
    return new RepositoryModule_AllowedAppRepositoryFactory(module, allowedAppVersionsStorageProvider);
  }
}
