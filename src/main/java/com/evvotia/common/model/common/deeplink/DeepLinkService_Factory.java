/*
 * Builds DeepLinkService from six dependencies: orders, analytics, additional data, preference
 * storage, schedulers and authorization. create stores six providers in a factory, get pulls one
 * value from each and hands them to newInstance, and newInstance calls the constructor. The
 * parameter order is the same in create, the private constructor, get and newInstance. Because
 * every provider is untyped, swapping two of them still compiles and only fails at get with a
 * ClassCastException.
 */
package com.evvotia.common.model.common.deeplink;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.evvotia.common.data.services.common.AnalyticsService;
import com.evvotia.common.data.storage.UfsInPreferencesDataStorage;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.repository.AdditionalDataRepository;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;
import com.evvotia.common.model.repository.orders.OrdersRepository;

public final class DeepLinkService_Factory implements Factory<DeepLinkService> {
  private final Provider ordersRepositoryProvider;

  private final Provider analyticsServiceProvider;

  private final Provider additionalDataRepositoryProvider;

  private final Provider ufsInPreferencesDataStorageProvider;

  private final Provider schedulersProvider;

  private final Provider authorizationRepositoryProvider;

  /**
   * Kept private, so instances come only from create.
   */
  private DeepLinkService_Factory(Provider ordersRepositoryProvider,
      Provider analyticsServiceProvider,
      Provider additionalDataRepositoryProvider,
      Provider ufsInPreferencesDataStorageProvider,
      Provider schedulersProvider,
      Provider authorizationRepositoryProvider) {
    this.ordersRepositoryProvider = ordersRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
    this.ufsInPreferencesDataStorageProvider = ufsInPreferencesDataStorageProvider;
    this.schedulersProvider = schedulersProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
  }

  @Override
  public DeepLinkService get() {
    // Every call fetches all six values again and builds a new DeepLinkService; these casts are
    // the only type checks, so a mismatched provider shows up only when this runs.
    return newInstance((OrdersRepository) ordersRepositoryProvider.get(), (AnalyticsService) analyticsServiceProvider.get(), (AdditionalDataRepository) additionalDataRepositoryProvider.get(), (UfsInPreferencesDataStorage) ufsInPreferencesDataStorageProvider.get(), (SchedulersProvider) schedulersProvider.get(), (AuthorizationRepository) authorizationRepositoryProvider.get());
  }

  public static DeepLinkService_Factory create(Provider ordersRepositoryProvider,
      Provider analyticsServiceProvider,
      Provider additionalDataRepositoryProvider,
      Provider ufsInPreferencesDataStorageProvider,
      Provider schedulersProvider,
      Provider authorizationRepositoryProvider) {
    return new DeepLinkService_Factory(ordersRepositoryProvider, analyticsServiceProvider, additionalDataRepositoryProvider, ufsInPreferencesDataStorageProvider, schedulersProvider, authorizationRepositoryProvider);
  }

  public static DeepLinkService newInstance(OrdersRepository ordersRepository,
      AnalyticsService analyticsService,
      AdditionalDataRepository additionalDataRepository,
      UfsInPreferencesDataStorage ufsInPreferencesDataStorage,
      SchedulersProvider schedulers,
      AuthorizationRepository authorizationRepository) {
    // Arguments are passed by position in the constructor's order, so this line must change
    // together with any change to DeepLinkService's constructor parameters.
    return new DeepLinkService(ordersRepository, analyticsService, additionalDataRepository, ufsInPreferencesDataStorage, schedulers, authorizationRepository);
  }
}
