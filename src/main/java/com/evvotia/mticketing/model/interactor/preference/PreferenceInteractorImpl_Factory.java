/*
 * Creates a PreferenceInteractorImpl from a single PreferenceRepository provider. Each get call
 * resolves the provider once and constructs a new interactor through newInstance.
 */
package com.evvotia.mticketing.model.interactor.preference;

import com.evvotia.mticketing.model.repository.preference.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceInteractorImpl_Factory implements Factory<PreferenceInteractorImpl> {
    /**
     * Final and set only in the constructor. If it is null, the failure appears only when get
     * calls it.
     */
    private final Provider<PreferenceRepository> preferenceRepositoryProvider;

    public PreferenceInteractorImpl_Factory(Provider<PreferenceRepository> preferenceRepositoryProvider) {
        this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    }

    public static PreferenceInteractorImpl_Factory create(Provider<PreferenceRepository> preferenceRepositoryProvider) {
        return new PreferenceInteractorImpl_Factory(preferenceRepositoryProvider);
    }

    /**
     * Direct construction path for callers that already have a repository.
     */
    public static PreferenceInteractorImpl newInstance(PreferenceRepository preferenceRepository) {
        return new PreferenceInteractorImpl(preferenceRepository);
    }

    @Override
    public PreferenceInteractorImpl get() {
        return newInstance(preferenceRepositoryProvider.get());
    }
}
