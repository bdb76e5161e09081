/*
 * Supplies an OrderCachedInteractor to the Dagger graph by forwarding five resolved dependencies
 * to OrderInteractorModule.provideOrderInteractor. Building the factory only records the module
 * and the providers, so each lookup waits until get(). On each get() the factory resolves the auth
 * suggestion storage, cached order repository, authorization repository, reauthorization service
 * and insurance repository in that order. It then calls the static provideOrderInteractor, which
 * turns a null return into an exception.
 */
package com.evvotia.mticketing.di.module.order;

import com.evvotia.mticketing.model.data.storage.prefs.AuthSuggestionStorage;
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService;
import com.evvotia.mticketing.model.interactor.order.OrderCachedInteractor;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;
import com.evvotia.mticketing.model.repository.insurance.InsuranceRepository;
import com.evvotia.mticketing.model.repository.order.OrderCachedRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderInteractorModule_ProvideOrderInteractorFactory implements Factory<OrderCachedInteractor> {
  /**
   * Target of every provideOrderInteractor call; a null module only fails when get() or
   * provideOrderInteractor dereferences it.
   */
  private final OrderInteractorModule module;

  private final Provider<AuthSuggestionStorage> authSuggestionStorageProvider;

  private final Provider<OrderCachedRepository> orderCachedRepositoryProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<ReauthorizationService> reauthorizationServiceProvider;

  private final Provider<InsuranceRepository> insuranceRepositoryProvider;

  /**
   * Nothing is checked or resolved here; a null provider surfaces as a NullPointerException on the
   * first get(), not at construction.
   */
  public OrderInteractorModule_ProvideOrderInteractorFactory(
      OrderInteractorModule module,
      Provider<AuthSuggestionStorage> authSuggestionStorageProvider,
      Provider<OrderCachedRepository> orderCachedRepositoryProvider,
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

  @Override
  public OrderCachedInteractor get() {
    // All five providers are asked again on every call, so whether the interactor or its
    // dependencies are shared between calls depends on how those providers and the module method
    // are scoped, not on this factory.
    return provideOrderInteractor(module, authSuggestionStorageProvider.get(), orderCachedRepositoryProvider.get(), authorizationRepositoryProvider.get(), reauthorizationServiceProvider.get(), insuranceRepositoryProvider.get());
  }

  /**
   * Same effect as the constructor with the same argument order; it gives callers a static way in.
   */
  public static OrderInteractorModule_ProvideOrderInteractorFactory create(
      OrderInteractorModule module,
      Provider<AuthSuggestionStorage> authSuggestionStorageProvider,
      Provider<OrderCachedRepository> orderCachedRepositoryProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<ReauthorizationService> reauthorizationServiceProvider,
      Provider<InsuranceRepository> insuranceRepositoryProvider) {
    return new OrderInteractorModule_ProvideOrderInteractorFactory(module, authSuggestionStorageProvider, orderCachedRepositoryProvider, authorizationRepositoryProvider, reauthorizationServiceProvider, insuranceRepositoryProvider);
  }

  public static OrderCachedInteractor provideOrderInteractor(OrderInteractorModule instance, AuthSuggestionStorage authSuggestionStorage, OrderCachedRepository orderCachedRepository, AuthorizationRepository authorizationRepository, ReauthorizationService reauthorizationService, InsuranceRepository insuranceRepository) {
    // Arguments reach the module unchanged and in the same order; checkNotNullFromProvides throws
    // NullPointerException instead of letting a null interactor reach an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideOrderInteractor(authSuggestionStorage, orderCachedRepository, authorizationRepository, reauthorizationService, insuranceRepository));
  }
}
