/*
 * Supplies a PreferenceRepository by passing a UfsInPreferencesDataStorage to
 * RepositoryModule.preferenceRepository. The field appSettingsDataStorageProvider is the provider
 * of that storage, despite the different name. The constructor and create only store the module
 * and the provider, and get() resolves the storage and delegates to the static
 * preferenceRepository.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.data.storage.UfsInPreferencesDataStorage;
import com.evvotia.mticketing.model.repository.preference.PreferenceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_PreferenceRepositoryFactory implements Factory<PreferenceRepository> {
  private final RepositoryModule module;

  private final Provider<UfsInPreferencesDataStorage> appSettingsDataStorageProvider;

  public RepositoryModule_PreferenceRepositoryFactory(RepositoryModule module,
      Provider<UfsInPreferencesDataStorage> appSettingsDataStorageProvider) {
    this.module = module;
    this.appSettingsDataStorageProvider = appSettingsDataStorageProvider;
  }

  @Override
  public PreferenceRepository get() {
    // The storage is fetched anew on each call, and the module method runs every time because
    // nothing is cached here.
    return preferenceRepository(module, appSettingsDataStorageProvider.get());
  }

  public static RepositoryModule_PreferenceRepositoryFactory create(RepositoryModule module,
      Provider<UfsInPreferencesDataStorage> appSettingsDataStorageProvider) {
    return new RepositoryModule_PreferenceRepositoryFactory(module, appSettingsDataStorageProvider);
  }

  public static PreferenceRepository preferenceRepository(RepositoryModule instance,
      UfsInPreferencesDataStorage ufsInPreferencesDataStorage) {
    // A null from the module causes a NullPointerException here rather than returning null.
    return Preconditions.checkNotNullFromProvides(instance.preferenceRepository(ufsInPreferencesDataStorage));
  }
}
