/*
 * Builds PaymentInteractorImpl objects from providers of the authorization repository, the
 * reauthorization service and the API service. create stores them, and get() resolves and casts
 * each one before passing them to newInstance, which calls the constructor.
 */
package com.evvotia.common.model.interactor.payment;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.evvotia.common.data.services.api.ApiService;
import com.evvotia.common.model.interactor.common.ReauthorizationService;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;

public final class PaymentInteractorImpl_Factory implements Factory {
  private final Provider authorizationRepositoryProvider;

  private final Provider reauthorizationServiceProvider;

  private final Provider apiServiceProvider;

  /**
   * Only create calls this. The three raw Provider parameters accept any provider, so their types
   * are checked only by the casts in get().
   */
  private PaymentInteractorImpl_Factory(
      Provider authorizationRepositoryProvider,
      Provider reauthorizationServiceProvider,
      Provider apiServiceProvider) {
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.reauthorizationServiceProvider = reauthorizationServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static PaymentInteractorImpl_Factory create(
      Provider authorizationRepositoryProvider,
      Provider reauthorizationServiceProvider,
      Provider apiServiceProvider) {
    return new PaymentInteractorImpl_Factory(authorizationRepositoryProvider, reauthorizationServiceProvider, apiServiceProvider);
  }

  public static PaymentInteractorImpl newInstance(AuthorizationRepository authorizationRepository,
      ReauthorizationService reauthorizationService, ApiService apiService) {
    return new PaymentInteractorImpl(authorizationRepository, reauthorizationService, apiService);
  }

  @Override
  public PaymentInteractorImpl get() {
    // A fresh PaymentInteractorImpl is built per call, resolving authorization, then
    // reauthorization, then the API service. If any provider throws, no interactor is built.
    return newInstance((AuthorizationRepository) authorizationRepositoryProvider.get(), (ReauthorizationService) reauthorizationServiceProvider.get(), (ApiService) apiServiceProvider.get());
  }
}
