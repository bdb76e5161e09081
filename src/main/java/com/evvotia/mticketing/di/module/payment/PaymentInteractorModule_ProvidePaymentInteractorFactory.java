/*
 * Creates a PaymentInteractor for the Dagger graph by passing four resolved dependencies to
 * PaymentInteractorModule.providePaymentInteractor. The factory holds the module and four
 * providers and resolves nothing until get() is called. Each get() resolves the additional-data
 * repository, authorization repository, reauthorization service and API service in that order,
 * then calls the static providePaymentInteractor, which turns a null result into an exception.
 */
package com.evvotia.mticketing.di.module.payment;

import com.evvotia.mticketing.data.services.api.ApiService;
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService;
import com.evvotia.mticketing.model.interactor.payment.PaymentInteractor;
import com.evvotia.mticketing.model.repository.AdditionalDataRepository;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentInteractorModule_ProvidePaymentInteractorFactory implements Factory<PaymentInteractor> {
  /**
   * The module whose provide method does the construction; a null value here fails only when get()
   * dereferences it.
   */
  private final PaymentInteractorModule module;

  private final Provider<AdditionalDataRepository> additionalDataRepositoryProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<ReauthorizationService> reauthorizationServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * Just stores references; no provider is queried and no argument is checked for null.
   */
  public PaymentInteractorModule_ProvidePaymentInteractorFactory(
      PaymentInteractorModule module,
      Provider<AdditionalDataRepository> additionalDataRepositoryProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<ReauthorizationService> reauthorizationServiceProvider,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.reauthorizationServiceProvider = reauthorizationServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PaymentInteractor get() {
    // Each call asks all four providers again in argument order, so whether the same
    // PaymentInteractor or ApiService comes back across calls depends on their scoping elsewhere.
    return providePaymentInteractor(module, additionalDataRepositoryProvider.get(), authorizationRepositoryProvider.get(), reauthorizationServiceProvider.get(), apiServiceProvider.get());
  }

  public static PaymentInteractorModule_ProvidePaymentInteractorFactory create(
      PaymentInteractorModule module,
      Provider<AdditionalDataRepository> additionalDataRepositoryProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<ReauthorizationService> reauthorizationServiceProvider,
      Provider<ApiService> apiServiceProvider) {
    return new PaymentInteractorModule_ProvidePaymentInteractorFactory(module, additionalDataRepositoryProvider, authorizationRepositoryProvider, reauthorizationServiceProvider, apiServiceProvider);
  }

  /**
   * Lets code with already-resolved dependencies call the module without going through providers;
   * checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static PaymentInteractor providePaymentInteractor(PaymentInteractorModule instance, AdditionalDataRepository additionalDataRepository, AuthorizationRepository authorizationRepository, ReauthorizationService reauthorizationService, ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentInteractor(additionalDataRepository, authorizationRepository, reauthorizationService, apiService));
  }
}
