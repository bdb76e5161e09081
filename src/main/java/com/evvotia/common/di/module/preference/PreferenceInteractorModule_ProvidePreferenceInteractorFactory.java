/*
 * Supplies a PreferenceInteractor by passing a PreferenceRepository from its provider to
 * PreferenceInteractorModule.providePreferenceInteractor. get() resolves the repository on each
 * call and goes through the static method, which callers that already hold a repository can also
 * use directly.
 */
package com.evvotia.common.di.module.preference;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.evvotia.common.model.interactor.preference.PreferenceInteractor;
import com.evvotia.common.model.repository.preference.PreferenceRepository;

public final class PreferenceInteractorModule_ProvidePreferenceInteractorFactory implements Factory<PreferenceInteractor> {
  private final PreferenceInteractorModule module;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private PreferenceInteractorModule_ProvidePreferenceInteractorFactory(PreferenceInteractorModule module,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.module = module;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public PreferenceInteractor get() {
    // Each call asks the provider again, so the interactor is built from whatever repository the
    // provider returns at that moment.
    return providePreferenceInteractor(module, preferenceRepositoryProvider.get());
  }

  public static PreferenceInteractorModule_ProvidePreferenceInteractorFactory create(
      PreferenceInteractorModule module,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new PreferenceInteractorModule_ProvidePreferenceInteractorFactory(module, preferenceRepositoryProvider);
  }

  public static PreferenceInteractor providePreferenceInteractor(PreferenceInteractorModule instance,
      PreferenceRepository preferenceRepository) {
    // Throws NullPointerException if the module returns null, so no null interactor reaches
    // callers.
    return Preconditions.checkNotNull(instance.providePreferenceInteractor(preferenceRepository));
  }
}
