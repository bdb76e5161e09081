/*
 * Builds UserInteractorImpl objects for dependency injection by holding one Provider per
 * constructor dependency and resolving them only when an instance is requested. Callers obtain the
 * factory through create or the constructor, then call get, which pulls a value from each of the
 * six providers and hands them to newInstance, which runs the UserInteractorImpl constructor. The
 * factory keeps no built instance, so each get call constructs a new interactor. Whether the
 * repositories and services passed in are shared depends on how their own providers are scoped.
 */
package com.evvotia.mticketing.model.interactor.user;

import com.evvotia.mticketing.model.interactor.common.PasswordValidationService;
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;
import com.evvotia.mticketing.model.repository.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInteractorImpl_Factory implements Factory<UserInteractorImpl> {
  /**
   * The providers are stored, not resolved, so nothing upstream is built until get runs. A null
   * provider is not checked here and only surfaces as a NullPointerException at that point.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<UserValidationService> userValidationServiceProvider;

  private final Provider<PasswordValidationService> passwordValidationServiceProvider;

  private final Provider<ReauthorizationService> reauthorizationServiceProvider;

  private final Provider<UserLogOutService> userLogOutServiceProvider;

  /**
   * Parameter order must match the order newInstance and get use. Since all six types differ, a
   * swapped argument fails to compile instead of wiring the wrong object.
   */
  public UserInteractorImpl_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<UserValidationService> userValidationServiceProvider,
      Provider<PasswordValidationService> passwordValidationServiceProvider,
      Provider<ReauthorizationService> reauthorizationServiceProvider,
      Provider<UserLogOutService> userLogOutServiceProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.userValidationServiceProvider = userValidationServiceProvider;
    this.passwordValidationServiceProvider = passwordValidationServiceProvider;
    this.reauthorizationServiceProvider = reauthorizationServiceProvider;
    this.userLogOutServiceProvider = userLogOutServiceProvider;
  }

  public static UserInteractorImpl_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<UserValidationService> userValidationServiceProvider,
      Provider<PasswordValidationService> passwordValidationServiceProvider,
      Provider<ReauthorizationService> reauthorizationServiceProvider,
      Provider<UserLogOutService> userLogOutServiceProvider) {
    return new UserInteractorImpl_Factory(userRepositoryProvider, authorizationRepositoryProvider, userValidationServiceProvider, passwordValidationServiceProvider, reauthorizationServiceProvider, userLogOutServiceProvider);
  }

  /**
   * Builds directly from already-resolved objects, skipping the providers, with the same argument
   * order get uses.
   */
  public static UserInteractorImpl newInstance(UserRepository userRepository,
      AuthorizationRepository authorizationRepository, UserValidationService userValidationService,
      PasswordValidationService passwordValidationService,
      ReauthorizationService reauthorizationService, UserLogOutService userLogOutService) {
    return new UserInteractorImpl(userRepository, authorizationRepository, userValidationService, passwordValidationService, reauthorizationService, userLogOutService);
  }

  @Override
  public UserInteractorImpl get() {
    // Java evaluates the arguments left to right, so the user repository is resolved first and the
    // log-out service last.
    return newInstance(userRepositoryProvider.get(), authorizationRepositoryProvider.get(), userValidationServiceProvider.get(), passwordValidationServiceProvider.get(), reauthorizationServiceProvider.get(), userLogOutServiceProvider.get());
  }
}
