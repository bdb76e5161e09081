/*
 * Assembles a DeepLinkService from six collaborators: an AnalyticsService, an
 * OrderCachedRepository, an AdditionalDataRepository, a UfsInPreferencesDataStorage, a
 * SchedulersProvider and an AuthorizationRepository. The constructor or create() records the
 * module and one provider per collaborator. get() resolves all six in that fixed order and hands
 * them to the static provideDeepLinkService, which calls the module method and throws
 * NullPointerException if it returns null. Every get() repeats all six lookups and the module
 * call, so whether callers share one service depends on the module and the providers it was given.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.data.services.common.AnalyticsService;
import com.evvotia.mticketing.data.storage.UfsInPreferencesDataStorage;
import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.common.deeplink.DeepLinkService;
import com.evvotia.mticketing.model.repository.AdditionalDataRepository;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;
import com.evvotia.mticketing.model.repository.order.OrderCachedRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDeepLinkServiceFactory implements Factory<DeepLinkService> {
  private final AppModule module;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<OrderCachedRepository> orderCachedRepositoryProvider;

  private final Provider<AdditionalDataRepository> additionalDataRepositoryProvider;

  private final Provider<UfsInPreferencesDataStorage> ufsInPreferencesDataStorageProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  /**
   * Each of the six provider parameters has a distinct type, so an ordering slip between this
   * constructor, create() and the provide calls fails to compile rather than injecting the wrong
   * object.
   */
  public AppModule_ProvideDeepLinkServiceFactory(
      AppModule module,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<OrderCachedRepository> orderCachedRepositoryProvider,
      Provider<AdditionalDataRepository> additionalDataRepositoryProvider,
      Provider<UfsInPreferencesDataStorage> ufsInPreferencesDataStorageProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider) {
    this.module = module;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.orderCachedRepositoryProvider = orderCachedRepositoryProvider;
    this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
    this.ufsInPreferencesDataStorageProvider = ufsInPreferencesDataStorageProvider;
    this.schedulersProvider = schedulersProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
  }

  public static AppModule_ProvideDeepLinkServiceFactory create(
      AppModule module,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<OrderCachedRepository> orderCachedRepositoryProvider,
      Provider<AdditionalDataRepository> additionalDataRepositoryProvider,
      Provider<UfsInPreferencesDataStorage> ufsInPreferencesDataStorageProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider) {
    return new AppModule_ProvideDeepLinkServiceFactory(
        module,
        analyticsServiceProvider,
        orderCachedRepositoryProvider,
        additionalDataRepositoryProvider,
        ufsInPreferencesDataStorageProvider,
        schedulersProvider,
        authorizationRepositoryProvider);
  }

  /**
   * Static entry that takes already-resolved dependencies, letting code that holds them build the
   * service without providers; the six values reach the module method in the same order they were
   * received.
   */
  public static DeepLinkService provideDeepLinkService(
      AppModule instance,
      AnalyticsService analyticsService,
      OrderCachedRepository orderCachedRepository,
      AdditionalDataRepository additionalDataRepository,
      UfsInPreferencesDataStorage ufsInPreferencesDataStorage,
      SchedulersProvider schedulersProvider,
      AuthorizationRepository authorizationRepository) {
    return Preconditions.checkNotNull(
        instance.provideDeepLinkService(
            analyticsService,
            orderCachedRepository,
            additionalDataRepository,
            ufsInPreferencesDataStorage,
            schedulersProvider,
            authorizationRepository));
  }

  /**
   * Java evaluates arguments left to right, so if any provider throws, the later providers are
   * never asked and the module method is not called.
   */
  @Override
  public DeepLinkService get() {
    return provideDeepLinkService(
        module,
        analyticsServiceProvider.get(),
        orderCachedRepositoryProvider.get(),
        additionalDataRepositoryProvider.get(),
        ufsInPreferencesDataStorageProvider.get(),
        schedulersProvider.get(),
        authorizationRepositoryProvider.get());
  }
}
