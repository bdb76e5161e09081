/*
 * Fills the ten dependency fields of a NewTicketsFragment that already exists, instead of
 * constructing it. The constructor or the static create factory stores one javax.inject.Provider
 * per dependency. injectMembers then calls get() on each provider and passes the result to a
 * matching static inject method, which assigns the fragment's field directly. The static inject
 * methods can also be called alone to set or replace a single field, for example with a test
 * double. No state is shared between calls except the stored providers.
 */
package com.evvotia.mticketing.view.pages.tickets.fragments;

import dagger.MembersInjector;

import com.evvotia.mticketing.data.services.api.ApiService;
import com.evvotia.mticketing.data.services.common.AnalyticsService;
import com.evvotia.mticketing.data.storage.StationStorage;
import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.data.storage.prefs.LastAuthorizedStorage;
import com.evvotia.mticketing.model.interactor.order.OrderCachedInteractor;
import com.evvotia.mticketing.model.interactor.preference.PreferenceInteractor;
import com.evvotia.mticketing.model.repository.AdditionalDataRepository;
import com.evvotia.mticketing.utils.NetworkHelper;
import com.evvotia.mticketing.view.mvp.common.ResourceManager;
import javax.inject.Provider;

/**
 * Implementing dagger's MembersInjector lets the component inject a fragment that something else
 * has already instantiated.
 */
public final class NewTicketsFragment_MembersInjector implements MembersInjector<NewTicketsFragment> {
  /**
   * Providers are kept rather than values, so each injectMembers call asks for a fresh get();
   * whether that yields a new or a shared object depends on how the binding is scoped in the
   * component.
   */
  private final Provider<OrderCachedInteractor> orderCachedInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<StationStorage> stationStorageProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<PreferenceInteractor> preferenceInteractorProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AdditionalDataRepository> additionalDataRepositoryProvider;

  private final Provider<LastAuthorizedStorage> lastAuthorizedStorageProvider;

  /**
   * Only stores the references and checks nothing; a null provider would surface as a
   * NullPointerException later, when injectMembers calls get() on it.
   */
  public NewTicketsFragment_MembersInjector(
      Provider<OrderCachedInteractor> orderCachedInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<StationStorage> stationStorageProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<PreferenceInteractor> preferenceInteractorProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<AdditionalDataRepository> additionalDataRepositoryProvider,
      Provider<LastAuthorizedStorage> lastAuthorizedStorageProvider) {
    this.orderCachedInteractorProvider = orderCachedInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.stationStorageProvider = stationStorageProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.preferenceInteractorProvider = preferenceInteractorProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
    this.lastAuthorizedStorageProvider = lastAuthorizedStorageProvider;
  }

  /**
   * Equivalent to the constructor. Every parameter has a distinct type, so passing the providers
   * in the wrong order fails to compile instead of mixing up dependencies.
   */
  public static MembersInjector<NewTicketsFragment> create(
      Provider<OrderCachedInteractor> orderCachedInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<StationStorage> stationStorageProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<PreferenceInteractor> preferenceInteractorProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<AdditionalDataRepository> additionalDataRepositoryProvider,
      Provider<LastAuthorizedStorage> lastAuthorizedStorageProvider) {
    return new NewTicketsFragment_MembersInjector(orderCachedInteractorProvider, schedulersProvider, resourceManagerProvider, stationStorageProvider, analyticsServiceProvider, networkHelperProvider, preferenceInteractorProvider, apiServiceProvider, additionalDataRepositoryProvider, lastAuthorizedStorageProvider);
  }

  /**
   * Writes the field directly, so the fragment's field must be non-private and visible from this
   * package; renaming or making it private breaks these setters.
   */
  public static void injectAdditionalDataRepository(NewTicketsFragment instance,
      AdditionalDataRepository additionalDataRepository) {
    instance.additionalDataRepository = additionalDataRepository;
  }

  public static void injectAnalyticsService(NewTicketsFragment instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectApiService(NewTicketsFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectLastAuthorizedStorage(NewTicketsFragment instance,
      LastAuthorizedStorage lastAuthorizedStorage) {
    instance.lastAuthorizedStorage = lastAuthorizedStorage;
  }

  public static void injectNetworkHelper(NewTicketsFragment instance, NetworkHelper networkHelper) {
    instance.networkHelper = networkHelper;
  }

  public static void injectOrderCachedInteractor(NewTicketsFragment instance,
      OrderCachedInteractor orderCachedInteractor) {
    instance.orderCachedInteractor = orderCachedInteractor;
  }

  public static void injectPreferenceInteractor(NewTicketsFragment instance,
      PreferenceInteractor preferenceInteractor) {
    instance.preferenceInteractor = preferenceInteractor;
  }

  public static void injectResourceManager(NewTicketsFragment instance,
      ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }

  public static void injectSchedulersProvider(NewTicketsFragment instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  public static void injectStationStorage(NewTicketsFragment instance,
      StationStorage stationStorage) {
    instance.stationStorage = stationStorage;
  }

  /**
   * Each get() runs immediately before its assignment. If a provider throws partway, the fields
   * earlier in this sequence are already set and the later ones keep their previous values.
   */
  @Override
  public void injectMembers(NewTicketsFragment instance) {
    injectOrderCachedInteractor(instance, orderCachedInteractorProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
    injectStationStorage(instance, stationStorageProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectNetworkHelper(instance, networkHelperProvider.get());
    injectPreferenceInteractor(instance, preferenceInteractorProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectAdditionalDataRepository(instance, additionalDataRepositoryProvider.get());
    injectLastAuthorizedStorage(instance, lastAuthorizedStorageProvider.get());
  }
}
