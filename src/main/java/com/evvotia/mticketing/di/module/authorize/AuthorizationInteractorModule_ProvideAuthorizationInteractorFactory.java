/*
 * Supplies an AuthorizationInteractor by taking five dependencies from their providers and passing
 * them, in this order, to AuthorizationInteractorModule.provideAuthorizationInteractor: the
 * authorization repository, authorization validation service, user repository, reauthorization
 * service and user log-out service. The static method is the single place where the module is
 * invoked and its result null-checked, and get() feeds it fresh provider values. The same five
 * dependency types also feed the module's Impl binding in the neighbouring factory, but the two
 * factories hold separate providers and share no state.
 */
package com.evvotia.mticketing.di.module.authorize;

import com.evvotia.mticketing.model.interactor.authorize.AuthorizationInteractor;
import com.evvotia.mticketing.model.interactor.authorize.AuthorizationValidationService;
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService;
import com.evvotia.mticketing.model.interactor.user.UserLogOutService;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;
import com.evvotia.mticketing.model.repository.user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthorizationInteractorModule_ProvideAuthorizationInteractorFactory implements Factory<AuthorizationInteractor> {
  /**
   * Holds the provideAuthorizationInteractor method. It is stored without a check, so a null
   * module shows up as a NullPointerException inside get().
   */
  private final AuthorizationInteractorModule module;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<AuthorizationValidationService> authorizationValidationServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ReauthorizationService> reauthorizationServiceProvider;

  private final Provider<UserLogOutService> userLogOutServiceProvider;

  public AuthorizationInteractorModule_ProvideAuthorizationInteractorFactory(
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
   * Same result as the constructor. The parameter order must match the constructor's, since the
   * arguments are passed by position.
   */
  public static AuthorizationInteractorModule_ProvideAuthorizationInteractorFactory create(
      AuthorizationInteractorModule module,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<AuthorizationValidationService> authorizationValidationServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ReauthorizationService> reauthorizationServiceProvider,
      Provider<UserLogOutService> userLogOutServiceProvider) {
    return new AuthorizationInteractorModule_ProvideAuthorizationInteractorFactory(module, authorizationRepositoryProvider, authorizationValidationServiceProvider, userRepositoryProvider, reauthorizationServiceProvider, userLogOutServiceProvider);
  }

  /**
   * Requires a non-null module. checkNotNullFromProvides turns a null return from the module into
   * a NullPointerException instead of passing null on to the caller.
   */
  public static AuthorizationInteractor provideAuthorizationInteractor(
      AuthorizationInteractorModule instance,
      AuthorizationRepository authorizationRepository,
      AuthorizationValidationService authorizationValidationService, UserRepository userRepository,
      ReauthorizationService reauthorizationService, UserLogOutService userLogOutService) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthorizationInteractor(authorizationRepository, authorizationValidationService, userRepository, reauthorizationService, userLogOutService));
  }

  @Override
  public AuthorizationInteractor get() {
    // Providers are queried left to right on every call. For example, if the user repository
    // provider throws, the reauthorization and log-out providers are never queried.
    return provideAuthorizationInteractor(module, authorizationRepositoryProvider.get(), authorizationValidationServiceProvider.get(), userRepositoryProvider.get(), reauthorizationServiceProvider.get(), userLogOutServiceProvider.get());
  }
}
