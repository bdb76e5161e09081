/*
 * Provides the RegistrationValidationService by passing an EmailValidationService, taken from its
 * provider when get() runs, to AppModule.provideRegistrationValidationService.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evvotia.common.model.interactor.common.EmailValidationService;
import com.evvotia.common.model.interactor.registration.RegistrationValidationService;

public final class AppModule_ProvideRegistrationValidationServiceFactory implements Factory<RegistrationValidationService> {
  private final AppModule module;

  private final Provider<EmailValidationService> emailValidationServiceProvider;

  private AppModule_ProvideRegistrationValidationServiceFactory(
      AppModule module, Provider<EmailValidationService> emailValidationServiceProvider) {
    this.module = module;
    this.emailValidationServiceProvider = emailValidationServiceProvider;
  }

  public static AppModule_ProvideRegistrationValidationServiceFactory create(
      AppModule module, Provider<EmailValidationService> emailValidationServiceProvider) {
    return new AppModule_ProvideRegistrationValidationServiceFactory(module, emailValidationServiceProvider);
  }

  public static RegistrationValidationService provideRegistrationValidationService(AppModule instance, EmailValidationService emailValidationService) {
    // The module must return non-null, or a NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(instance.provideRegistrationValidationService(emailValidationService));
  }

  @Override
  public RegistrationValidationService get() {
    // The email validator is resolved on every call, so this binding never captures a single
    // EmailValidationService instance itself. Any sharing is left to the supplied provider.
    return provideRegistrationValidationService(module, emailValidationServiceProvider.get());
  }
}
