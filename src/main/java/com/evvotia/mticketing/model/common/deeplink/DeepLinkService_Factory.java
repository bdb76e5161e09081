/*
 * Dagger factory that builds a DeepLinkService from six dependencies: the cached order repository,
 * analytics, additional data, the preferences-backed storage, schedulers and authorization. It
 * keeps one provider for each, and get pulls a value from every provider and passes them to the
 * constructor; newInstance offers the same construction from ready objects.
 */
package com.evvotia.mticketing.model.common.deeplink;

import com.evvotia.mticketing.data.services.common.AnalyticsService;
import com.evvotia.mticketing.data.storage.UfsInPreferencesDataStorage;
import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.repository.AdditionalDataRepository;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;
import com.evvotia.mticketing.model.repository.order.OrderCachedRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeepLinkService_Factory implements Factory<DeepLinkService> {
  /**
   * One provider per constructor argument; they are stored as given and only read in get.
   */
  private final Provider<OrderCachedRepository> orderCachedRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<AdditionalDataRepository> additionalDataRepositoryProvider;

  private final Provider<UfsInPreferencesDataStorage> ufsInPreferencesDataStorageProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  /**
   * Keeps the providers in the order received; no provider is called here, so building the factory
   * resolves nothing.
   */
  public DeepLinkService_Factory(
      Provider<OrderCachedRepository> orderCachedRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<AdditionalDataRepository> additionalDataRepositoryProvider,
      Provider<UfsInPreferencesDataStorage> ufsInPreferencesDataStorageProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider) {
    this.orderCachedRepositoryProvider = orderCachedRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
    this.ufsInPreferencesDataStorageProvider = ufsInPreferencesDataStorageProvider;
    this.schedulersProvider = schedulersProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
  }

  /**
   * Static entry point that only forwards to the constructor, keeping the six providers
   * unresolved.
   */
  public static DeepLinkService_Factory create(
      Provider<OrderCachedRepository> orderCachedRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<AdditionalDataRepository> additionalDataRepositoryProvider,
      Provider<UfsInPreferencesDataStorage> ufsInPreferencesDataStorageProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider) {
    return new DeepLinkService_Factory(orderCachedRepositoryProvider, analyticsServiceProvider,
        additionalDataRepositoryProvider, ufsInPreferencesDataStorageProvider, schedulersProvider,
        authorizationRepositoryProvider);
  }

  /**
   * Passes the six objects straight to DeepLinkService in the same order they are declared here;
   * get uses it, and it can also build a service without any providers.
   */
  public static DeepLinkService newInstance(
      OrderCachedRepository orderCachedRepository,
      AnalyticsService analyticsService,
      AdditionalDataRepository additionalDataRepository,
      UfsInPreferencesDataStorage ufsInPreferencesDataStorage,
      SchedulersProvider schedulersProvider,
      AuthorizationRepository authorizationRepository) {
    return new DeepLinkService(orderCachedRepository, analyticsService, additionalDataRepository,
        ufsInPreferencesDataStorage, schedulersProvider, authorizationRepository);
  }

  @Override
  public DeepLinkService get() {
    // Calls each provider once per get, left to right in argument order, so a provider that throws
    // stops construction before later ones are asked; each call returns a new DeepLinkService.
    return newInstance(orderCachedRepositoryProvider.get(), analyticsServiceProvider.get(),
        additionalDataRepositoryProvider.get(), ufsInPreferencesDataStorageProvider.get(),
        schedulersProvider.get(), authorizationRepositoryProvider.get());
  }
}
