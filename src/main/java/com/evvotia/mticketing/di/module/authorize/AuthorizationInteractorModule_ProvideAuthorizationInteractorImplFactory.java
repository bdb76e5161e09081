package com.evvotia.mticketing.di.module.authorize;

import com.evvotia.mticketing.model.interactor.authorize.AuthorizationInteractorImpl;
import com.evvotia.mticketing.model.interactor.authorize.AuthorizationValidationService;
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService;
import com.evvotia.mticketing.model.interactor.user.UserLogOutService;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;
import com.evvotia.mticketing.model.repository.user.UserRepository;

import fc.c_2;
import fc.e_2;

import nc.a_2;

/**
 * Takes the same dependencies in the same order as the AuthorizationInteractor factory. It is
 * typed to the concrete AuthorizationInteractorImpl and built through
 * provideAuthorizationInteractorImpl, and each get() goes through the module again.
 */
public final class AuthorizationInteractorModule_ProvideAuthorizationInteractorImplFactory implements c_2<AuthorizationInteractorImpl> {
  private final AuthorizationInteractorModule module;

  private final a_2<AuthorizationRepository> authorizationRepositoryProvider;

  private final a_2<AuthorizationValidationService> authorizationValidationServiceProvider;

  private final a_2<UserRepository> userRepositoryProvider;

  private final a_2<ReauthorizationService> reauthorizationServiceProvider;

  private final a_2<UserLogOutService> userLogOutServiceProvider;

  public AuthorizationInteractorModule_ProvideAuthorizationInteractorImplFactory(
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

  /**
   * Does nothing beyond calling the constructor with the same arguments.
   */
  public static AuthorizationInteractorModule_ProvideAuthorizationInteractorImplFactory create(
      AuthorizationInteractorModule module,
      a_2<AuthorizationRepository> authorizationRepositoryProvider,
      a_2<AuthorizationValidationService> authorizationValidationServiceProvider,
      a_2<UserRepository> userRepositoryProvider,
      a_2<ReauthorizationService> reauthorizationServiceProvider,
      a_2<UserLogOutService> userLogOutServiceProvider) {
    return new AuthorizationInteractorModule_ProvideAuthorizationInteractorImplFactory(module, authorizationRepositoryProvider, authorizationValidationServiceProvider, userRepositoryProvider, reauthorizationServiceProvider, userLogOutServiceProvider);
  }

  /**
   * Callers holding the five dependencies can build the Impl directly. The module's result passes
   * through e_2.e before it is returned.
   */
  public static AuthorizationInteractorImpl provideAuthorizationInteractorImpl(
      AuthorizationInteractorModule instance,
      AuthorizationRepository authorizationRepository,
      AuthorizationValidationService authorizationValidationService, UserRepository userRepository,
      ReauthorizationService reauthorizationService, UserLogOutService userLogOutService) {
    return e_2.e(instance.provideAuthorizationInteractorImpl(authorizationRepository, authorizationValidationService, userRepository, reauthorizationService, userLogOutService));
  }

  @Override
  public AuthorizationInteractorImpl get() {
    // Providers are read left to right, all before the module method runs. One that throws leaves
    // the later providers unread.
    return provideAuthorizationInteractorImpl(module, authorizationRepositoryProvider.get(), authorizationValidationServiceProvider.get(), userRepositoryProvider.get(), reauthorizationServiceProvider.get(), userLogOutServiceProvider.get());
  }
}
