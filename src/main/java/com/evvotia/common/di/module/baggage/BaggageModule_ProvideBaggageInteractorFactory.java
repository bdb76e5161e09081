package com.evvotia.common.di.module.baggage;

import U5.c_2;
import U5.e_2;
import U5.f_2;

import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.interactor.baggage.BaggageInteractor;
import com.evvotia.common.model.repository.baggage.BaggageRepository;

/**
 * Supplies a BaggageInteractor from a repository and a SchedulersProvider. Each get() calls the
 * module again.
 */
public final class BaggageModule_ProvideBaggageInteractorFactory implements c_2 {
  private final BaggageModule module;

  private final f_2 baggageRepositoryProvider;

  private final f_2 schedulersProvider;

  private BaggageModule_ProvideBaggageInteractorFactory(BaggageModule module, f_2 baggageRepositoryProvider, f_2 schedulersProvider) {
    this.module = module;
    this.baggageRepositoryProvider = baggageRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public BaggageInteractor get() {
    // Both casts assume the matching provider yields that type. Otherwise ClassCastException is
    // thrown here.
    return provideBaggageInteractor(module, (BaggageRepository) baggageRepositoryProvider.get(), (SchedulersProvider) schedulersProvider.get());
  }

  public static BaggageModule_ProvideBaggageInteractorFactory create(BaggageModule module, f_2 baggageRepositoryProvider, f_2 schedulersProvider) {
    return new BaggageModule_ProvideBaggageInteractorFactory(module, baggageRepositoryProvider, schedulersProvider);
  }

  /**
   * Static form for callers that already hold both dependencies.
   */
  public static BaggageInteractor provideBaggageInteractor(BaggageModule instance, BaggageRepository baggageRepository, SchedulersProvider schedulersProvider) {
    return (BaggageInteractor) e_2.e(instance.provideBaggageInteractor(baggageRepository, schedulersProvider));
  }
}
