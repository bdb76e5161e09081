package com.evvotia.common.di.module.order;

import U5.c_2;
import U5.e_2;
import U5.f_2;

import com.evvotia.common.model.data.storage.prefs.AuthSuggestionStorage;
import com.evvotia.common.model.interactor.common.ReauthorizationService;
import com.evvotia.common.model.interactor.order.OrderCachedInteractor;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;
import com.evvotia.common.model.repository.insurance.InsuranceRepository;
import com.evvotia.common.model.repository.orders.OrdersRepository;

/**
 * Five dependency sources feed one module call; each is set once in the constructor and never
 * reassigned.
 */
public final class OrderCachedInteractorModule_ProvideOrderCachedInteractorFactory implements c_2 {
  private final OrderCachedInteractorModule module;

  private final f_2 authSuggestionStorageProvider;

  private final f_2 ordersRepositoryProvider;

  private final f_2 authorizationRepositoryProvider;

  private final f_2 reauthorizationServiceProvider;

  private final f_2 insuranceRepositoryProvider;

  /**
   * Field and parameter order must line up with create() and get(); all five sources share type
   * f_2, so a swap still compiles and hands the wrong value to a cast in get().
   */
  private OrderCachedInteractorModule_ProvideOrderCachedInteractorFactory(
      OrderCachedInteractorModule module,
      f_2 authSuggestionStorageProvider,
      f_2 ordersRepositoryProvider,
      f_2 authorizationRepositoryProvider,
      f_2 reauthorizationServiceProvider,
      f_2 insuranceRepositoryProvider) {
    this.module = module;
    this.authSuggestionStorageProvider = authSuggestionStorageProvider;
    this.ordersRepositoryProvider = ordersRepositoryProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.reauthorizationServiceProvider = reauthorizationServiceProvider;
    this.insuranceRepositoryProvider = insuranceRepositoryProvider;
  }

  public static OrderCachedInteractorModule_ProvideOrderCachedInteractorFactory create(
      OrderCachedInteractorModule module,
      f_2 authSuggestionStorageProvider,
      f_2 ordersRepositoryProvider,
      f_2 authorizationRepositoryProvider,
      f_2 reauthorizationServiceProvider,
      f_2 insuranceRepositoryProvider) {
    return new OrderCachedInteractorModule_ProvideOrderCachedInteractorFactory(module, authSuggestionStorageProvider, ordersRepositoryProvider, authorizationRepositoryProvider, reauthorizationServiceProvider, insuranceRepositoryProvider);
  }

  /**
   * The parameter named appAuthorizationStatusStorage receives the AuthSuggestionStorage; the name
   * differs from the source field but the value is the same.
   */
  public static OrderCachedInteractor provideOrderCachedInteractor(OrderCachedInteractorModule instance,
      AuthSuggestionStorage appAuthorizationStatusStorage, OrdersRepository ordersRepository,
      AuthorizationRepository authorizationRepository,
      ReauthorizationService reauthorizationService,
      InsuranceRepository insuranceRepository) {
    return (OrderCachedInteractor) e_2.e(instance.provideOrderCachedInteractor(appAuthorizationStatusStorage, ordersRepository, authorizationRepository, reauthorizationService, insuranceRepository));
  }

  @Override
  public OrderCachedInteractor get() {
    // Sources are read left to right on every call, so a failed early cast skips the later get()
    // calls.
    return provideOrderCachedInteractor(module, (AuthSuggestionStorage) authSuggestionStorageProvider.get(), (OrdersRepository) ordersRepositoryProvider.get(), (AuthorizationRepository) authorizationRepositoryProvider.get(), (ReauthorizationService) reauthorizationServiceProvider.get(), (InsuranceRepository) insuranceRepositoryProvider.get());
  }
}
