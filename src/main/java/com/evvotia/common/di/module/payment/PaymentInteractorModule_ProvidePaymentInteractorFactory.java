/*
 * Builds a PaymentInteractor on demand by delegating to a PaymentInteractorModule. Each get() call
 * takes one value from each of the three providers, in the order authorization repository,
 * reauthorization service, API service. It hands them to the static providePaymentInteractor,
 * which calls the module and rejects a null result. Because the constructor is private, create is
 * the only way to build the factory from outside.
 */
package com.evvotia.common.di.module.payment;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.evvotia.common.data.services.api.ApiService;
import com.evvotia.common.model.interactor.common.ReauthorizationService;
import com.evvotia.common.model.interactor.payment.PaymentInteractor;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;

public final class PaymentInteractorModule_ProvidePaymentInteractorFactory implements Factory<PaymentInteractor> {
  /**
   * The module whose providePaymentInteractor does the real construction; the same reference is
   * reused for every get().
   */
  private final PaymentInteractorModule module;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<ReauthorizationService> reauthorizationServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  private PaymentInteractorModule_ProvidePaymentInteractorFactory(PaymentInteractorModule module,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<ReauthorizationService> reauthorizationServiceProvider,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.reauthorizationServiceProvider = reauthorizationServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PaymentInteractor get() {
    // Providers are resolved when get() runs, not when the factory is created, so each call asks
    // all three providers again.
    return providePaymentInteractor(module, authorizationRepositoryProvider.get(), reauthorizationServiceProvider.get(), apiServiceProvider.get());
  }

  public static PaymentInteractorModule_ProvidePaymentInteractorFactory create(PaymentInteractorModule module,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<ReauthorizationService> reauthorizationServiceProvider,
      Provider<ApiService> apiServiceProvider) {
    // Nothing is checked here; a null module or provider only fails later, when get() uses it.
    return new PaymentInteractorModule_ProvidePaymentInteractorFactory(module, authorizationRepositoryProvider, reauthorizationServiceProvider, apiServiceProvider);
  }

  /**
   * Static so callers that already hold the three dependencies can skip the providers. The result
   * still passes through Preconditions.checkNotNull.
   */
  public static PaymentInteractor providePaymentInteractor(PaymentInteractorModule instance,
      AuthorizationRepository authorizationRepository, ReauthorizationService reauthorizationService,
      ApiService apiService) {
    // Turns a null from the module into a NullPointerException here instead of passing it on to
    // callers.
    return Preconditions.checkNotNull(instance.providePaymentInteractor(authorizationRepository, reauthorizationService, apiService));
  }
}
