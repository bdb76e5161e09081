/*
 * Produces a BaggageRepository by resolving the API service, the authorization repository and the
 * reauthorization service from providers and passing them to RepositoryModule.baggageRepository.
 * get() does this resolution on every call. The static baggageRepository applies the non-null
 * check, and create mirrors the constructor.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.data.services.api.ApiService;
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;
import com.evvotia.mticketing.model.repository.baggage.BaggageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_BaggageRepositoryFactory implements Factory<BaggageRepository> {
  private final RepositoryModule module;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * AuthorizationRepository is also a binding of this module, as the authorization factory shows.
   * If that factory is wired in here, each get() first builds that repository's own five
   * dependencies.
   */
  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<ReauthorizationService> reauthorizationServiceProvider;

  public RepositoryModule_BaggageRepositoryFactory(RepositoryModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<ReauthorizationService> reauthorizationServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.reauthorizationServiceProvider = reauthorizationServiceProvider;
  }

  @Override
  public BaggageRepository get() {
    // Nothing is kept between calls. The three providers are queried in argument order on each
    // get().
    return baggageRepository(module, apiServiceProvider.get(), authorizationRepositoryProvider.get(), reauthorizationServiceProvider.get());
  }

  public static BaggageRepository baggageRepository(RepositoryModule instance,
      ApiService apiService, AuthorizationRepository authorizationRepository,
      ReauthorizationService reauthorizationService) {
    // A null repository returned by the module becomes a NullPointerException at this point.
    return Preconditions.checkNotNull(instance.baggageRepository(apiService, authorizationRepository, reauthorizationService));
  }

  public static RepositoryModule_BaggageRepositoryFactory create(RepositoryModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<ReauthorizationService> reauthorizationServiceProvider) {
    return new RepositoryModule_BaggageRepositoryFactory(module, apiServiceProvider, authorizationRepositoryProvider, reauthorizationServiceProvider);
  }
}
