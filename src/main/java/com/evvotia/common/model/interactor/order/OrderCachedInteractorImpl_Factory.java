package com.evvotia.common.model.interactor.order;

import U5.c_2;
import U5.f_2;

import com.evvotia.common.model.data.storage.prefs.AuthSuggestionStorage;
import com.evvotia.common.model.interactor.common.ReauthorizationService;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;
import com.evvotia.common.model.repository.insurance.InsuranceRepository;
import com.evvotia.common.model.repository.orders.OrdersRepository;

/**
 * Every get() constructs a new OrderCachedInteractorImpl and calls all five providers again. No
 * instance is held between calls.
 */
public final class OrderCachedInteractorImpl_Factory implements c_2 {
  private final f_2 authSuggestionStorageProvider;

  private final f_2 ordersRepositoryProvider;

  private final f_2 authorizationRepositoryProvider;

  private final f_2 reauthorizationServiceProvider;

  private final f_2 insuranceRepositoryProvider;

  private OrderCachedInteractorImpl_Factory(
      f_2 authSuggestionStorageProvider,
      f_2 ordersRepositoryProvider,
      f_2 authorizationRepositoryProvider,
      f_2 reauthorizationServiceProvider,
      f_2 insuranceRepositoryProvider) {
    this.authSuggestionStorageProvider = authSuggestionStorageProvider;
    this.ordersRepositoryProvider = ordersRepositoryProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.reauthorizationServiceProvider = reauthorizationServiceProvider;
    this.insuranceRepositoryProvider = insuranceRepositoryProvider;
  }

  /**
   * Order must match newInstance: storage, orders, authorization, reauthorization, insurance. The
   * providers share one static type, so a misordered call still compiles and only fails when get()
   * casts.
   */
  public static OrderCachedInteractorImpl_Factory create(
      f_2 authSuggestionStorageProvider,
      f_2 ordersRepositoryProvider,
      f_2 authorizationRepositoryProvider,
      f_2 reauthorizationServiceProvider,
      f_2 insuranceRepositoryProvider) {
    return new OrderCachedInteractorImpl_Factory(authSuggestionStorageProvider, ordersRepositoryProvider, authorizationRepositoryProvider, reauthorizationServiceProvider, insuranceRepositoryProvider);
  }

  /**
   * Builds the interactor directly, for callers that already hold the dependencies.
   */
  public static OrderCachedInteractorImpl newInstance(AuthSuggestionStorage authSuggestionStorage,
      OrdersRepository ordersRepository, AuthorizationRepository authorizationRepository,
      ReauthorizationService reauthorizationService, InsuranceRepository insuranceRepository) {
    return new OrderCachedInteractorImpl(authSuggestionStorage, ordersRepository, authorizationRepository, reauthorizationService, insuranceRepository);
  }

  @Override
  public OrderCachedInteractorImpl get() {
    // Each cast is checked at runtime. A null from a provider is passed through unchecked.
    return newInstance((AuthSuggestionStorage) authSuggestionStorageProvider.get(), (OrdersRepository) ordersRepositoryProvider.get(), (AuthorizationRepository) authorizationRepositoryProvider.get(), (ReauthorizationService) reauthorizationServiceProvider.get(), (InsuranceRepository) insuranceRepositoryProvider.get());
  }
}
