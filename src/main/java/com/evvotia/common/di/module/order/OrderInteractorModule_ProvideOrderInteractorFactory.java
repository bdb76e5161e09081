package com.evvotia.common.di.module.order;

import com.evvotia.common.model.data.storage.prefs.AuthSuggestionStorage;
import com.evvotia.common.model.interactor.common.ReauthorizationService;
import com.evvotia.common.model.interactor.order.OrderCachedInteractor;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;
import com.evvotia.common.model.repository.insurance.InsuranceRepository;
import com.evvotia.common.model.repository.order.OrderCachedRepository;

import fc.c_2;
import fc.e_2;

import nc.a_2;

/**
 * Builds an OrderCachedInteractor by pulling each dependency from its provider and passing them to
 * the module's provide method.
 */
public final class OrderInteractorModule_ProvideOrderInteractorFactory implements c_2<OrderCachedInteractor> {
  private final OrderInteractorModule module;

  private final a_2<AuthSuggestionStorage> authSuggestionStorageProvider;

  private final a_2<OrderCachedRepository> orderCachedRepositoryProvider;

  private final a_2<AuthorizationRepository> authorizationRepositoryProvider;

  private final a_2<ReauthorizationService> reauthorizationServiceProvider;

  private final a_2<InsuranceRepository> insuranceRepositoryProvider;

  public OrderInteractorModule_ProvideOrderInteractorFactory(
      OrderInteractorModule module,
      a_2<AuthSuggestionStorage> authSuggestionStorageProvider,
      a_2<OrderCachedRepository> orderCachedRepositoryProvider,
      a_2<AuthorizationRepository> authorizationRepositoryProvider,
      a_2<ReauthorizationService> reauthorizationServiceProvider,
      a_2<InsuranceRepository> insuranceRepositoryProvider) {
    this.module = module;
    this.authSuggestionStorageProvider = authSuggestionStorageProvider;
    this.orderCachedRepositoryProvider = orderCachedRepositoryProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.reauthorizationServiceProvider = reauthorizationServiceProvider;
    this.insuranceRepositoryProvider = insuranceRepositoryProvider;
  }

  /**
   * Every call resolves all five providers again and calls the module once more. Whether the
   * result is shared depends on those providers and the module, not on this class.
   */
  @Override
  public OrderCachedInteractor get() {
    return provideOrderInteractor(module, authSuggestionStorageProvider.get(), orderCachedRepositoryProvider.get(), authorizationRepositoryProvider.get(), reauthorizationServiceProvider.get(), insuranceRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor. The provider arguments must stay in the same order as
   * the constructor's parameters.
   */
  public static OrderInteractorModule_ProvideOrderInteractorFactory create(
      OrderInteractorModule module,
      a_2<AuthSuggestionStorage> authSuggestionStorageProvider,
      a_2<OrderCachedRepository> orderCachedRepositoryProvider,
      a_2<AuthorizationRepository> authorizationRepositoryProvider,
      a_2<ReauthorizationService> reauthorizationServiceProvider,
      a_2<InsuranceRepository> insuranceRepositoryProvider) {
    return new OrderInteractorModule_ProvideOrderInteractorFactory(module, authSuggestionStorageProvider, orderCachedRepositoryProvider, authorizationRepositoryProvider, reauthorizationServiceProvider, insuranceRepositoryProvider);
  }

  /**
   * Delegates to the module. The argument order must match
   * OrderInteractorModule.provideOrderInteractor exactly, and the module's result passes through
   * e_2.e before it is returned.
   */
  public static OrderCachedInteractor provideOrderInteractor(
      OrderInteractorModule instance,
      AuthSuggestionStorage authSuggestionStorage,
      OrderCachedRepository orderCachedRepository, AuthorizationRepository authorizationRepository,
      ReauthorizationService reauthorizationService, InsuranceRepository insuranceRepository) {
    return e_2.e(instance.provideOrderInteractor(authSuggestionStorage, orderCachedRepository, authorizationRepository, reauthorizationService, insuranceRepository));
  }
}
