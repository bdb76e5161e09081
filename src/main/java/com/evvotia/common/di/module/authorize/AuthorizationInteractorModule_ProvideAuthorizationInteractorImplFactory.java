/*
 * Builds the concrete AuthorizationInteractorImpl from the same five dependencies the
 * interface-typed factory uses, delegating to
 * AuthorizationInteractorModule.provideAuthorizationInteractorImpl. The module is held for the
 * life of the factory and receives every call. The five providers are resolved anew in each get,
 * so whether two calls share an instance is up to the module and the providers. Code that needs
 * the implementation type rather than the AuthorizationInteractor interface depends on this
 * factory.
 */
package com.evvotia.common.di.module.authorize;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evvotia.common.model.interactor.authorize.AuthorizationInteractorImpl;
import com.evvotia.common.model.interactor.authorize.AuthorizationValidationService;
import com.evvotia.common.model.interactor.common.ReauthorizationService;
import com.evvotia.common.model.interactor.user.UserLogOutService;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;
import com.evvotia.common.model.repository.user.UserRepository;

public final class AuthorizationInteractorModule_ProvideAuthorizationInteractorImplFactory implements Factory {
  private final AuthorizationInteractorModule module;

  /**
   * These Provider fields are raw, so their results are typed only by the casts in get.
   */
  private final Provider authorizationRepositoryProvider;

  private final Provider authorizationValidationServiceProvider;

  private final Provider userRepositoryProvider;

  private final Provider reauthorizationServiceProvider;

  private final Provider userLogOutServiceProvider;

  private AuthorizationInteractorModule_ProvideAuthorizationInteractorImplFactory(AuthorizationInteractorModule module, Provider authorizationRepositoryProvider, Provider authorizationValidationServiceProvider, Provider userRepositoryProvider, Provider reauthorizationServiceProvider, Provider userLogOutServiceProvider) {
    this.module = module;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.authorizationValidationServiceProvider = authorizationValidationServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.reauthorizationServiceProvider = reauthorizationServiceProvider;
    this.userLogOutServiceProvider = userLogOutServiceProvider;
  }

  @Override
  public AuthorizationInteractorImpl get() {
    // Resolution order is authorization repository, validation service, user repository,
    // reauthorization service, then logout service; an exception from any provider stops the
    // remaining lookups and skips the module call.
    return provideAuthorizationInteractorImpl(module, (AuthorizationRepository) authorizationRepositoryProvider.get(), (AuthorizationValidationService) authorizationValidationServiceProvider.get(), (UserRepository) userRepositoryProvider.get(), (ReauthorizationService) reauthorizationServiceProvider.get(), (UserLogOutService) userLogOutServiceProvider.get());
  }

  public static AuthorizationInteractorModule_ProvideAuthorizationInteractorImplFactory create(AuthorizationInteractorModule module, Provider authorizationRepositoryProvider, Provider authorizationValidationServiceProvider, Provider userRepositoryProvider, Provider reauthorizationServiceProvider, Provider userLogOutServiceProvider) {
    return new AuthorizationInteractorModule_ProvideAuthorizationInteractorImplFactory(module, authorizationRepositoryProvider, authorizationValidationServiceProvider, userRepositoryProvider, reauthorizationServiceProvider, userLogOutServiceProvider);
  }

  public static AuthorizationInteractorImpl provideAuthorizationInteractorImpl(AuthorizationInteractorModule instance, AuthorizationRepository authorizationRepository, AuthorizationValidationService authorizationValidationService, UserRepository userRepository, ReauthorizationService authReauthorizationService, UserLogOutService userLogOutService) {
    // This is the same static path get uses. It forwards the arguments unchanged and throws a
    // NullPointerException if the module returns null, so a caller never gets a null
    // AuthorizationInteractorImpl.
    return (AuthorizationInteractorImpl) Preconditions.checkNotNullFromProvides(instance.provideAuthorizationInteractorImpl(authorizationRepository, authorizationValidationService, userRepository, authReauthorizationService, userLogOutService));
  }
}
