package com.evvotia.common.di.module.authorize;

import U5.c_2;
import U5.e_2;
import U5.f_2;

import com.evvotia.common.model.interactor.authorize.AuthorizationInteractor;
import com.evvotia.common.model.interactor.authorize.AuthorizationValidationService;
import com.evvotia.common.model.interactor.common.ReauthorizationService;
import com.evvotia.common.model.interactor.user.UserLogOutService;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;
import com.evvotia.common.model.repository.user.UserRepository;

/**
 * Supplies an AuthorizationInteractor from five providers. It takes the same inputs as the Impl
 * factory, but the two call different module methods and share no instance through this class.
 */
public final class AuthorizationInteractorModule_ProvideAuthorizationInteractorFactory implements c_2 {
  private final AuthorizationInteractorModule module;

  private final f_2 authorizationRepositoryProvider;

  private final f_2 authorizationValidationServiceProvider;

  private final f_2 userRepositoryProvider;

  private final f_2 reauthorizationServiceProvider;

  private final f_2 userLogOutServiceProvider;

  private AuthorizationInteractorModule_ProvideAuthorizationInteractorFactory(AuthorizationInteractorModule module, f_2 authorizationRepositoryProvider, f_2 authorizationValidationServiceProvider, f_2 userRepositoryProvider, f_2 reauthorizationServiceProvider, f_2 userLogOutServiceProvider) {
    this.module = module;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.authorizationValidationServiceProvider = authorizationValidationServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.reauthorizationServiceProvider = reauthorizationServiceProvider;
    this.userLogOutServiceProvider = userLogOutServiceProvider;
  }

  @Override
  public AuthorizationInteractor get() {
    // Providers are resolved left to right in the module method's parameter order. Each cast
    // throws ClassCastException if its provider yields a different type.
    return provideAuthorizationInteractor(module, (AuthorizationRepository) authorizationRepositoryProvider.get(), (AuthorizationValidationService) authorizationValidationServiceProvider.get(), (UserRepository) userRepositoryProvider.get(), (ReauthorizationService) reauthorizationServiceProvider.get(), (UserLogOutService) userLogOutServiceProvider.get());
  }

  /**
   * The five providers share one type and are positional, so a swapped pair compiles and only
   * fails when get() casts.
   */
  public static AuthorizationInteractorModule_ProvideAuthorizationInteractorFactory create(AuthorizationInteractorModule module, f_2 authorizationRepositoryProvider, f_2 authorizationValidationServiceProvider, f_2 userRepositoryProvider, f_2 reauthorizationServiceProvider, f_2 userLogOutServiceProvider) {
    return new AuthorizationInteractorModule_ProvideAuthorizationInteractorFactory(module, authorizationRepositoryProvider, authorizationValidationServiceProvider, userRepositoryProvider, reauthorizationServiceProvider, userLogOutServiceProvider);
  }

  /**
   * Static entry for callers holding the dependencies directly. The result passes through e_2.e
   * and is cast back to AuthorizationInteractor.
   */
  public static AuthorizationInteractor provideAuthorizationInteractor(AuthorizationInteractorModule instance, AuthorizationRepository authorizationRepository, AuthorizationValidationService authorizationValidationService, UserRepository userRepository, ReauthorizationService authReauthorizationService, UserLogOutService userLogOutService) {
    return (AuthorizationInteractor) e_2.e(instance.provideAuthorizationInteractor(authorizationRepository, authorizationValidationService, userRepository, authReauthorizationService, userLogOutService));
  }
}
