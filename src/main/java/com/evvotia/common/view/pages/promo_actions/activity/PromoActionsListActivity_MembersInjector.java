/*
 * Supplies a PromoActionsListActivity with its promo actions repository and schedulers by reading
 * two providers passed to create. Each injectMembers call reads both providers again, so whether
 * the activity gets a shared or a new object depends entirely on what those providers return.
 */
package com.evvotia.common.view.pages.promo_actions.activity;

import dagger.MembersInjector;

import dagger.internal.Provider;

import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.repository.promo_actions.PromoActionsRepository;

public final class PromoActionsListActivity_MembersInjector implements MembersInjector {
    /**
     * Held as a raw Provider; the cast to PromoActionsRepository happens in injectMembers, so a
     * wrong binding fails there, not at create.
     */
    private final Provider promoActionsRepositoryProvider;
    private final Provider schedulersProvider;

    private PromoActionsListActivity_MembersInjector(
            Provider promoActionsRepositoryProvider,
            Provider schedulersProvider) {
        this.promoActionsRepositoryProvider = promoActionsRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static MembersInjector create(
            Provider promoActionsRepositoryProvider,
            Provider schedulersProvider) {
        return new PromoActionsListActivity_MembersInjector(
                promoActionsRepositoryProvider,
                schedulersProvider);
    }

    @Override
    public void injectMembers(Object instance) {
        injectMembers((PromoActionsListActivity) instance);
    }

    public void injectMembers(PromoActionsListActivity instance) {
        injectPromoActionsRepository(instance, (PromoActionsRepository) promoActionsRepositoryProvider.get());
        injectSchedulersProvider(instance, (SchedulersProvider) schedulersProvider.get());
    }

    public static void injectPromoActionsRepository(
            PromoActionsListActivity instance,
            PromoActionsRepository promoActionsRepository) {
        // Writes the field directly, so the activity field must stay visible to this package; the
        // setter can also be called alone to replace just this dependency.
        instance.promoActionsRepository = promoActionsRepository;
    }

    public static void injectSchedulersProvider(
            PromoActionsListActivity instance,
            SchedulersProvider schedulersProvider) {
        instance.schedulersProvider = schedulersProvider;
    }
}
