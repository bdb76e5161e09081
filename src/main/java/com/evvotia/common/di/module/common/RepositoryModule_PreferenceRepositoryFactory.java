/*
 * Supplies a PreferenceRepository by taking a UfsInPreferencesDataStorage from its provider and
 * passing it to RepositoryModule.preferenceRepository. Every get() call queries the provider and
 * the module again, and a null result from the module raises a NullPointerException rather than
 * being returned.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.evvotia.common.data.storage.UfsInPreferencesDataStorage;
import com.evvotia.common.model.repository.preference.PreferenceRepository;

public final class RepositoryModule_PreferenceRepositoryFactory implements Factory<PreferenceRepository> {
    private final RepositoryModule module;
    /**
     * Queried once per get() call, never at construction.
     */
    private final Provider<UfsInPreferencesDataStorage> appSettingsDataStorageProvider;

    private RepositoryModule_PreferenceRepositoryFactory(
            RepositoryModule module,
            Provider<UfsInPreferencesDataStorage> appSettingsDataStorageProvider) {
        this.module = module;
        this.appSettingsDataStorageProvider = appSettingsDataStorageProvider;
    }

    public static RepositoryModule_PreferenceRepositoryFactory create(RepositoryModule module,
        Provider<UfsInPreferencesDataStorage> appSettingsDataStorageProvider) {
        return new RepositoryModule_PreferenceRepositoryFactory(module, appSettingsDataStorageProvider);
    }

    public static PreferenceRepository preferenceRepository(RepositoryModule instance, UfsInPreferencesDataStorage appSettingsDataStorage) {
        // checkNotNull turns a null repository from the module into an immediate
        // NullPointerException.
        return Preconditions.checkNotNull(instance.preferenceRepository(appSettingsDataStorage));
    }

    /**
     * Resolves the single dependency and delegates to the static method, so both paths share the
     * null check.
     */
    @Override
    public PreferenceRepository get() {
        return preferenceRepository(module, appSettingsDataStorageProvider.get());
    }
}
