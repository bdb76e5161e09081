package com.evvotia.common.di.module.user;

import inject.Factory;
import inject.InjectionProvider;
import inject.NullChecks;

import com.evvotia.common.model.interactor.registration.RegistrationValidationService;
import com.evvotia.common.model.interactor.user.UserValidationService;

/**
 * Factory for UserValidationService. It needs a RegistrationValidationService, which is handed to
 * the module's provideUserValidationService.
 */
public final class UserInteractorModule_ProvideUserValidationServiceFactory implements Factory<UserValidationService> {
  private final UserInteractorModule module;

  private final InjectionProvider<RegistrationValidationService> registrationValidationServiceProvider;

  private UserInteractorModule_ProvideUserValidationServiceFactory(UserInteractorModule module,
      InjectionProvider<RegistrationValidationService> registrationValidationServiceProvider) {
    this.module = module;
    this.registrationValidationServiceProvider = registrationValidationServiceProvider;
  }

  @Override
  public UserValidationService get() {
    // The registration validation service is fetched on every get(), so this factory keeps nothing
    // between calls.
    return provideUserValidationService(module, registrationValidationServiceProvider.get());
  }

  public static UserInteractorModule_ProvideUserValidationServiceFactory create(
      UserInteractorModule module,
      InjectionProvider<RegistrationValidationService> registrationValidationServiceProvider) {
    return new UserInteractorModule_ProvideUserValidationServiceFactory(module, registrationValidationServiceProvider);
  }

  /**
   * Usable directly when a RegistrationValidationService is already available. The result passes
   * through NullChecks.checkNotNull.
   */
  public static UserValidationService provideUserValidationService(UserInteractorModule instance,
      RegistrationValidationService registrationValidationService) {
    return NullChecks.checkNotNull(instance.provideUserValidationService(registrationValidationService));
  }
}
