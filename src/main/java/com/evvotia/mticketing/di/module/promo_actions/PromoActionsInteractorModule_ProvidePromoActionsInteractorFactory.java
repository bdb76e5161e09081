/*
 * Supplies a PromoActionsInteractor to the Dagger graph by delegating to
 * PromoActionsInteractorModule. get() pulls a promo repository, an additional-data repository and
 * a schedulers provider from the held providers. It passes them to the static
 * providePromoActionsInteractor, which calls the module method and rejects a null result. The
 * static create and provide methods let a component build the factory, or the interactor, without
 * calling the constructor directly.
 */
package com.evvotia.mticketing.di.module.promo_actions;

import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.interactor.promoactions.PromoActionsInteractor;
import com.evvotia.mticketing.model.repository.AdditionalDataRepository;
import com.evvotia.mticketing.model.repository.promo_actions.PromoActionsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PromoActionsInteractorModule_ProvidePromoActionsInteractorFactory implements Factory<PromoActionsInteractor> {
  private final PromoActionsInteractorModule module;

  private final Provider<PromoActionsRepository> promoRepoProvider;

  private final Provider<AdditionalDataRepository> additionalDataRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public PromoActionsInteractorModule_ProvidePromoActionsInteractorFactory(PromoActionsInteractorModule module, Provider<PromoActionsRepository> promoRepoProvider, Provider<AdditionalDataRepository> additionalDataRepositoryProvider, Provider<SchedulersProvider> schedulersProvider) {
    this.module = module;
    this.promoRepoProvider = promoRepoProvider;
    this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public PromoActionsInteractor get() {
    // Each call asks every provider again, so whether repositories are shared between interactors
    // depends on how those providers are scoped, not on this factory.
    return providePromoActionsInteractor(module, promoRepoProvider.get(), additionalDataRepositoryProvider.get(), schedulersProvider.get());
  }

  public static PromoActionsInteractorModule_ProvidePromoActionsInteractorFactory create(PromoActionsInteractorModule module, Provider<PromoActionsRepository> promoRepoProvider, Provider<AdditionalDataRepository> additionalDataRepositoryProvider, Provider<SchedulersProvider> schedulersProvider) {
    return new PromoActionsInteractorModule_ProvidePromoActionsInteractorFactory(module, promoRepoProvider, additionalDataRepositoryProvider, schedulersProvider);
  }

  public static PromoActionsInteractor providePromoActionsInteractor(PromoActionsInteractorModule instance, PromoActionsRepository promoRepo, AdditionalDataRepository otherDataRepo, SchedulersProvider schedulersProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // broken module fails here rather than later at the point of use.
    return Preconditions.checkNotNullFromProvides(instance.providePromoActionsInteractor(promoRepo, otherDataRepo, schedulersProvider));
  }
}
