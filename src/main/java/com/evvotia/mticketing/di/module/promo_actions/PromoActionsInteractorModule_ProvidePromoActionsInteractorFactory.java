package com.evvotia.mticketing.di.module.promo_actions;

import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.interactor.promoactions.PromoActionsInteractor;
import com.evvotia.mticketing.model.repository.AdditionalDataRepository;
import com.evvotia.mticketing.model.repository.promo_actions.PromoActionsRepository;

import fc.c_2;
import fc.e_2;

import nc.a_2;

/**
 * Builds a PromoActionsInteractor by resolving three dependencies and handing them to the module.
 * This object keeps no result, so every get() runs the module method again.
 */
public final class PromoActionsInteractorModule_ProvidePromoActionsInteractorFactory implements c_2<PromoActionsInteractor> {
  private final PromoActionsInteractorModule module;

  private final a_2<PromoActionsRepository> promoRepoProvider;

  private final a_2<AdditionalDataRepository> additionalDataRepositoryProvider;

  private final a_2<SchedulersProvider> schedulersProvider;

  public PromoActionsInteractorModule_ProvidePromoActionsInteractorFactory(PromoActionsInteractorModule module, a_2<PromoActionsRepository> promoRepoProvider, a_2<AdditionalDataRepository> additionalDataRepositoryProvider, a_2<SchedulersProvider> schedulersProvider) {
    this.module = module;
    this.promoRepoProvider = promoRepoProvider;
    this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public PromoActionsInteractor get() {
    // Java evaluates these get() calls left to right, so the dependencies are resolved in the
    // module method's parameter order.
    return providePromoActionsInteractor(module, promoRepoProvider.get(), additionalDataRepositoryProvider.get(), schedulersProvider.get());
  }

  public static PromoActionsInteractorModule_ProvidePromoActionsInteractorFactory create(PromoActionsInteractorModule module, a_2<PromoActionsRepository> promoRepoProvider, a_2<AdditionalDataRepository> additionalDataRepositoryProvider, a_2<SchedulersProvider> schedulersProvider) {
    return new PromoActionsInteractorModule_ProvidePromoActionsInteractorFactory(module, promoRepoProvider, additionalDataRepositoryProvider, schedulersProvider);
  }

  /**
   * Static path for callers that already hold the instances. The parameter otherDataRepo is the
   * AdditionalDataRepository.
   */
  public static PromoActionsInteractor providePromoActionsInteractor(PromoActionsInteractorModule instance, PromoActionsRepository promoRepo, AdditionalDataRepository otherDataRepo, SchedulersProvider schedulersProvider) {
    return e_2.e(instance.providePromoActionsInteractor(promoRepo, otherDataRepo, schedulersProvider));
  }
}
