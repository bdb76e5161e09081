/*
 * Supplies an AdviceInteractor on demand by taking the advice repository, additional data
 * repository, advice service and preference repository from their providers and handing them to
 * AdviceInteractorModule. Both get() and the static provideAdviceInteractor reach the module
 * through the same null-checked call. The factory stores no result, so each get() call reaches the
 * module method again.
 */
package com.evvotia.mticketing.di.module.advice;

import com.evvotia.mticketing.model.interactor.advice.AdviceInteractor;
import com.evvotia.mticketing.model.interactor.advice.AdviceService;
import com.evvotia.mticketing.model.repository.AdditionalDataRepository;
import com.evvotia.mticketing.model.repository.advice.AdviceRepository;
import com.evvotia.mticketing.model.repository.preference.PreferenceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdviceInteractorModule_ProvideAdviceInteractorFactory implements Factory<AdviceInteractor> {
  /**
   * Module whose provideAdviceInteractor does the construction. It is stored without a null check,
   * so a null module only fails inside the first get() call.
   */
  private final AdviceInteractorModule module;

  private final Provider<AdviceRepository> adviceRepositoryProvider;

  private final Provider<AdditionalDataRepository> additionalDataRepositoryProvider;

  private final Provider<AdviceService> adviceServiceProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public AdviceInteractorModule_ProvideAdviceInteractorFactory(AdviceInteractorModule module,
      Provider<AdviceRepository> adviceRepositoryProvider,
      Provider<AdditionalDataRepository> additionalDataRepositoryProvider,
      Provider<AdviceService> adviceServiceProvider, Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.module = module;
    this.adviceRepositoryProvider = adviceRepositoryProvider;
    this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
    this.adviceServiceProvider = adviceServiceProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  /**
   * Static entry point that matches the constructor; it stores its arguments as given and checks
   * none of them.
   */
  public static AdviceInteractorModule_ProvideAdviceInteractorFactory create(
      AdviceInteractorModule module, Provider<AdviceRepository> adviceRepositoryProvider,
      Provider<AdditionalDataRepository> additionalDataRepositoryProvider,
      Provider<AdviceService> adviceServiceProvider, Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new AdviceInteractorModule_ProvideAdviceInteractorFactory(module, adviceRepositoryProvider, additionalDataRepositoryProvider, adviceServiceProvider, preferenceRepositoryProvider);
  }

  /**
   * Lets a caller that already holds all four dependencies build the interactor without any
   * provider. The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static AdviceInteractor provideAdviceInteractor(AdviceInteractorModule instance,
      AdviceRepository adviceRepository, AdditionalDataRepository additionalDataRepository,
      AdviceService adviceService, PreferenceRepository preferenceRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdviceInteractor(adviceRepository, additionalDataRepository, adviceService, preferenceRepository));
  }

  @Override
  public AdviceInteractor get() {
    // Java evaluates arguments left to right, so the four providers are queried in declaration
    // order on every call. If one throws, the later providers are not queried and the module is
    // never reached.
    return provideAdviceInteractor(module, adviceRepositoryProvider.get(), additionalDataRepositoryProvider.get(), adviceServiceProvider.get(), preferenceRepositoryProvider.get());
  }
}
