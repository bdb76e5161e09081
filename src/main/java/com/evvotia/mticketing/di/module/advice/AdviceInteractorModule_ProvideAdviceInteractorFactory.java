package com.evvotia.mticketing.di.module.advice;

import com.evvotia.mticketing.model.interactor.advice.AdviceInteractor;
import com.evvotia.mticketing.model.interactor.advice.AdviceService;
import com.evvotia.mticketing.model.repository.AdditionalDataRepository;
import com.evvotia.mticketing.model.repository.advice.AdviceRepository;
import com.evvotia.mticketing.model.repository.preference.PreferenceRepository;

import fc.c_2;
import fc.e_2;

import nc.a_2;

/**
 * Builds an AdviceInteractor from the module and four providers. It keeps no instance of its own,
 * so every get() asks the module again.
 */
public final class AdviceInteractorModule_ProvideAdviceInteractorFactory implements c_2<AdviceInteractor> {
  private final AdviceInteractorModule module;

  private final a_2<AdviceRepository> adviceRepositoryProvider;

  private final a_2<AdditionalDataRepository> additionalDataRepositoryProvider;

  private final a_2<AdviceService> adviceServiceProvider;

  private final a_2<PreferenceRepository> preferenceRepositoryProvider;

  public AdviceInteractorModule_ProvideAdviceInteractorFactory(AdviceInteractorModule module,
      a_2<AdviceRepository> adviceRepositoryProvider,
      a_2<AdditionalDataRepository> additionalDataRepositoryProvider,
      a_2<AdviceService> adviceServiceProvider, a_2<PreferenceRepository> preferenceRepositoryProvider) {
    this.module = module;
    this.adviceRepositoryProvider = adviceRepositoryProvider;
    this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
    this.adviceServiceProvider = adviceServiceProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  public static AdviceInteractorModule_ProvideAdviceInteractorFactory create(
      AdviceInteractorModule module, a_2<AdviceRepository> adviceRepositoryProvider,
      a_2<AdditionalDataRepository> additionalDataRepositoryProvider,
      a_2<AdviceService> adviceServiceProvider, a_2<PreferenceRepository> preferenceRepositoryProvider) {
    return new AdviceInteractorModule_ProvideAdviceInteractorFactory(module, adviceRepositoryProvider, additionalDataRepositoryProvider, adviceServiceProvider, preferenceRepositoryProvider);
  }

  /**
   * Lets a caller that already holds all four dependencies build the interactor without any
   * provider. The module's result passes through e_2.e before it is returned.
   */
  public static AdviceInteractor provideAdviceInteractor(AdviceInteractorModule instance,
      AdviceRepository adviceRepository, AdditionalDataRepository additionalDataRepository,
      AdviceService adviceService, PreferenceRepository preferenceRepository) {
    return e_2.e(instance.provideAdviceInteractor(adviceRepository, additionalDataRepository, adviceService, preferenceRepository));
  }

  @Override
  public AdviceInteractor get() {
    // Each provider is read once per call, in the order of the module method's parameters. If that
    // signature changes, this call and the static method must change with it.
    return provideAdviceInteractor(module, adviceRepositoryProvider.get(), additionalDataRepositoryProvider.get(), adviceServiceProvider.get(), preferenceRepositoryProvider.get());
  }
}
