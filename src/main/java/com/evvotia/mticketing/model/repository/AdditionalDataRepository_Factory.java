package com.evvotia.mticketing.model.repository;

import com.evvotia.mticketing.model.data.storage.prefs.ConfigStorage;
import com.evvotia.mticketing.model.data.storage.prefs.UfsUuidStorage;

import fc.c_2;

import nc.a_2;

/**
 * Builds an AdditionalDataRepository from the config storage and the UUID storage. Nothing is
 * cached here, so two get() calls give two repositories.
 */
public final class AdditionalDataRepository_Factory implements c_2<AdditionalDataRepository> {
  private final a_2<ConfigStorage> configStorageProvider;

  /**
   * Holds the UfsUuidStorage source, which is passed as the second constructor argument after the
   * config storage.
   */
  private final a_2<UfsUuidStorage> uuidStorageProvider;

  public AdditionalDataRepository_Factory(a_2<ConfigStorage> configStorageProvider,
      a_2<UfsUuidStorage> uuidStorageProvider) {
    this.configStorageProvider = configStorageProvider;
    this.uuidStorageProvider = uuidStorageProvider;
  }

  public static AdditionalDataRepository_Factory create(a_2<ConfigStorage> configStorageProvider,
      a_2<UfsUuidStorage> uuidStorageProvider) {
    return new AdditionalDataRepository_Factory(configStorageProvider, uuidStorageProvider);
  }

  public static AdditionalDataRepository newInstance(ConfigStorage configStorage,
      UfsUuidStorage uuidStorage) {
    return new AdditionalDataRepository(configStorage, uuidStorage);
  }

  @Override
  public AdditionalDataRepository get() {
    return newInstance(configStorageProvider.get(), uuidStorageProvider.get());
  }
}
