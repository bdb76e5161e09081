/*
 * Builds an OrderCachedInteractor for Dagger from an OrderCachedInteractorModule and five
 * dependency sources: auth suggestion storage, orders repository, authorization repository,
 * reauthorization service and insurance repository. The private constructor is reached only
 * through create(), which fixes the order of those sources. Each get() call asks every source
 * once, in that order, casts the results and hands them to the static
 * provideOrderCachedInteractor. That method calls the module and rejects a null result through
 * Preconditions.checkNotNullFromProvides.
 */
package com.evvotia.common.di.module.order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evvotia.common.model.data.storage.prefs.AuthSuggestionStorage;
import com.evvotia.common.model.interactor.common.ReauthorizationService;
import com.evvotia.common.model.interactor.order.OrderCachedInteractor;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;
import com.evvotia.common.model.repository.insurance.InsuranceRepository;
import com.evvotia.common.model.repository.orders.OrdersRepository;

public final class OrderCachedInteractorModule_ProvideOrderCachedInteractorFactory implements Factory {
  private final OrderCachedInteractorModule module;

  /**
   * Raw Provider; its value becomes an AuthSuggestionStorage only through the cast in get().
   */
  private final Provider authSuggestionStorageProvider;

  private final Provider ordersRepositoryProvider;

  private final Provider authorizationRepositoryProvider;

  private final Provider reauthorizationServiceProvider;

  /**
   * The last of the five sources, and the last one get() asks.
   */
  private final Provider insuranceRepositoryProvider;

  /**
   * Field and parameter order must line up with create() and get(); all five sources share type
   * Provider, so a swap still compiles and hands the wrong value to a cast in get().
   */
  private OrderCachedInteractorModule_ProvideOrderCachedInteractorFactory(
      OrderCachedInteractorModule module,
      Provider authSuggestionStorageProvider,
      Provider ordersRepositoryProvider,
      Provider authorizationRepositoryProvider,
      Provider reauthorizationServiceProvider,
      Provider insuranceRepositoryProvider) {
    this.module = module;
    this.authSuggestionStorageProvider = authSuggestionStorageProvider;
    this.ordersRepositoryProvider = ordersRepositoryProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.reauthorizationServiceProvider = reauthorizationServiceProvider;
    this.insuranceRepositoryProvider = insuranceRepositoryProvider;
  }

  public static OrderCachedInteractorModule_ProvideOrderCachedInteractorFactory create(
      OrderCachedInteractorModule module,
      Provider authSuggestionStorageProvider,
      Provider ordersRepositoryProvider,
      Provider authorizationRepositoryProvider,
      Provider reauthorizationServiceProvider,
      Provider insuranceRepositoryProvider) {
    return new OrderCachedInteractorModule_ProvideOrderCachedInteractorFactory(module, authSuggestionStorageProvider, ordersRepositoryProvider, authorizationRepositoryProvider, reauthorizationServiceProvider, insuranceRepositoryProvider);
  }

  /**
   * The AuthSuggestionStorage parameter is named appAuthorizationStatusStorage and is passed
   * straight through as the module's first argument. Callers that already hold all five
   * dependencies can use this without a factory.
   */
  public static OrderCachedInteractor provideOrderCachedInteractor(OrderCachedInteractorModule instance,
      AuthSuggestionStorage appAuthorizationStatusStorage, OrdersRepository ordersRepository,
      AuthorizationRepository authorizationRepository,
      ReauthorizationService reauthorizationService,
      InsuranceRepository insuranceRepository) {
    return (OrderCachedInteractor) Preconditions.checkNotNullFromProvides(instance.provideOrderCachedInteractor(appAuthorizationStatusStorage, ordersRepository, authorizationRepository, reauthorizationService, insuranceRepository));
  }

  @Override
  public OrderCachedInteractor get() {
    // A source that yields the wrong type throws a ClassCastException here, before the module is
    // reached; if the module returns null, the exception comes from the static method instead.
    return provideOrderCachedInteractor(module, (AuthSuggestionStorage) authSuggestionStorageProvider.get(), (OrdersRepository) ordersRepositoryProvider.get(), (AuthorizationRepository) authorizationRepositoryProvider.get(), (ReauthorizationService) reauthorizationServiceProvider.get(), (InsuranceRepository) insuranceRepositoryProvider.get());
  }
}
