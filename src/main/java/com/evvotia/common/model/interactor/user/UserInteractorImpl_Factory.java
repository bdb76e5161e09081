/*
 * Builds UserInteractorImpl objects from six providers: the user repository, the authorization
 * repository, user validation, password validation, reauthorization and user logout. create keeps
 * the providers, and each get() resolves them left to right, casts each value and passes all six
 * to newInstance, which calls the constructor. UserValidationService lives in this package and is
 * built from a RegistrationValidationService. The reauthorization service also takes a
 * UserLogOutService, so the interactor and its reauthorization service may each receive a logout
 * service from separate provider calls.
 */
package com.evvotia.common.model.interactor.user;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.evvotia.common.model.interactor.common.PasswordValidationService;
import com.evvotia.common.model.interactor.common.ReauthorizationService;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;
import com.evvotia.common.model.repository.user.UserRepository;

public final class UserInteractorImpl_Factory implements Factory {
  private final Provider userRepositoryProvider;

  private final Provider authorizationRepositoryProvider;

  private final Provider userValidationServiceProvider;

  private final Provider passwordValidationServiceProvider;

  private final Provider reauthorizationServiceProvider;

  private final Provider userLogOutServiceProvider;

  /**
   * Private and reachable only through create. It stores the providers without resolving any, so
   * nothing is built until get().
   */
  private UserInteractorImpl_Factory(
      Provider userRepositoryProvider,
      Provider authorizationRepositoryProvider,
      Provider userValidationServiceProvider,
      Provider passwordValidationServiceProvider,
      Provider reauthorizationServiceProvider,
      Provider userLogOutServiceProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.userValidationServiceProvider = userValidationServiceProvider;
    this.passwordValidationServiceProvider = passwordValidationServiceProvider;
    this.reauthorizationServiceProvider = reauthorizationServiceProvider;
    this.userLogOutServiceProvider = userLogOutServiceProvider;
  }

  /**
   * Order is user repository, authorization, user validation, password validation,
   * reauthorization, logout. Both validation-service providers share the type Provider, so swapping
   * them compiles and fails only as a ClassCastException in get().
   */
  public static UserInteractorImpl_Factory create(
      Provider userRepositoryProvider,
      Provider authorizationRepositoryProvider,
      Provider userValidationServiceProvider,
      Provider passwordValidationServiceProvider,
      Provider reauthorizationServiceProvider,
      Provider userLogOutServiceProvider) {
    return new UserInteractorImpl_Factory(userRepositoryProvider, authorizationRepositoryProvider, userValidationServiceProvider, passwordValidationServiceProvider, reauthorizationServiceProvider, userLogOutServiceProvider);
  }

  /**
   * Takes resolved dependencies directly, in the order of the UserInteractorImpl constructor, for
   * callers that do not go through providers.
   */
  public static UserInteractorImpl newInstance(UserRepository userRepository,
      AuthorizationRepository authorizationRepository,
      UserValidationService userValidationService,
      PasswordValidationService passwordValidationService,
      ReauthorizationService reauthorizationService, UserLogOutService userLogOutService) {
    return new UserInteractorImpl(userRepository, authorizationRepository, userValidationService, passwordValidationService, reauthorizationService, userLogOutService);
  }

  @Override
  public UserInteractorImpl get() {
    // Every call builds a new interactor. Whether the six dependencies are shared with other
    // objects depends on what each provider returns.
    return newInstance((UserRepository) userRepositoryProvider.get(), (AuthorizationRepository) authorizationRepositoryProvider.get(), (UserValidationService) userValidationServiceProvider.get(), (PasswordValidationService) passwordValidationServiceProvider.get(), (ReauthorizationService) reauthorizationServiceProvider.get(), (UserLogOutService) userLogOutServiceProvider.get());
  }
}
