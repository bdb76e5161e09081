/*
 * Produces a UserValidationService for UserInteractorModule from a RegistrationValidationService.
 * get() reads the registration validation service from its provider on each call and passes it to
 * the static provideUserValidationService, which asks the module and rejects a null result. The
 * resulting type is one of the six inputs that UserInteractorModule_ProvideUserInteractorFactory
 * reads.
 */
package com.evvotia.common.di.module.user;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.evvotia.common.model.interactor.registration.RegistrationValidationService;
import com.evvotia.common.model.interactor.user.UserValidationService;

public final class UserInteractorModule_ProvideUserValidationServiceFactory implements Factory<UserValidationService> {
  private final UserInteractorModule module;

  private final Provider<RegistrationValidationService> registrationValidationServiceProvider;

  private UserInteractorModule_ProvideUserValidationServiceFactory(UserInteractorModule module,
      Provider<RegistrationValidationService> registrationValidationServiceProvider) {
    this.module = module;
    // Stored unresolved; the registration validation service is only fetched when get() runs.
    this.registrationValidationServiceProvider = registrationValidationServiceProvider;
  }

  @Override
  public UserValidationService get() {
    // Routing through the static method keeps the null check in one place for both get() and
    // direct callers.
    return provideUserValidationService(module, registrationValidationServiceProvider.get());
  }

  public static UserInteractorModule_ProvideUserValidationServiceFactory create(
      UserInteractorModule module,
      Provider<RegistrationValidationService> registrationValidationServiceProvider) {
    return new UserInteractorModule_ProvideUserValidationServiceFactory(module, registrationValidationServiceProvider);
  }

  /**
   * Usable directly when a RegistrationValidationService is already available. The result passes
   * through Preconditions.checkNotNull.
   */
  public static UserValidationService provideUserValidationService(UserInteractorModule instance,
      RegistrationValidationService registrationValidationService) {
    return Preconditions.checkNotNull(instance.provideUserValidationService(registrationValidationService));
  }
}
