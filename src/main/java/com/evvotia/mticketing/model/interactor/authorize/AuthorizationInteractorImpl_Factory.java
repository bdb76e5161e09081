/*
 * Builds AuthorizationInteractorImpl from five collaborators: the authorization repository, the
 * authorization validation service, the user repository, the reauthorization service and the
 * log-out service. Each is held as a Provider, so nothing is resolved when the factory is created.
 * get() resolves all five in that order and passes them to newInstance, which calls the
 * constructor. The static create() and the public constructor only store the providers.
 */
package com.evvotia.mticketing.model.interactor.authorize;

import com.evvotia.mticketing.model.interactor.common.ReauthorizationService;
import com.evvotia.mticketing.model.interactor.user.UserLogOutService;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;
import com.evvotia.mticketing.model.repository.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorizationInteractorImpl_Factory implements Factory<AuthorizationInteractorImpl> {
  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<AuthorizationValidationService> authorizationValidationServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ReauthorizationService> reauthorizationServiceProvider;

  /**
   * Supplies the UserLogOutService passed to the interactor as its last constructor argument.
   */
  private final Provider<UserLogOutService> logOutServiceProvider;

  public AuthorizationInteractorImpl_Factory(
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<AuthorizationValidationService> authorizationValidationServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ReauthorizationService> reauthorizationServiceProvider,
      Provider<UserLogOutService> logOutServiceProvider) {
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.authorizationValidationServiceProvider = authorizationValidationServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.reauthorizationServiceProvider = reauthorizationServiceProvider;
    this.logOutServiceProvider = logOutServiceProvider;
  }

  @Override
  public AuthorizationInteractorImpl get() {
    // Providers are called left to right in constructor parameter order, so if one throws, the
    // later ones are never asked and no interactor is built; otherwise each call yields a new
    // interactor.
    return newInstance(authorizationRepositoryProvider.get(), authorizationValidationServiceProvider.get(), userRepositoryProvider.get(), reauthorizationServiceProvider.get(), logOutServiceProvider.get());
  }

  public static AuthorizationInteractorImpl_Factory create(
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<AuthorizationValidationService> authorizationValidationServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ReauthorizationService> reauthorizationServiceProvider,
      Provider<UserLogOutService> logOutServiceProvider) {
    return new AuthorizationInteractorImpl_Factory(authorizationRepositoryProvider, authorizationValidationServiceProvider, userRepositoryProvider, reauthorizationServiceProvider, logOutServiceProvider);
  }

  public static AuthorizationInteractorImpl newInstance(
      AuthorizationRepository authorizationRepository,
      AuthorizationValidationService authenticationValidationService,
      UserRepository userRepository, ReauthorizationService reauthorizationService,
      UserLogOutService logOutService) {
    // Bypasses the providers entirely, so a caller holding already built collaborators can create
    // the interactor directly.
    return new AuthorizationInteractorImpl(authorizationRepository, authenticationValidationService, userRepository, reauthorizationService, logOutService);
  }
}
