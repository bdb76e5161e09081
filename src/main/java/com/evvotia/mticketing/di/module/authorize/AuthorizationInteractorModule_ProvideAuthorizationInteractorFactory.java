package com.evvotia.mticketing.di.module.authorize;

import com.evvotia.mticketing.model.interactor.authorize.AuthorizationInteractor;
import com.evvotia.mticketing.model.interactor.authorize.AuthorizationValidationService;
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService;
import com.evvotia.mticketing.model.interactor.user.UserLogOutService;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;
import com.evvotia.mticketing.model.repository.user.UserRepository;

import fc.c_2;
import fc.e_2;

import nc.a_2;

/**
 * Builds the AuthorizationInteractor through the module's provideAuthorizationInteractor. The Impl
 * factory builds AuthorizationInteractorImpl through a separate module method from the same five
 * dependencies, and neither factory hands its result to the other.
 */
public final class AuthorizationInteractorModule_ProvideAuthorizationInteractorFactory implements c_2<AuthorizationInteractor> {
  private final AuthorizationInteractorModule module;

  private final a_2<AuthorizationRepository> authorizationRepositoryProvider;

  private final a_2<AuthorizationValidationService> authorizationValidationServiceProvider;

  private final a_2<UserRepository> userRepositoryProvider;

  private final a_2<ReauthorizationService> reauthorizationServiceProvider;

  private final a_2<UserLogOutService> userLogOutServiceProvider;

  public AuthorizationInteractorModule_ProvideAuthorizationInteractorFactory(
      AuthorizationInteractorModule module,
      a_2<AuthorizationRepository> authorizationRepositoryProvider,
      a_2<AuthorizationValidationService> authorizationValidationServiceProvider,
      a_2<UserRepository> userRepositoryProvider,
      a_2<ReauthorizationService> reauthorizationServiceProvider,
      a_2<UserLogOutService> userLogOutServiceProvider) {
    this.module = module;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.authorizationValidationServiceProvider = authorizationValidationServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.reauthorizationServiceProvider = reauthorizationServiceProvider;
    this.userLogOutServiceProvider = userLogOutServiceProvider;
  }

  public static AuthorizationInteractorModule_ProvideAuthorizationInteractorFactory create(
      AuthorizationInteractorModule module,
      a_2<AuthorizationRepository> authorizationRepositoryProvider,
      a_2<AuthorizationValidationService> authorizationValidationServiceProvider,
      a_2<UserRepository> userRepositoryProvider,
      a_2<ReauthorizationService> reauthorizationServiceProvider,
      a_2<UserLogOutService> userLogOutServiceProvider) {
    return new AuthorizationInteractorModule_ProvideAuthorizationInteractorFactory(module, authorizationRepositoryProvider, authorizationValidationServiceProvider, userRepositoryProvider, reauthorizationServiceProvider, userLogOutServiceProvider);
  }

  /**
   * Argument order must match the module method: repository, validation service, user repository,
   * reauthorization service, log-out service. All five types differ, so a mismatch fails to
   * compile rather than silently swapping arguments.
   */
  public static AuthorizationInteractor provideAuthorizationInteractor(
      AuthorizationInteractorModule instance,
      AuthorizationRepository authorizationRepository,
      AuthorizationValidationService authorizationValidationService, UserRepository userRepository,
      ReauthorizationService reauthorizationService, UserLogOutService userLogOutService) {
    return e_2.e(instance.provideAuthorizationInteractor(authorizationRepository, authorizationValidationService, userRepository, reauthorizationService, userLogOutService));
  }

  @Override
  public AuthorizationInteractor get() {
    // All five providers are read on every call, before the module method runs. A provider that
    // throws therefore stops construction before the module is reached.
    return provideAuthorizationInteractor(module, authorizationRepositoryProvider.get(), authorizationValidationServiceProvider.get(), userRepositoryProvider.get(), reauthorizationServiceProvider.get(), userLogOutServiceProvider.get());
  }
}
