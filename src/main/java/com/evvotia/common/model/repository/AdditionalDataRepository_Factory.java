/*
 * Supplies AdditionalDataRepository instances built from a ConfigStorage and a UfsUuidStorage.
 * create wraps the two providers, and get() resolves them and passes them to the static
 * newInstance, which calls the constructor.
 */
package com.evvotia.common.model.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.evvotia.common.model.data.storage.prefs.ConfigStorage;
import com.evvotia.common.model.data.storage.prefs.UfsUuidStorage;

public final class AdditionalDataRepository_Factory implements Factory<AdditionalDataRepository> {
  private final Provider<ConfigStorage> configStorageProvider;

  private final Provider<UfsUuidStorage> uuidStorageProvider;

  private AdditionalDataRepository_Factory(
      Provider<ConfigStorage> configStorageProvider,
      Provider<UfsUuidStorage> uuidStorageProvider) {
    this.configStorageProvider = configStorageProvider;
    this.uuidStorageProvider = uuidStorageProvider;
  }

  @Override
  public AdditionalDataRepository get() {
    // Java evaluates arguments left to right, so the config storage is resolved before the UUID
    // storage. A new repository is built on every call.
    return newInstance(configStorageProvider.get(), uuidStorageProvider.get());
  }

  public static AdditionalDataRepository_Factory create(
      Provider<ConfigStorage> configStorageProvider,
      Provider<UfsUuidStorage> uuidStorageProvider) {
    return new AdditionalDataRepository_Factory(configStorageProvider, uuidStorageProvider);
  }

  public static AdditionalDataRepository newInstance(ConfigStorage configStorage,
      UfsUuidStorage uuidStorage) {
    return new AdditionalDataRepository(configStorage, uuidStorage);
  }
}
