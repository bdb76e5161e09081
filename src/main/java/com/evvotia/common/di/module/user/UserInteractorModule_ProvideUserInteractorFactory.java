/*
 * Assembles a UserInteractor from UserInteractorModule and six inputs: user repository,
 * authorization repository, user validation service, password validation service, reauthorization
 * service and logout service. create stores the module and the six providers. Each get() resolves
 * all six in that fixed order and passes them to the static provideUserInteractor, which calls the
 * module and throws NullPointerException on a null result. Code that already holds all six values
 * can call the static method directly and skip the providers.
 */
package com.evvotia.common.di.module.user;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.evvotia.common.model.interactor.common.PasswordValidationService;
import com.evvotia.common.model.interactor.common.ReauthorizationService;
import com.evvotia.common.model.interactor.user.UserInteractor;
import com.evvotia.common.model.interactor.user.UserLogOutService;
import com.evvotia.common.model.interactor.user.UserValidationService;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;
import com.evvotia.common.model.repository.user.UserRepository;

public final class UserInteractorModule_ProvideUserInteractorFactory implements Factory<UserInteractor> {
  private final UserInteractorModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  /**
   * UserValidationService is the type that
   * UserInteractorModule_ProvideUserValidationServiceFactory produces from the same module class.
   */
  private final Provider<UserValidationService> userValidationServiceProvider;

  private final Provider<PasswordValidationService> passwordValidationServiceProvider;

  /**
   * The same ReauthorizationService type is also an input to
   * PaymentInteractorModule_ProvidePaymentInteractorFactory.
   */
  private final Provider<ReauthorizationService> reauthorizationServiceProvider;

  private final Provider<UserLogOutService> userLogOutServiceProvider;

  private UserInteractorModule_ProvideUserInteractorFactory(UserInteractorModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<UserValidationService> userValidationServiceProvider,
      Provider<PasswordValidationService> passwordValidationServiceProvider,
      Provider<ReauthorizationService> reauthorizationServiceProvider,
      Provider<UserLogOutService> userLogOutServiceProvider) {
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
    // All six providers are queried before the module runs, so an exception from any one of them
    // stops construction before provideUserInteractor is reached; the argument order matches the
    // module method's parameter list.
    return provideUserInteractor(module, userRepositoryProvider.get(), authorizationRepositoryProvider.get(), userValidationServiceProvider.get(), passwordValidationServiceProvider.get(), reauthorizationServiceProvider.get(), userLogOutServiceProvider.get());
  }

  public static UserInteractorModule_ProvideUserInteractorFactory create(UserInteractorModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<UserValidationService> userValidationServiceProvider,
      Provider<PasswordValidationService> passwordValidationServiceProvider,
      Provider<ReauthorizationService> reauthorizationServiceProvider,
      Provider<UserLogOutService> userLogOutServiceProvider) {
    // Providers are passed straight through in the constructor's parameter order; no provider is
    // resolved until get() is called.
    return new UserInteractorModule_ProvideUserInteractorFactory(module, userRepositoryProvider, authorizationRepositoryProvider, userValidationServiceProvider, passwordValidationServiceProvider, reauthorizationServiceProvider, userLogOutServiceProvider);
  }

  public static UserInteractor provideUserInteractor(UserInteractorModule instance,
      UserRepository userRepository, AuthorizationRepository authorizationRepository,
      UserValidationService userValidationService,
      PasswordValidationService passwordValidationService,
      ReauthorizationService reauthorizationService, UserLogOutService userLogOutService) {
    // Converts a null interactor from the module into a NullPointerException at this point.
    return Preconditions.checkNotNull(instance.provideUserInteractor(userRepository, authorizationRepository, userValidationService, passwordValidationService, reauthorizationService, userLogOutService));
  }
}
