/*
 * Builds PreferenceInteractorImpl objects from a single PreferenceRepository provider: create
 * stores it, and get() resolves it and passes the repository to newInstance, which calls the
 * constructor.
 */
package com.evvotia.common.model.interactor.preference;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.evvotia.common.model.repository.preference.PreferenceRepository;

public final class PreferenceInteractorImpl_Factory implements Factory {
  private final Provider preferenceRepositoryProvider;

  private PreferenceInteractorImpl_Factory(
      Provider preferenceRepositoryProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  public static PreferenceInteractorImpl_Factory create(
      Provider preferenceRepositoryProvider) {
    return new PreferenceInteractorImpl_Factory(preferenceRepositoryProvider);
  }

  public static PreferenceInteractorImpl newInstance(PreferenceRepository preferenceRepository) {
    return new PreferenceInteractorImpl(preferenceRepository);
  }

  @Override
  public PreferenceInteractorImpl get() {
    // The raw Provider result is cast here, so a provider of another type fails with a
    // ClassCastException. Each call returns a new interactor.
    return newInstance((PreferenceRepository) preferenceRepositoryProvider.get());
  }
}
