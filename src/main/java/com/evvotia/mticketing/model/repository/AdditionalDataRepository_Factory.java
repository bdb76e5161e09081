/*
 * Creates AdditionalDataRepository objects from a ConfigStorage provider and a UfsUuidStorage
 * provider. get resolves both, config storage first, and forwards them to newInstance, which calls
 * the repository constructor. No instance is cached here, so repeated get calls construct new
 * repositories.
 */
package com.evvotia.mticketing.model.repository;

import com.evvotia.mticketing.model.data.storage.prefs.ConfigStorage;
import com.evvotia.mticketing.model.data.storage.prefs.UfsUuidStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdditionalDataRepository_Factory implements Factory<AdditionalDataRepository> {
  private final Provider<ConfigStorage> configStorageProvider;

  private final Provider<UfsUuidStorage> uuidStorageProvider;

  public AdditionalDataRepository_Factory(Provider<ConfigStorage> configStorageProvider,
      Provider<UfsUuidStorage> uuidStorageProvider) {
    this.configStorageProvider = configStorageProvider;
    this.uuidStorageProvider = uuidStorageProvider;
  }

  public static AdditionalDataRepository_Factory create(Provider<ConfigStorage> configStorageProvider,
      Provider<UfsUuidStorage> uuidStorageProvider) {
    return new AdditionalDataRepository_Factory(configStorageProvider, uuidStorageProvider);
  }

  public static AdditionalDataRepository newInstance(ConfigStorage configStorage,
      UfsUuidStorage uuidStorage) {
    return new AdditionalDataRepository(configStorage, uuidStorage);
  }

  @Override
  public AdditionalDataRepository get() {
    // Neither provider is checked at construction, so a null one fails here with a
    // NullPointerException.
    return newInstance(configStorageProvider.get(), uuidStorageProvider.get());
  }
}
