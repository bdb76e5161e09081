/*
 * Builds ReauthorizationService objects from four dependency providers: the authorization
 * repository, the additional-data repository, schedulers and the user logout service. create wraps
 * the providers in a factory. Each get() asks every provider for its value, casts it to the
 * expected type and passes the four values to newInstance, which runs the constructor. The
 * resulting service is itself a dependency of the order, payment and user interactor factories
 * shown alongside.
 */
package com.evvotia.common.model.interactor.common;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.interactor.user.UserLogOutService;
import com.evvotia.common.model.repository.AdditionalDataRepository;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;

public final class ReauthorizationService_Factory implements Factory {
  private final Provider authorizationRepositoryProvider;

  private final Provider additionalDataRepositoryProvider;

  private final Provider schedulersProvider;

  private final Provider userLogOutServiceProvider;

  /**
   * Private, so instances come only from create. Nothing is null-checked, so a null provider shows
   * up as a NullPointerException on the first get().
   */
  private ReauthorizationService_Factory(
      Provider authorizationRepositoryProvider,
      Provider additionalDataRepositoryProvider,
      Provider schedulersProvider,
      Provider userLogOutServiceProvider) {
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.userLogOutServiceProvider = userLogOutServiceProvider;
  }

  /**
   * Arguments must come in this exact order. All four share the type Provider, so a swap compiles but
   * fails at get() with a ClassCastException.
   */
  public static ReauthorizationService_Factory create(
      Provider authorizationRepositoryProvider,
      Provider additionalDataRepositoryProvider,
      Provider schedulersProvider,
      Provider userLogOutServiceProvider) {
    return new ReauthorizationService_Factory(authorizationRepositoryProvider, additionalDataRepositoryProvider, schedulersProvider, userLogOutServiceProvider);
  }

  public static ReauthorizationService newInstance(AuthorizationRepository authorizationRepository,
      AdditionalDataRepository additionalDataRepository, SchedulersProvider schedulersProvider,
      UserLogOutService userLogOutService) {
    return new ReauthorizationService(authorizationRepository, additionalDataRepository, schedulersProvider, userLogOutService);
  }

  @Override
  public ReauthorizationService get() {
    // Providers are queried left to right in argument order, and every call builds a fresh
    // ReauthorizationService.
    return newInstance((AuthorizationRepository) authorizationRepositoryProvider.get(), (AdditionalDataRepository) additionalDataRepositoryProvider.get(), (SchedulersProvider) schedulersProvider.get(), (UserLogOutService) userLogOutServiceProvider.get());
  }
}
