/*
 * Dagger factory that supplies an OrderCachedInteractor by asking OrderInteractorModule to build
 * one from five dependencies. Each dependency comes from its own Provider held in a field. The
 * instance method get resolves all five providers and passes their values, with the module, to the
 * static provideOrderInteractor. A caller can instead use that static method directly with values
 * it already holds.
 */
package com.evvotia.common.di.module.order;

import com.evvotia.common.model.data.storage.prefs.AuthSuggestionStorage;
import com.evvotia.common.model.interactor.common.ReauthorizationService;
import com.evvotia.common.model.interactor.order.OrderCachedInteractor;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;
import com.evvotia.common.model.repository.insurance.InsuranceRepository;
import com.evvotia.common.model.repository.orders.OrdersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dagger.internal.Provider;

/**
 * Holds no cached result, so scoping, if any, has to be applied by whoever wraps this factory.
 */
public final class OrderInteractorModule_ProvideOrderInteractorFactory implements Factory<OrderCachedInteractor> {
  /**
   * Module instance whose provideOrderInteractor method does the real construction.
   */
  private final OrderInteractorModule module;

  private final Provider<AuthSuggestionStorage> authSuggestionStorageProvider;

  /**
   * Declared type is OrdersRepository even though the field name mentions a cached repository;
   * this value is passed to the module as its second dependency argument.
   */
  private final Provider<OrdersRepository> orderCachedRepositoryProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<ReauthorizationService> reauthorizationServiceProvider;

  private final Provider<InsuranceRepository> insuranceRepositoryProvider;

  /**
   * Stores the module and providers as given; none of them is read until get is called.
   */
  public OrderInteractorModule_ProvideOrderInteractorFactory(
      OrderInteractorModule module,
      Provider<AuthSuggestionStorage> authSuggestionStorageProvider,
      Provider<OrdersRepository> orderCachedRepositoryProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<ReauthorizationService> reauthorizationServiceProvider,
      Provider<InsuranceRepository> insuranceRepositoryProvider) {
    this.module = module;
    this.authSuggestionStorageProvider = authSuggestionStorageProvider;
    this.orderCachedRepositoryProvider = orderCachedRepositoryProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.reauthorizationServiceProvider = reauthorizationServiceProvider;
    this.insuranceRepositoryProvider = insuranceRepositoryProvider;
  }

  /**
   * Each call resolves all five providers afresh, in field order, before the module runs, so a
   * provider that creates new objects yields new dependencies for every interactor.
   */
  @Override
  public OrderCachedInteractor get() {
    return provideOrderInteractor(module, authSuggestionStorageProvider.get(), orderCachedRepositoryProvider.get(), authorizationRepositoryProvider.get(), reauthorizationServiceProvider.get(), insuranceRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor; the arguments go in unchanged and in the same order.
   */
  public static OrderInteractorModule_ProvideOrderInteractorFactory create(
      OrderInteractorModule module,
      Provider<AuthSuggestionStorage> authSuggestionStorageProvider,
      Provider<OrdersRepository> orderCachedRepositoryProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<ReauthorizationService> reauthorizationServiceProvider,
      Provider<InsuranceRepository> insuranceRepositoryProvider) {
    return new OrderInteractorModule_ProvideOrderInteractorFactory(module, authSuggestionStorageProvider, orderCachedRepositoryProvider, authorizationRepositoryProvider, reauthorizationServiceProvider, insuranceRepositoryProvider);
  }

  /**
   * Delegates to the module. The argument order must match
   * OrderInteractorModule.provideOrderInteractor exactly, and the module's result passes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static OrderCachedInteractor provideOrderInteractor(
      OrderInteractorModule instance,
      AuthSuggestionStorage authSuggestionStorage,
      OrdersRepository orderCachedRepository, AuthorizationRepository authorizationRepository,
      ReauthorizationService reauthorizationService, InsuranceRepository insuranceRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideOrderInteractor(authSuggestionStorage, orderCachedRepository, authorizationRepository, reauthorizationService, insuranceRepository));
  }
}
