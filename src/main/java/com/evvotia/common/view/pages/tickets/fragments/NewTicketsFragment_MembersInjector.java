/*
 * Copies nine dependencies into a NewTicketsFragment's fields. create builds the injector from
 * nine Providers, and injectMembers pulls one value from each Provider in constructor order. Each
 * value is cast to its field's type and handed to a static setter that writes the field. Because
 * the static setters take plain values, code that already holds an object can assign one field
 * without any Provider.
 */
package com.evvotia.common.view.pages.tickets.fragments;

import dagger.MembersInjector;

import dagger.internal.Provider;

import com.evvotia.common.data.services.api.ApiService;
import com.evvotia.common.data.services.common.AnalyticsService;
import com.evvotia.common.data.storage.StationStorage;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.data.storage.prefs.LastAuthorizedStorage;
import com.evvotia.common.model.interactor.order.OrderCachedInteractor;
import com.evvotia.common.model.interactor.preference.PreferenceInteractor;
import com.evvotia.common.mvp.common.ResourceManager;
import com.evvotia.common.utils.NetworkHelper;

/**
 * Fills the nine dependency fields of a NewTicketsFragment by assigning them directly. Each value
 * is read with get() from its own Provider every time injectMembers runs, so nothing is cached here
 * between calls.
 */
public final class NewTicketsFragment_MembersInjector implements MembersInjector {
    /**
     * Fields are declared alphabetically, and that order plays no part in injection; only the
     * constructor's parameter order decides which Provider backs which field.
     */
    private final Provider analyticsServiceProvider;
    private final Provider apiServiceProvider;
    private final Provider lastAuthorizedStorageProvider;
    private final Provider networkHelperProvider;
    private final Provider orderCachedInteractorProvider;
    private final Provider preferenceInteractorProvider;
    private final Provider resourceManagerProvider;
    /**
     * Holds a Provider whose value is a SchedulersProvider, so the field name matches the type of
     * what it supplies rather than naming the Provider itself.
     */
    private final Provider schedulersProvider;
    private final Provider stationStorageProvider;

    /**
     * The parameter order differs from the field declaration order, and create passes arguments
     * through in this same order. All parameters are Provider, so swapping two still compiles, but the
     * cast in injectMembers then fails with ClassCastException.
     */
    private NewTicketsFragment_MembersInjector(Provider orderCachedInteractorProvider, Provider schedulersProvider, Provider resourceManagerProvider, Provider stationStorageProvider, Provider analyticsServiceProvider, Provider networkHelperProvider, Provider preferenceInteractorProvider, Provider apiServiceProvider, Provider lastAuthorizedStorageProvider) {
        // Each argument is stored unchecked, so a null Provider is only noticed when injectMembers
        // calls get() on it and throws NullPointerException.
        this.orderCachedInteractorProvider = orderCachedInteractorProvider;
        this.schedulersProvider = schedulersProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.stationStorageProvider = stationStorageProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.networkHelperProvider = networkHelperProvider;
        this.preferenceInteractorProvider = preferenceInteractorProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.lastAuthorizedStorageProvider = lastAuthorizedStorageProvider;
    }

    /**
     * This is the only way to get an instance, since the constructor is private, and the return
     * type is the raw MembersInjector interface, so callers see only injectMembers.
     */
    public static MembersInjector create(Provider orderCachedInteractorProvider, Provider schedulersProvider, Provider resourceManagerProvider, Provider stationStorageProvider, Provider analyticsServiceProvider, Provider networkHelperProvider, Provider preferenceInteractorProvider, Provider apiServiceProvider, Provider lastAuthorizedStorageProvider) {
        return new NewTicketsFragment_MembersInjector(orderCachedInteractorProvider, schedulersProvider, resourceManagerProvider, stationStorageProvider, analyticsServiceProvider, networkHelperProvider, preferenceInteractorProvider, apiServiceProvider, lastAuthorizedStorageProvider);
    }

    /**
     * Interface entry point taking Object: the cast sends the call to the typed overload, and any
     * object that is not a NewTicketsFragment throws ClassCastException before any field is
     * touched.
     */
    public void injectMembers(Object obj) {
        injectMembers((NewTicketsFragment) obj);
    }

    /**
     * Fields are set one at a time in constructor order, orderCachedInteractor first and
     * lastAuthorizedStorage last. If a get() throws partway through, the fields already written
     * keep their new values and the rest keep what they held, so the fragment can be left half
     * injected. A null from a Provider passes the cast and is stored as null.
     */
    public void injectMembers(NewTicketsFragment newTicketsFragment) {
        injectOrderCachedInteractor(newTicketsFragment, (OrderCachedInteractor) this.orderCachedInteractorProvider.get());
        injectSchedulersProvider(newTicketsFragment, (SchedulersProvider) this.schedulersProvider.get());
        injectResourceManager(newTicketsFragment, (ResourceManager) this.resourceManagerProvider.get());
        injectStationStorage(newTicketsFragment, (StationStorage) this.stationStorageProvider.get());
        injectAnalyticsService(newTicketsFragment, (AnalyticsService) this.analyticsServiceProvider.get());
        injectNetworkHelper(newTicketsFragment, (NetworkHelper) this.networkHelperProvider.get());
        injectPreferenceInteractor(newTicketsFragment, (PreferenceInteractor) this.preferenceInteractorProvider.get());
        injectApiService(newTicketsFragment, (ApiService) this.apiServiceProvider.get());
        injectLastAuthorizedStorage(newTicketsFragment, (LastAuthorizedStorage) this.lastAuthorizedStorageProvider.get());
    }

    /**
     * This is a plain field write with no null check. The fragment field must be visible from this
     * package, so making it private breaks this setter and the ones below.
     */
    public static void injectOrderCachedInteractor(NewTicketsFragment newTicketsFragment, OrderCachedInteractor orderCachedInteractor) {
        newTicketsFragment.orderCachedInteractor = orderCachedInteractor;
    }

    public static void injectSchedulersProvider(NewTicketsFragment newTicketsFragment, SchedulersProvider schedulersProvider) {
        newTicketsFragment.schedulersProvider = schedulersProvider;
    }

    public static void injectResourceManager(NewTicketsFragment newTicketsFragment, ResourceManager resourceManager) {
        newTicketsFragment.resourceManager = resourceManager;
    }

    public static void injectStationStorage(NewTicketsFragment newTicketsFragment, StationStorage stationStorage) {
        newTicketsFragment.stationStorage = stationStorage;
    }

    public static void injectAnalyticsService(NewTicketsFragment newTicketsFragment, AnalyticsService analyticsService) {
        newTicketsFragment.analyticsService = analyticsService;
    }

    public static void injectNetworkHelper(NewTicketsFragment newTicketsFragment, NetworkHelper networkHelper) {
        newTicketsFragment.networkHelper = networkHelper;
    }

    public static void injectPreferenceInteractor(NewTicketsFragment newTicketsFragment, PreferenceInteractor preferenceInteractor) {
        newTicketsFragment.preferenceInteractor = preferenceInteractor;
    }

    public static void injectApiService(NewTicketsFragment newTicketsFragment, ApiService apiService) {
        newTicketsFragment.apiService = apiService;
    }

    /**
     * This is the last field written by injectMembers, so it is set only after all eight earlier
     * get() calls and casts have succeeded.
     */
    public static void injectLastAuthorizedStorage(NewTicketsFragment newTicketsFragment, LastAuthorizedStorage lastAuthorizedStorage) {
        newTicketsFragment.lastAuthorizedStorage = lastAuthorizedStorage;
    }
}
