/*
 * Produces a PromoActionsInteractor from a PromoActionsInteractorModule and three inputs: the
 * promo actions repository, the additional data repository and a SchedulersProvider. Each get()
 * reads the three providers in that order, and then the static providePromoActionsInteractor calls
 * the module and refuses a null result. The factory is built only through create, which stores the
 * module and providers as given.
 */
package com.evvotia.common.di.module.promo_actions;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.interactor.promoactions.PromoActionsInteractor;
import com.evvotia.common.model.repository.AdditionalDataRepository;
import com.evvotia.common.model.repository.promo_actions.PromoActionsRepository;

public final class PromoActionsInteractorModule_ProvidePromoActionsInteractorFactory implements Factory<PromoActionsInteractor> {
  private final PromoActionsInteractorModule module;

  private final Provider<PromoActionsRepository> promoRepoProvider;

  private final Provider<AdditionalDataRepository> additionalDataRepositoryProvider;

  /**
   * Holds a Provider of SchedulersProvider, not a SchedulersProvider itself; the actual value is
   * fetched in get().
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private PromoActionsInteractorModule_ProvidePromoActionsInteractorFactory(
      PromoActionsInteractorModule module,
      Provider<PromoActionsRepository> promoRepoProvider,
      Provider<AdditionalDataRepository> additionalDataRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.module = module;
    this.promoRepoProvider = promoRepoProvider;
    this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public PromoActionsInteractor get() {
    // Arguments follow providePromoActionsInteractor's parameter order: promo repository,
    // additional data repository, schedulers.
    return providePromoActionsInteractor(module, promoRepoProvider.get(), additionalDataRepositoryProvider.get(), schedulersProvider.get());
  }

  public static PromoActionsInteractorModule_ProvidePromoActionsInteractorFactory create(
      PromoActionsInteractorModule module, Provider<PromoActionsRepository> promoRepoProvider,
      Provider<AdditionalDataRepository> additionalDataRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new PromoActionsInteractorModule_ProvidePromoActionsInteractorFactory(module, promoRepoProvider, additionalDataRepositoryProvider, schedulersProvider);
  }

  public static PromoActionsInteractor providePromoActionsInteractor(
      PromoActionsInteractorModule instance, PromoActionsRepository promoRepo,
      AdditionalDataRepository additionalDataRepository, SchedulersProvider schedulersProvider) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNull(instance.providePromoActionsInteractor(promoRepo, additionalDataRepository, schedulersProvider));
  }
}
