/*
 * Builds OrderCachedInteractorImpl objects from five providers: auth suggestion storage, the
 * orders repository, the authorization repository, the reauthorization service and the insurance
 * repository. create stores the providers, and get() resolves them and hands the values to
 * newInstance, which calls the constructor. If the reauthorization slot is fed by
 * ReauthorizationService_Factory, each get() here also runs that factory's get() and its four
 * providers.
 */
package com.evvotia.common.model.interactor.order;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.evvotia.common.model.data.storage.prefs.AuthSuggestionStorage;
import com.evvotia.common.model.interactor.common.ReauthorizationService;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;
import com.evvotia.common.model.repository.insurance.InsuranceRepository;
import com.evvotia.common.model.repository.orders.OrdersRepository;

public final class OrderCachedInteractorImpl_Factory implements Factory {
  private final Provider authSuggestionStorageProvider;

  private final Provider ordersRepositoryProvider;

  private final Provider authorizationRepositoryProvider;

  private final Provider reauthorizationServiceProvider;

  private final Provider insuranceRepositoryProvider;

  /**
   * Only stores the five providers and resolves none of them, so building the factory has no
   * effect on the dependencies until get() runs.
   */
  private OrderCachedInteractorImpl_Factory(
      Provider authSuggestionStorageProvider,
      Provider ordersRepositoryProvider,
      Provider authorizationRepositoryProvider,
      Provider reauthorizationServiceProvider,
      Provider insuranceRepositoryProvider) {
    this.authSuggestionStorageProvider = authSuggestionStorageProvider;
    this.ordersRepositoryProvider = ordersRepositoryProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.reauthorizationServiceProvider = reauthorizationServiceProvider;
    this.insuranceRepositoryProvider = insuranceRepositoryProvider;
  }

  public static OrderCachedInteractorImpl_Factory create(
      Provider authSuggestionStorageProvider,
      Provider ordersRepositoryProvider,
      Provider authorizationRepositoryProvider,
      Provider reauthorizationServiceProvider,
      Provider insuranceRepositoryProvider) {
    return new OrderCachedInteractorImpl_Factory(authSuggestionStorageProvider, ordersRepositoryProvider, authorizationRepositoryProvider, reauthorizationServiceProvider, insuranceRepositoryProvider);
  }

  /**
   * Takes already-resolved dependencies in the order of the OrderCachedInteractorImpl constructor,
   * skipping the providers and casts entirely.
   */
  public static OrderCachedInteractorImpl newInstance(AuthSuggestionStorage authSuggestionStorage,
      OrdersRepository ordersRepository, AuthorizationRepository authorizationRepository,
      ReauthorizationService reauthorizationService, InsuranceRepository insuranceRepository) {
    return new OrderCachedInteractorImpl(authSuggestionStorage, ordersRepository, authorizationRepository, reauthorizationService, insuranceRepository);
  }

  @Override
  public OrderCachedInteractorImpl get() {
    // Each value is cast from the raw Provider result, so a provider of the wrong type passed to
    // create fails here as a ClassCastException, not at create. A new interactor is built per
    // call.
    return newInstance((AuthSuggestionStorage) authSuggestionStorageProvider.get(), (OrdersRepository) ordersRepositoryProvider.get(), (AuthorizationRepository) authorizationRepositoryProvider.get(), (ReauthorizationService) reauthorizationServiceProvider.get(), (InsuranceRepository) insuranceRepositoryProvider.get());
  }
}
