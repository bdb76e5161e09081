package com.evvotia.common.model.interactor.preference;

import U5.c_2;
import U5.f_2;

import com.evvotia.common.model.repository.preference.PreferenceRepository;

/**
 * One-provider factory. Each get() yields a new PreferenceInteractorImpl built from whatever the
 * provider returns at that moment.
 */
public final class PreferenceInteractorImpl_Factory implements c_2 {
  private final f_2 preferenceRepositoryProvider;

  private PreferenceInteractorImpl_Factory(
      f_2 preferenceRepositoryProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  public static PreferenceInteractorImpl_Factory create(
      f_2 preferenceRepositoryProvider) {
    return new PreferenceInteractorImpl_Factory(preferenceRepositoryProvider);
  }

  public static PreferenceInteractorImpl newInstance(PreferenceRepository preferenceRepository) {
    return new PreferenceInteractorImpl(preferenceRepository);
  }

  @Override
  public PreferenceInteractorImpl get() {
    return newInstance((PreferenceRepository) preferenceRepositoryProvider.get());
  }
}
