package com.evvotia.mticketing.model.interactor.user;

import com.evvotia.mticketing.model.interactor.common.PasswordValidationService;
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;
import com.evvotia.mticketing.model.repository.user.UserRepository;

import fc.c_2;

import nc.a_2;

/**
 * Builds a UserInteractorImpl from six holders. It keeps no built instance, so every get() call
 * returns a new interactor.
 */
public final class UserInteractorImpl_Factory implements c_2<UserInteractorImpl> {
  private final a_2<UserRepository> userRepositoryProvider;

  private final a_2<AuthorizationRepository> authorizationRepositoryProvider;

  private final a_2<UserValidationService> userValidationServiceProvider;

  private final a_2<PasswordValidationService> passwordValidationServiceProvider;

  private final a_2<ReauthorizationService> reauthorizationServiceProvider;

  private final a_2<UserLogOutService> userLogOutServiceProvider;

  /**
   * Each holder is stored as passed, with no null check; a null one fails only when get() is first
   * called.
   */
  public UserInteractorImpl_Factory(a_2<UserRepository> userRepositoryProvider,
      a_2<AuthorizationRepository> authorizationRepositoryProvider,
      a_2<UserValidationService> userValidationServiceProvider,
      a_2<PasswordValidationService> passwordValidationServiceProvider,
      a_2<ReauthorizationService> reauthorizationServiceProvider,
      a_2<UserLogOutService> userLogOutServiceProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.userValidationServiceProvider = userValidationServiceProvider;
    this.passwordValidationServiceProvider = passwordValidationServiceProvider;
    this.reauthorizationServiceProvider = reauthorizationServiceProvider;
    this.userLogOutServiceProvider = userLogOutServiceProvider;
  }

  public static UserInteractorImpl_Factory create(a_2<UserRepository> userRepositoryProvider,
      a_2<AuthorizationRepository> authorizationRepositoryProvider,
      a_2<UserValidationService> userValidationServiceProvider,
      a_2<PasswordValidationService> passwordValidationServiceProvider,
      a_2<ReauthorizationService> reauthorizationServiceProvider,
      a_2<UserLogOutService> userLogOutServiceProvider) {
    return new UserInteractorImpl_Factory(userRepositoryProvider, authorizationRepositoryProvider, userValidationServiceProvider, passwordValidationServiceProvider, reauthorizationServiceProvider, userLogOutServiceProvider);
  }

  /**
   * Lets callers that already hold the six dependencies build the interactor directly, skipping
   * the holders. The argument order must match the UserInteractorImpl constructor.
   */
  public static UserInteractorImpl newInstance(UserRepository userRepository,
      AuthorizationRepository authorizationRepository, UserValidationService userValidationService,
      PasswordValidationService passwordValidationService,
      ReauthorizationService reauthorizationService, UserLogOutService userLogOutService) {
    return new UserInteractorImpl(userRepository, authorizationRepository, userValidationService, passwordValidationService, reauthorizationService, userLogOutService);
  }

  /**
   * Reads the holders in constructor order. Whether dependencies are shared between calls is
   * decided by each holder, not here. If one holder throws, the later ones are not read.
   */
  @Override
  public UserInteractorImpl get() {
    return newInstance(userRepositoryProvider.get(), authorizationRepositoryProvider.get(), userValidationServiceProvider.get(), passwordValidationServiceProvider.get(), reauthorizationServiceProvider.get(), userLogOutServiceProvider.get());
  }
}
