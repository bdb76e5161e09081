package com.evvotia.mticketing.di.module.user;

import com.evvotia.mticketing.model.interactor.common.PasswordValidationService;
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService;
import com.evvotia.mticketing.model.interactor.user.UserInteractor;
import com.evvotia.mticketing.model.interactor.user.UserLogOutService;
import com.evvotia.mticketing.model.interactor.user.UserValidationService;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;
import com.evvotia.mticketing.model.repository.user.UserRepository;

import fc.c_2;
import fc.e_2;

import nc.a_2;

/**
 * Supplies a UserInteractor that the module assembles from six inputs: the user and authorization
 * repositories, plus the user-validation, password-validation, reauthorization and log-out
 * services.
 */
public final class UserInteractorModule_ProvideUserInteractorFactory implements c_2<UserInteractor> {
  private final UserInteractorModule module;

  private final a_2<UserRepository> userRepositoryProvider;

  private final a_2<AuthorizationRepository> authorizationRepositoryProvider;

  private final a_2<UserValidationService> userValidationServiceProvider;

  private final a_2<PasswordValidationService> passwordValidationServiceProvider;

  private final a_2<ReauthorizationService> reauthorizationServiceProvider;

  private final a_2<UserLogOutService> userLogOutServiceProvider;

  public UserInteractorModule_ProvideUserInteractorFactory(UserInteractorModule module, a_2<UserRepository> userRepositoryProvider, a_2<AuthorizationRepository> authorizationRepositoryProvider, a_2<UserValidationService> userValidationServiceProvider, a_2<PasswordValidationService> passwordValidationServiceProvider, a_2<ReauthorizationService> reauthorizationServiceProvider, a_2<UserLogOutService> userLogOutServiceProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.userValidationServiceProvider = userValidationServiceProvider;
    this.passwordValidationServiceProvider = passwordValidationServiceProvider;
    this.reauthorizationServiceProvider = reauthorizationServiceProvider;
    this.userLogOutServiceProvider = userLogOutServiceProvider;
  }

  @Override
  public UserInteractor get() {
    // Arguments are evaluated left to right, so the six holders are asked in parameter order.
    // Every call asks all of them again, and this object caches nothing between calls.
    return provideUserInteractor(module, userRepositoryProvider.get(), authorizationRepositoryProvider.get(), userValidationServiceProvider.get(), passwordValidationServiceProvider.get(), reauthorizationServiceProvider.get(), userLogOutServiceProvider.get());
  }

  public static UserInteractorModule_ProvideUserInteractorFactory create(UserInteractorModule module, a_2<UserRepository> userRepositoryProvider, a_2<AuthorizationRepository> authorizationRepositoryProvider, a_2<UserValidationService> userValidationServiceProvider, a_2<PasswordValidationService> passwordValidationServiceProvider, a_2<ReauthorizationService> reauthorizationServiceProvider, a_2<UserLogOutService> userLogOutServiceProvider) {
    return new UserInteractorModule_ProvideUserInteractorFactory(module, userRepositoryProvider, authorizationRepositoryProvider, userValidationServiceProvider, passwordValidationServiceProvider, reauthorizationServiceProvider, userLogOutServiceProvider);
  }

  /**
   * Static path for callers that already hold all six instances. It still runs the module method
   * on every call.
   */
  public static UserInteractor provideUserInteractor(UserInteractorModule instance, UserRepository userRepository, AuthorizationRepository authorizationRepository, UserValidationService userValidationService, PasswordValidationService passwordValidationService, ReauthorizationService reauthorizationService, UserLogOutService userLogOutService) {
    return e_2.e(instance.provideUserInteractor(userRepository, authorizationRepository, userValidationService, passwordValidationService, reauthorizationService, userLogOutService));
  }
}
