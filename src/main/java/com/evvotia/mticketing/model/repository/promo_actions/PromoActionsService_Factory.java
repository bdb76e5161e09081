/*
 * Builds PromoActionsService instances for Dagger from a single PromoActionsRepository provider,
 * resolving it afresh on each get() call and passing it to the service constructor through
 * newInstance.
 */
package com.evvotia.mticketing.model.repository.promo_actions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromoActionsService_Factory implements Factory<PromoActionsService> {
    private final Provider<PromoActionsRepository> promoActionsRepositoryProvider;

    public PromoActionsService_Factory(Provider<PromoActionsRepository> promoActionsRepositoryProvider) {
        this.promoActionsRepositoryProvider = promoActionsRepositoryProvider;
    }

    public static PromoActionsService_Factory create(Provider<PromoActionsRepository> promoActionsRepositoryProvider) {
        return new PromoActionsService_Factory(promoActionsRepositoryProvider);
    }

    public static PromoActionsService newInstance(PromoActionsRepository promoActionsRepository) {
        return new PromoActionsService(promoActionsRepository);
    }

    @Override
    public PromoActionsService get() {
        // Each call builds a new service; the repository may or may not be shared, depending on
        // the provider.
        return newInstance(promoActionsRepositoryProvider.get());
    }
}
