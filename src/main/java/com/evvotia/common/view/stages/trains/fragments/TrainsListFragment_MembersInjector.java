/*
 * Wires nine dependencies into a TrainsListFragment: preference, minimum-price and user
 * interactors; trains, lucky, wagons and client-settings repositories; an analytics service; and a
 * scheduler provider. create captures one provider per dependency in a fixed positional order.
 * Each injectMembers call reads every provider once and routes each value through a public static
 * inject method that assigns the fragment's field. The injector keeps no state beyond the
 * providers, so one injector can fill many fragment instances, and a caller can set a single field
 * through its static method without running the whole injector.
 */
package com.evvotia.common.view.stages.trains.fragments;

import dagger.MembersInjector;

import dagger.internal.Provider;

import com.evvotia.common.data.services.common.AnalyticsService;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.interactor.min_prices.MinPricesInteractor;
import com.evvotia.common.model.interactor.preference.PreferenceInteractor;
import com.evvotia.common.model.interactor.user.UserInteractor;
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository;
import com.evvotia.common.model.repository.lucky.LuckyRepository;
import com.evvotia.common.model.repository.trains.TrainsRepository;
import com.evvotia.common.model.repository.wagons.WagonsRepository;

public final class TrainsListFragment_MembersInjector implements MembersInjector {
    /**
     * The nine providers are untyped, so the type each must deliver is fixed only by the cast
     * applied to it in injectMembers.
     */
    private final Provider preferenceInteractorProvider;
    private final Provider schedulersProvider;
    private final Provider minPricesInteractorProvider;
    private final Provider trainsRepositoryProvider;
    private final Provider luckyRepositoryProvider;
    private final Provider wagonsRepositoryProvider;
    private final Provider userInteractorProvider;
    private final Provider analyticsServiceProvider;
    private final Provider clientSettingsRepositoryProvider;

    /**
     * Private, so instances come only from create, which forwards its arguments in the same
     * positions.
     */
    private TrainsListFragment_MembersInjector(Provider preferenceInteractorProvider, Provider schedulersProvider, Provider minPricesInteractorProvider, Provider trainsRepositoryProvider, Provider luckyRepositoryProvider, Provider wagonsRepositoryProvider, Provider userInteractorProvider, Provider analyticsServiceProvider, Provider clientSettingsRepositoryProvider) {
        this.preferenceInteractorProvider = preferenceInteractorProvider;
        this.schedulersProvider = schedulersProvider;
        this.minPricesInteractorProvider = minPricesInteractorProvider;
        this.trainsRepositoryProvider = trainsRepositoryProvider;
        this.luckyRepositoryProvider = luckyRepositoryProvider;
        this.wagonsRepositoryProvider = wagonsRepositoryProvider;
        this.userInteractorProvider = userInteractorProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.clientSettingsRepositoryProvider = clientSettingsRepositoryProvider;
    }

    /**
     * All nine parameters share the raw Provider type, so swapping two arguments still compiles.
     * The mistake shows up only as a ClassCastException in injectMembers: a wagons provider passed
     * second would fail the SchedulersProvider cast, unless its object also had that type.
     */
    public static MembersInjector create(Provider preferenceInteractorProvider, Provider schedulersProvider, Provider minPricesInteractorProvider, Provider trainsRepositoryProvider, Provider luckyRepositoryProvider, Provider wagonsRepositoryProvider, Provider userInteractorProvider, Provider analyticsServiceProvider, Provider clientSettingsRepositoryProvider) {
        return new TrainsListFragment_MembersInjector(preferenceInteractorProvider, schedulersProvider, minPricesInteractorProvider, trainsRepositoryProvider, luckyRepositoryProvider, wagonsRepositoryProvider, userInteractorProvider, analyticsServiceProvider, clientSettingsRepositoryProvider);
    }

    /**
     * Each static inject method writes straight to a field of the fragment, so those fields must
     * be visible from this package.
     */
    public static void injectAnalyticsService(TrainsListFragment instance, AnalyticsService analyticsService) {
        instance.analyticsService = analyticsService;
    }

    public static void injectClientSettingsRepository(TrainsListFragment instance, ClientSettingsRepository clientSettingsRepository) {
        instance.clientSettingsRepository = clientSettingsRepository;
    }

    public static void injectLuckyRepository(TrainsListFragment instance, LuckyRepository luckyRepository) {
        instance.luckyRepository = luckyRepository;
    }

    public static void injectMinPricesInteractor(TrainsListFragment instance, MinPricesInteractor minPricesInteractor) {
        instance.minPricesInteractor = minPricesInteractor;
    }

    public static void injectPreferenceInteractor(TrainsListFragment instance, PreferenceInteractor preferenceInteractor) {
        instance.preferenceInteractor = preferenceInteractor;
    }

    public static void injectSchedulersProvider(TrainsListFragment instance, SchedulersProvider schedulersProvider) {
        instance.schedulersProvider = schedulersProvider;
    }

    public static void injectTrainsRepository(TrainsListFragment instance, TrainsRepository trainsRepository) {
        instance.trainsRepository = trainsRepository;
    }

    public static void injectUserInteractor(TrainsListFragment instance, UserInteractor userInteractor) {
        instance.userInteractor = userInteractor;
    }

    public static void injectWagonsRepository(TrainsListFragment instance, WagonsRepository wagonsRepository) {
        instance.wagonsRepository = wagonsRepository;
    }

    /**
     * Interface entry point: an argument that is not a TrainsListFragment fails the cast before
     * any provider is asked.
     */
    @Override
    public void injectMembers(Object instance) {
        injectMembers((TrainsListFragment) instance);
    }

    /**
     * Sets fields in a fixed order, preference interactor first and client settings last. If a get
     * throws, the fields set before it keep their new values and no later provider is asked.
     */
    public void injectMembers(TrainsListFragment instance) {
        injectPreferenceInteractor(instance, (PreferenceInteractor) preferenceInteractorProvider.get());
        injectSchedulersProvider(instance, (SchedulersProvider) schedulersProvider.get());
        injectMinPricesInteractor(instance, (MinPricesInteractor) minPricesInteractorProvider.get());
        injectTrainsRepository(instance, (TrainsRepository) trainsRepositoryProvider.get());
        injectLuckyRepository(instance, (LuckyRepository) luckyRepositoryProvider.get());
        injectWagonsRepository(instance, (WagonsRepository) wagonsRepositoryProvider.get());
        injectUserInteractor(instance, (UserInteractor) userInteractorProvider.get());
        injectAnalyticsService(instance, (AnalyticsService) analyticsServiceProvider.get());
        injectClientSettingsRepository(instance, (ClientSettingsRepository) clientSettingsRepositoryProvider.get());
    }
}
