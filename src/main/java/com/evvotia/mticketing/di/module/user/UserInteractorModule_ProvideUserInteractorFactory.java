/*
 * Supplies a UserInteractor to the Dagger graph from six collaborators: a user repository, an
 * authorization repository, user and password validation services, a reauthorization service and a
 * log-out service. The constructor only stores the module and one provider for each, so nothing is
 * resolved until get() runs. get() then asks every provider for an instance and forwards them to
 * the static provideUserInteractor, which calls UserInteractorModule and refuses a null result.
 * create mirrors the constructor so a component can build the factory.
 */
package com.evvotia.mticketing.di.module.user;

import com.evvotia.mticketing.model.interactor.common.PasswordValidationService;
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService;
import com.evvotia.mticketing.model.interactor.user.UserInteractor;
import com.evvotia.mticketing.model.interactor.user.UserLogOutService;
import com.evvotia.mticketing.model.interactor.user.UserValidationService;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;
import com.evvotia.mticketing.model.repository.user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserInteractorModule_ProvideUserInteractorFactory implements Factory<UserInteractor> {
  private final UserInteractorModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<UserValidationService> userValidationServiceProvider;

  private final Provider<PasswordValidationService> passwordValidationServiceProvider;

  private final Provider<ReauthorizationService> reauthorizationServiceProvider;

  private final Provider<UserLogOutService> userLogOutServiceProvider;

  public UserInteractorModule_ProvideUserInteractorFactory(UserInteractorModule module, Provider<UserRepository> userRepositoryProvider, Provider<AuthorizationRepository> authorizationRepositoryProvider, Provider<UserValidationService> userValidationServiceProvider, Provider<PasswordValidationService> passwordValidationServiceProvider, Provider<ReauthorizationService> reauthorizationServiceProvider, Provider<UserLogOutService> userLogOutServiceProvider) {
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
    // Providers are queried left to right in this order, and any construction a dependency needs
    // happens inside its own get() call. Each get() of this factory gathers a fresh set of
    // arguments unless the providers themselves are scoped.
    return provideUserInteractor(module, userRepositoryProvider.get(), authorizationRepositoryProvider.get(), userValidationServiceProvider.get(), passwordValidationServiceProvider.get(), reauthorizationServiceProvider.get(), userLogOutServiceProvider.get());
  }

  /**
   * Returns a new factory on every call; the factory holds no cached interactor, so any caching
   * comes from whatever wraps it.
   */
  public static UserInteractorModule_ProvideUserInteractorFactory create(UserInteractorModule module, Provider<UserRepository> userRepositoryProvider, Provider<AuthorizationRepository> authorizationRepositoryProvider, Provider<UserValidationService> userValidationServiceProvider, Provider<PasswordValidationService> passwordValidationServiceProvider, Provider<ReauthorizationService> reauthorizationServiceProvider, Provider<UserLogOutService> userLogOutServiceProvider) {
    return new UserInteractorModule_ProvideUserInteractorFactory(module, userRepositoryProvider, authorizationRepositoryProvider, userValidationServiceProvider, passwordValidationServiceProvider, reauthorizationServiceProvider, userLogOutServiceProvider);
  }

  public static UserInteractor provideUserInteractor(UserInteractorModule instance, UserRepository userRepository, AuthorizationRepository authorizationRepository, UserValidationService userValidationService, PasswordValidationService passwordValidationService, ReauthorizationService reauthorizationService, UserLogOutService userLogOutService) {
    // The six arguments are passed through unchanged and in the same order. A null return from the
    // module method raises NullPointerException from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideUserInteractor(userRepository, authorizationRepository, userValidationService, passwordValidationService, reauthorizationService, userLogOutService));
  }
}
