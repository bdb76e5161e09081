/*
 * Builds the DeepLinkService by passing six collaborators to AppModule.provideDeepLinkService:
 * analytics, orders, additional data, preference storage, schedulers and authorization. The
 * constructor only stores the providers, so none of these dependencies is created until get()
 * runs. get() then resolves each one and passes them through the static provideDeepLinkService
 * helper. The parameter lists of create, the constructor, the static helper and the module method
 * line up one to one, and every parameter type differs. Reordering one list without the others
 * therefore fails to compile rather than silently swapping values.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evvotia.common.data.services.common.AnalyticsService;
import com.evvotia.common.data.storage.UfsInPreferencesDataStorage;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.common.deeplink.DeepLinkService;
import com.evvotia.common.model.repository.AdditionalDataRepository;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;
import com.evvotia.common.model.repository.orders.OrdersRepository;

public final class AppModule_ProvideDeepLinkServiceFactory implements Factory<DeepLinkService> {
  private final AppModule module;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<OrdersRepository> ordersRepositoryProvider;

  private final Provider<AdditionalDataRepository> additionalDataRepositoryProvider;

  private final Provider<UfsInPreferencesDataStorage> ufsInPreferencesDataStorageProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private AppModule_ProvideDeepLinkServiceFactory(
      AppModule module,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<OrdersRepository> ordersRepositoryProvider,
      Provider<AdditionalDataRepository> additionalDataRepositoryProvider,
      Provider<UfsInPreferencesDataStorage> ufsInPreferencesDataStorageProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider) {
    this.module = module;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.ordersRepositoryProvider = ordersRepositoryProvider;
    this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
    this.ufsInPreferencesDataStorageProvider = ufsInPreferencesDataStorageProvider;
    this.schedulersProvider = schedulersProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
  }

  public static AppModule_ProvideDeepLinkServiceFactory create(
      AppModule module,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<OrdersRepository> ordersRepositoryProvider,
      Provider<AdditionalDataRepository> additionalDataRepositoryProvider,
      Provider<UfsInPreferencesDataStorage> ufsInPreferencesDataStorageProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider) {
    // create performs no checks of its own, so a null provider passed here only surfaces later, as
    // a NullPointerException when get() calls it.
    return new AppModule_ProvideDeepLinkServiceFactory(module, analyticsServiceProvider, ordersRepositoryProvider, additionalDataRepositoryProvider, ufsInPreferencesDataStorageProvider, schedulersProvider, authorizationRepositoryProvider);
  }

  public static DeepLinkService provideDeepLinkService(
      AppModule instance,
      AnalyticsService analyticsService,
      OrdersRepository ordersRepository,
      AdditionalDataRepository additionalDataRepository,
      UfsInPreferencesDataStorage ufsInPreferencesDataStorage,
      SchedulersProvider schedulersProvider,
      AuthorizationRepository authorizationRepository) {
    // The module's result is checked before it is returned, and a null throws a
    // NullPointerException rather than being handed to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideDeepLinkService(analyticsService, ordersRepository, additionalDataRepository, ufsInPreferencesDataStorage, schedulersProvider, authorizationRepository));
  }

  @Override
  public DeepLinkService get() {
    // Java evaluates these provider calls left to right, so the analytics service is resolved
    // first and the authorization repository last. If any provider throws, the providers after it
    // are not called and the module method is never reached.
    return provideDeepLinkService(module, analyticsServiceProvider.get(), ordersRepositoryProvider.get(), additionalDataRepositoryProvider.get(), ufsInPreferencesDataStorageProvider.get(), schedulersProvider.get(), authorizationRepositoryProvider.get());
  }
}
