package com.evvotia.mticketing.model.interactor.preference;

import com.evvotia.mticketing.model.repository.preference.PreferenceRepository;

import fc.c_2;

import nc.a_2;

/**
 * Builds a PreferenceInteractorImpl from one holder, which is asked again on every get() call.
 */
public final class PreferenceInteractorImpl_Factory implements c_2<PreferenceInteractorImpl> {
    private final a_2<PreferenceRepository> preferenceRepositoryProvider;

    public PreferenceInteractorImpl_Factory(a_2<PreferenceRepository> preferenceRepositoryProvider) {
        this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    }

    public static PreferenceInteractorImpl_Factory create(a_2<PreferenceRepository> preferenceRepositoryProvider) {
        return new PreferenceInteractorImpl_Factory(preferenceRepositoryProvider);
    }

    public static PreferenceInteractorImpl newInstance(PreferenceRepository preferenceRepository) {
        return new PreferenceInteractorImpl(preferenceRepository);
    }

    @Override
    public PreferenceInteractorImpl get() {
        // Each call creates a new interactor. An exception from the holder propagates and nothing
        // is built.
        return newInstance(preferenceRepositoryProvider.get());
    }
}
