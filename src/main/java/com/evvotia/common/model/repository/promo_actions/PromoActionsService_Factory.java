/*
 * Dagger factory that builds a PromoActionsService from one PromoActionsRepository. create stores
 * the repository provider. Each get call pulls a repository from that provider and hands it to
 * newInstance, which runs the service constructor, so every get call returns a new service.
 */
package com.evvotia.common.model.repository.promo_actions;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PromoActionsService_Factory implements Factory<PromoActionsService> {
  private final Provider<PromoActionsRepository> promoActionsRepositoryProvider;

  private PromoActionsService_Factory(
      Provider<PromoActionsRepository> promoActionsRepositoryProvider) {
    this.promoActionsRepositoryProvider = promoActionsRepositoryProvider;
  }

  @Override
  public PromoActionsService get() {
    // The provider is asked again on every call, so whether two services share a repository
    // depends on what the provider returns.
    return newInstance(promoActionsRepositoryProvider.get());
  }

  public static PromoActionsService_Factory create(
      Provider<PromoActionsRepository> promoActionsRepositoryProvider) {
    return new PromoActionsService_Factory(promoActionsRepositoryProvider);
  }

  public static PromoActionsService newInstance(PromoActionsRepository promoActionsRepository) {
    return new PromoActionsService(promoActionsRepository);
  }
}
