package com.evvotia.mticketing.model.repository.promo_actions;

import fc.c_2;

import nc.a_2;

/**
 * Single-dependency factory. Each get() builds a new PromoActionsService around whatever
 * repository the provider returns at that moment.
 */
public final class PromoActionsService_Factory implements c_2<PromoActionsService> {
    private final a_2<PromoActionsRepository> promoActionsRepositoryProvider;

    public PromoActionsService_Factory(a_2<PromoActionsRepository> promoActionsRepositoryProvider) {
        this.promoActionsRepositoryProvider = promoActionsRepositoryProvider;
    }

    public static PromoActionsService_Factory create(a_2<PromoActionsRepository> promoActionsRepositoryProvider) {
        return new PromoActionsService_Factory(promoActionsRepositoryProvider);
    }

    /**
     * Lets callers supply the repository directly, without a provider.
     */
    public static PromoActionsService newInstance(PromoActionsRepository promoActionsRepository) {
        return new PromoActionsService(promoActionsRepository);
    }

    @Override
    public PromoActionsService get() {
        return newInstance(promoActionsRepositoryProvider.get());
    }
}
