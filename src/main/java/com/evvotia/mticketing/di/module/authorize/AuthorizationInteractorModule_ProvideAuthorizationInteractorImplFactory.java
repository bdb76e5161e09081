/*
 * Supplies the concrete AuthorizationInteractorImpl, built by
 * AuthorizationInteractorModule.provideAuthorizationInteractorImpl from the same five dependencies
 * that feed the interface binding. These are the authorization repository, authorization
 * validation service, user repository, reauthorization service and user log-out service. The
 * providers are kept until get() runs; then each is asked for a value, and the results go through
 * the static method, which invokes the module and rejects a null return. This factory holds its
 * own providers and stores no result. So whether it and the AuthorizationInteractor factory hand
 * out one object or two depends on the module and the providers, not on this code.
 */
package com.evvotia.mticketing.di.module.authorize;

import com.evvotia.mticketing.model.interactor.authorize.AuthorizationInteractorImpl;
import com.evvotia.mticketing.model.interactor.authorize.AuthorizationValidationService;
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService;
import com.evvotia.mticketing.model.interactor.user.UserLogOutService;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;
import com.evvotia.mticketing.model.repository.user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthorizationInteractorModule_ProvideAuthorizationInteractorImplFactory implements Factory<AuthorizationInteractorImpl> {
  /**
   * Module instance whose provideAuthorizationInteractorImpl does the construction. It is not
   * checked for null when assigned.
   */
  private final AuthorizationInteractorModule module;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<AuthorizationValidationService> authorizationValidationServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ReauthorizationService> reauthorizationServiceProvider;

  private final Provider<UserLogOutService> userLogOutServiceProvider;

  public AuthorizationInteractorModule_ProvideAuthorizationInteractorImplFactory(
      AuthorizationInteractorModule module,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<AuthorizationValidationService> authorizationValidationServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ReauthorizationService> reauthorizationServiceProvider,
      Provider<UserLogOutService> userLogOutServiceProvider) {
    this.module = module;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.authorizationValidationServiceProvider = authorizationValidationServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.reauthorizationServiceProvider = reauthorizationServiceProvider;
    this.userLogOutServiceProvider = userLogOutServiceProvider;
  }

  /**
   * Matches the constructor one to one, so the five providers must be supplied in the same order
   * by position.
   */
  public static AuthorizationInteractorModule_ProvideAuthorizationInteractorImplFactory create(
      AuthorizationInteractorModule module,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<AuthorizationValidationService> authorizationValidationServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ReauthorizationService> reauthorizationServiceProvider,
      Provider<UserLogOutService> userLogOutServiceProvider) {
    return new AuthorizationInteractorModule_ProvideAuthorizationInteractorImplFactory(module, authorizationRepositoryProvider, authorizationValidationServiceProvider, userRepositoryProvider, reauthorizationServiceProvider, userLogOutServiceProvider);
  }

  /**
   * Callers holding the five dependencies can build the Impl directly. The module's result passes
   * through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static AuthorizationInteractorImpl provideAuthorizationInteractorImpl(
      AuthorizationInteractorModule instance,
      AuthorizationRepository authorizationRepository,
      AuthorizationValidationService authorizationValidationService, UserRepository userRepository,
      ReauthorizationService reauthorizationService, UserLogOutService userLogOutService) {
    // A null result from the module method makes checkNotNullFromProvides throw a
    // NullPointerException, so this method never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthorizationInteractorImpl(authorizationRepository, authorizationValidationService, userRepository, reauthorizationService, userLogOutService));
  }

  @Override
  public AuthorizationInteractorImpl get() {
    // Each call resolves all five providers again, in the order written, before the module runs.
    // No value is kept between calls.
    return provideAuthorizationInteractorImpl(module, authorizationRepositoryProvider.get(), authorizationValidationServiceProvider.get(), userRepositoryProvider.get(), reauthorizationServiceProvider.get(), userLogOutServiceProvider.get());
  }
}
