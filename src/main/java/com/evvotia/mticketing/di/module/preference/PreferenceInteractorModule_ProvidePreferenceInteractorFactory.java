/*
 * Supplies a PreferenceInteractor to the Dagger graph by calling
 * PreferenceInteractorModule.providePreferenceInteractor with a repository taken from its single
 * provider. The repository is resolved on each get(), not when the factory is built.
 */
package com.evvotia.mticketing.di.module.preference;

import com.evvotia.mticketing.model.interactor.preference.PreferenceInteractor;
import com.evvotia.mticketing.model.repository.preference.PreferenceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferenceInteractorModule_ProvidePreferenceInteractorFactory implements Factory<PreferenceInteractor> {
  private final PreferenceInteractorModule module;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public PreferenceInteractorModule_ProvidePreferenceInteractorFactory(
      PreferenceInteractorModule module,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.module = module;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public PreferenceInteractor get() {
    // The provider is asked on every call; this factory keeps no instance between calls.
    return providePreferenceInteractor(module, preferenceRepositoryProvider.get());
  }

  public static PreferenceInteractorModule_ProvidePreferenceInteractorFactory create(
      PreferenceInteractorModule module,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new PreferenceInteractorModule_ProvidePreferenceInteractorFactory(module, preferenceRepositoryProvider);
  }

  public static PreferenceInteractor providePreferenceInteractor(PreferenceInteractorModule instance, PreferenceRepository preferenceRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null interactor never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providePreferenceInteractor(preferenceRepository));
  }
}
