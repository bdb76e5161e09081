/*
 * Builds an AdviceInteractor on demand by pulling four dependencies from their providers and
 * handing them to AdviceInteractorModule.provideAdviceInteractor. The private constructor is
 * reached only through create, which stores the module and the four providers. get then resolves
 * each provider afresh on every call, so any reuse of instances depends on the providers and the
 * module, not on this class. The static provideAdviceInteractor lets callers that already hold the
 * dependencies skip the providers, and both paths end in the same null check.
 */
package com.evvotia.common.di.module.advice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evvotia.common.model.interactor.advice.AdviceInteractor;
import com.evvotia.common.model.interactor.advice.AdviceService;
import com.evvotia.common.model.repository.AdditionalDataRepository;
import com.evvotia.common.model.repository.advice.AdviceRepository;
import com.evvotia.common.model.repository.preference.PreferenceRepository;

public final class AdviceInteractorModule_ProvideAdviceInteractorFactory implements Factory {
  private final AdviceInteractorModule module;

  /**
   * The four providers are raw, so get casts each result; a provider that yields some other type
   * fails there with a ClassCastException.
   */
  private final Provider adviceRepositoryProvider;

  private final Provider additionalDataRepositoryProvider;

  private final Provider adviceServiceProvider;

  private final Provider preferenceRepositoryProvider;

  private AdviceInteractorModule_ProvideAdviceInteractorFactory(AdviceInteractorModule module, Provider adviceRepositoryProvider, Provider additionalDataRepositoryProvider, Provider adviceServiceProvider, Provider preferenceRepositoryProvider) {
    this.module = module;
    this.adviceRepositoryProvider = adviceRepositoryProvider;
    this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
    this.adviceServiceProvider = adviceServiceProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public AdviceInteractor get() {
    // Java evaluates the arguments left to right, so the advice repository, additional data
    // repository, advice service and preference repository are fetched in that order before the
    // module method runs.
    return provideAdviceInteractor(module, (AdviceRepository) adviceRepositoryProvider.get(), (AdditionalDataRepository) additionalDataRepositoryProvider.get(), (AdviceService) adviceServiceProvider.get(), (PreferenceRepository) preferenceRepositoryProvider.get());
  }

  public static AdviceInteractorModule_ProvideAdviceInteractorFactory create(AdviceInteractorModule module, Provider adviceRepositoryProvider, Provider additionalDataRepositoryProvider, Provider adviceServiceProvider, Provider preferenceRepositoryProvider) {
    return new AdviceInteractorModule_ProvideAdviceInteractorFactory(module, adviceRepositoryProvider, additionalDataRepositoryProvider, adviceServiceProvider, preferenceRepositoryProvider);
  }

  public static AdviceInteractor provideAdviceInteractor(AdviceInteractorModule instance, AdviceRepository adviceRepository, AdditionalDataRepository additionalDataRepository, AdviceService adviceService, PreferenceRepository preferenceRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null interactor.
    return (AdviceInteractor) Preconditions.checkNotNullFromProvides(instance.provideAdviceInteractor(adviceRepository, additionalDataRepository, adviceService, preferenceRepository));
  }
}
