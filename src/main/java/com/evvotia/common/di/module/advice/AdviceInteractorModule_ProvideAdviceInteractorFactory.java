package com.evvotia.common.di.module.advice;

import U5.c_2;
import U5.e_2;
import U5.f_2;

import com.evvotia.common.model.interactor.advice.AdviceInteractor;
import com.evvotia.common.model.interactor.advice.AdviceService;
import com.evvotia.common.model.repository.AdditionalDataRepository;
import com.evvotia.common.model.repository.advice.AdviceRepository;
import com.evvotia.common.model.repository.preference.PreferenceRepository;

/**
 * Builds an AdviceInteractor from the module and four providers. Nothing here caches the result,
 * so every get() calls the module again.
 */
public final class AdviceInteractorModule_ProvideAdviceInteractorFactory implements c_2 {
  private final AdviceInteractorModule module;

  private final f_2 adviceRepositoryProvider;

  private final f_2 additionalDataRepositoryProvider;

  private final f_2 adviceServiceProvider;

  private final f_2 preferenceRepositoryProvider;

  private AdviceInteractorModule_ProvideAdviceInteractorFactory(AdviceInteractorModule module, f_2 adviceRepositoryProvider, f_2 additionalDataRepositoryProvider, f_2 adviceServiceProvider, f_2 preferenceRepositoryProvider) {
    this.module = module;
    this.adviceRepositoryProvider = adviceRepositoryProvider;
    this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
    this.adviceServiceProvider = adviceServiceProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public AdviceInteractor get() {
    // The providers are untyped, so each cast holds only if the matching provider yields that
    // type. Otherwise get() throws ClassCastException.
    return provideAdviceInteractor(module, (AdviceRepository) adviceRepositoryProvider.get(), (AdditionalDataRepository) additionalDataRepositoryProvider.get(), (AdviceService) adviceServiceProvider.get(), (PreferenceRepository) preferenceRepositoryProvider.get());
  }

  /**
   * All four providers share one type, so swapping two arguments still compiles and only fails at
   * the casts in get().
   */
  public static AdviceInteractorModule_ProvideAdviceInteractorFactory create(AdviceInteractorModule module, f_2 adviceRepositoryProvider, f_2 additionalDataRepositoryProvider, f_2 adviceServiceProvider, f_2 preferenceRepositoryProvider) {
    return new AdviceInteractorModule_ProvideAdviceInteractorFactory(module, adviceRepositoryProvider, additionalDataRepositoryProvider, adviceServiceProvider, preferenceRepositoryProvider);
  }

  public static AdviceInteractor provideAdviceInteractor(AdviceInteractorModule instance, AdviceRepository adviceRepository, AdditionalDataRepository additionalDataRepository, AdviceService adviceService, PreferenceRepository preferenceRepository) {
    return (AdviceInteractor) e_2.e(instance.provideAdviceInteractor(adviceRepository, additionalDataRepository, adviceService, preferenceRepository));
  }
}
