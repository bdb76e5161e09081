/*
 * Wires an AuthorizationInteractor from five collaborators: the authorization and user
 * repositories, the authorization validation service, the reauthorization service and the logout
 * service. create stores the module and the five providers. get resolves every provider on each
 * call and passes the results to AuthorizationInteractorModule.provideAuthorizationInteractor
 * through the static method below, which also null-checks the result. The sibling Impl factory
 * takes the same five inputs but asks the module for the concrete AuthorizationInteractorImpl
 * instead of the interface.
 */
package com.evvotia.common.di.module.authorize;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evvotia.common.model.interactor.authorize.AuthorizationInteractor;
import com.evvotia.common.model.interactor.authorize.AuthorizationValidationService;
import com.evvotia.common.model.interactor.common.ReauthorizationService;
import com.evvotia.common.model.interactor.user.UserLogOutService;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;
import com.evvotia.common.model.repository.user.UserRepository;

public final class AuthorizationInteractorModule_ProvideAuthorizationInteractorFactory implements Factory {
  private final AuthorizationInteractorModule module;

  private final Provider authorizationRepositoryProvider;

  private final Provider authorizationValidationServiceProvider;

  private final Provider userRepositoryProvider;

  private final Provider reauthorizationServiceProvider;

  private final Provider userLogOutServiceProvider;

  /**
   * The constructor only stores references and touches no provider until get runs, so building the
   * factory never triggers construction of its dependencies.
   */
  private AuthorizationInteractorModule_ProvideAuthorizationInteractorFactory(AuthorizationInteractorModule module, Provider authorizationRepositoryProvider, Provider authorizationValidationServiceProvider, Provider userRepositoryProvider, Provider reauthorizationServiceProvider, Provider userLogOutServiceProvider) {
    this.module = module;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.authorizationValidationServiceProvider = authorizationValidationServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.reauthorizationServiceProvider = reauthorizationServiceProvider;
    this.userLogOutServiceProvider = userLogOutServiceProvider;
  }

  @Override
  public AuthorizationInteractor get() {
    // Providers are resolved left to right in parameter order; if one throws, the later ones are
    // not queried and the module method is never called. The reauthorization provider feeds the
    // parameter named authReauthorizationService.
    return provideAuthorizationInteractor(module, (AuthorizationRepository) authorizationRepositoryProvider.get(), (AuthorizationValidationService) authorizationValidationServiceProvider.get(), (UserRepository) userRepositoryProvider.get(), (ReauthorizationService) reauthorizationServiceProvider.get(), (UserLogOutService) userLogOutServiceProvider.get());
  }

  public static AuthorizationInteractorModule_ProvideAuthorizationInteractorFactory create(AuthorizationInteractorModule module, Provider authorizationRepositoryProvider, Provider authorizationValidationServiceProvider, Provider userRepositoryProvider, Provider reauthorizationServiceProvider, Provider userLogOutServiceProvider) {
    return new AuthorizationInteractorModule_ProvideAuthorizationInteractorFactory(module, authorizationRepositoryProvider, authorizationValidationServiceProvider, userRepositoryProvider, reauthorizationServiceProvider, userLogOutServiceProvider);
  }

  /**
   * Static entry for callers holding the dependencies directly. The result passes through Preconditions.checkNotNullFromProvides
   * and is cast back to AuthorizationInteractor.
   */
  public static AuthorizationInteractor provideAuthorizationInteractor(AuthorizationInteractorModule instance, AuthorizationRepository authorizationRepository, AuthorizationValidationService authorizationValidationService, UserRepository userRepository, ReauthorizationService authReauthorizationService, UserLogOutService userLogOutService) {
    // Nothing is cached here: repeated calls with the same arguments return whatever the module
    // produces each time, which may be distinct objects.
    return (AuthorizationInteractor) Preconditions.checkNotNullFromProvides(instance.provideAuthorizationInteractor(authorizationRepository, authorizationValidationService, userRepository, authReauthorizationService, userLogOutService));
  }
}
