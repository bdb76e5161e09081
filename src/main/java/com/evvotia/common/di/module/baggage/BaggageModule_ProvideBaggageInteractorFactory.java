/*
 * Creates a BaggageInteractor from a BaggageRepository and a SchedulersProvider by delegating to
 * BaggageModule.provideBaggageInteractor. get resolves both providers on each call, and create is
 * the only way to reach the private constructor.
 */
package com.evvotia.common.di.module.baggage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.interactor.baggage.BaggageInteractor;
import com.evvotia.common.model.repository.baggage.BaggageRepository;

public final class BaggageModule_ProvideBaggageInteractorFactory implements Factory {
  private final BaggageModule module;

  private final Provider baggageRepositoryProvider;

  /**
   * Supplies the second argument to the module method; despite its name this field is a Provider
   * that yields the SchedulersProvider, not the SchedulersProvider itself.
   */
  private final Provider schedulersProvider;

  private BaggageModule_ProvideBaggageInteractorFactory(BaggageModule module, Provider baggageRepositoryProvider, Provider schedulersProvider) {
    this.module = module;
    this.baggageRepositoryProvider = baggageRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public BaggageInteractor get() {
    return provideBaggageInteractor(module, (BaggageRepository) baggageRepositoryProvider.get(), (SchedulersProvider) schedulersProvider.get());
  }

  public static BaggageModule_ProvideBaggageInteractorFactory create(BaggageModule module, Provider baggageRepositoryProvider, Provider schedulersProvider) {
    return new BaggageModule_ProvideBaggageInteractorFactory(module, baggageRepositoryProvider, schedulersProvider);
  }

  public static BaggageInteractor provideBaggageInteractor(BaggageModule instance, BaggageRepository baggageRepository, SchedulersProvider schedulersProvider) {
    // A null from the module is turned into a NullPointerException here, so get never hands out a
    // null interactor.
    return (BaggageInteractor) Preconditions.checkNotNullFromProvides(instance.provideBaggageInteractor(baggageRepository, schedulersProvider));
  }
}
