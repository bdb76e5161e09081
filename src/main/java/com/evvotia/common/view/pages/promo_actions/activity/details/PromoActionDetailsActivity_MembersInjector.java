/*
 * Populates five dependencies of a PromoActionDetailsActivity: the promo actions, trains and
 * client settings repositories, the min prices interactor and the schedulers. The private
 * constructor forces use of create, which stores the providers; injectMembers then takes one value
 * from each and routes it through the matching static setter. Nothing is kept between calls except
 * the providers, so one injector can fill any number of activities, each getting whatever its
 * providers return at that moment.
 */
package com.evvotia.common.view.pages.promo_actions.activity.details;

import dagger.MembersInjector;

import dagger.internal.Provider;

import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.interactor.min_prices.MinPricesInteractor;
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository;
import com.evvotia.common.model.repository.promo_actions.PromoActionsRepository;
import com.evvotia.common.model.repository.trains.TrainsRepository;

public final class PromoActionDetailsActivity_MembersInjector implements MembersInjector {
    /**
     * Fields mirror the create parameters one to one and never change after construction.
     */
    private final Provider promoActionsRepositoryProvider;
    private final Provider schedulersProvider;
    private final Provider minPricesInteractorProvider;
    private final Provider trainsRepositoryProvider;
    private final Provider clientSettingsRepositoryProvider;

    private PromoActionDetailsActivity_MembersInjector(
            Provider promoActionsRepositoryProvider,
            Provider schedulersProvider,
            Provider minPricesInteractorProvider,
            Provider trainsRepositoryProvider,
            Provider clientSettingsRepositoryProvider) {
        // Nothing here checks for null; a null provider surfaces as NullPointerException when
        // injectMembers first calls get on it.
        this.promoActionsRepositoryProvider = promoActionsRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
        this.minPricesInteractorProvider = minPricesInteractorProvider;
        this.trainsRepositoryProvider = trainsRepositoryProvider;
        this.clientSettingsRepositoryProvider = clientSettingsRepositoryProvider;
    }

    /**
     * The five providers are matched to fields purely by position. Because all are
     * Provider, a wrong order still builds and shows up as ClassCastException on the
     * first injectMembers call.
     */
    public static MembersInjector create(
            Provider promoActionsRepositoryProvider,
            Provider schedulersProvider,
            Provider minPricesInteractorProvider,
            Provider trainsRepositoryProvider,
            Provider clientSettingsRepositoryProvider) {
        return new PromoActionDetailsActivity_MembersInjector(
                promoActionsRepositoryProvider,
                schedulersProvider,
                minPricesInteractorProvider,
                trainsRepositoryProvider,
                clientSettingsRepositoryProvider);
    }

    @Override
    public void injectMembers(Object instance) {
        // Narrowing cast for the untyped interface method; an object of another class throws
        // ClassCastException before any provider is asked.
        injectMembers((PromoActionDetailsActivity) instance);
    }

    public void injectMembers(PromoActionDetailsActivity instance) {
        // Assignments run top to bottom: if, say, the third provider (min prices interactor)
        // throws, promoActionsRepository and schedulersProvider are already written while
        // minPricesInteractor, trainsRepository and clientSettingsRepository keep their earlier
        // values.
        injectPromoActionsRepository(instance, (PromoActionsRepository) promoActionsRepositoryProvider.get());
        injectSchedulersProvider(instance, (SchedulersProvider) schedulersProvider.get());
        injectMinPricesInteractor(instance, (MinPricesInteractor) minPricesInteractorProvider.get());
        injectTrainsRepository(instance, (TrainsRepository) trainsRepositoryProvider.get());
        injectClientSettingsRepository(instance, (ClientSettingsRepository) clientSettingsRepositoryProvider.get());
    }

    public static void injectPromoActionsRepository(
            PromoActionDetailsActivity instance,
            PromoActionsRepository promoActionsRepository) {
        instance.promoActionsRepository = promoActionsRepository;
    }

    public static void injectSchedulersProvider(
            PromoActionDetailsActivity instance,
            SchedulersProvider schedulersProvider) {
        instance.schedulersProvider = schedulersProvider;
    }

    public static void injectMinPricesInteractor(
            PromoActionDetailsActivity instance,
            MinPricesInteractor minPricesInteractor) {
        instance.minPricesInteractor = minPricesInteractor;
    }

    public static void injectTrainsRepository(
            PromoActionDetailsActivity instance,
            TrainsRepository trainsRepository) {
        // Like the other static setters, this assigns the argument unchecked, null included, and
        // can be used on its own to swap one dependency without touching the others.
        instance.trainsRepository = trainsRepository;
    }

    public static void injectClientSettingsRepository(
            PromoActionDetailsActivity instance,
            ClientSettingsRepository clientSettingsRepository) {
        instance.clientSettingsRepository = clientSettingsRepository;
    }
}
