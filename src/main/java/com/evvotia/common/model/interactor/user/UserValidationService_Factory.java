/*
 * Builds UserValidationService objects from one RegistrationValidationService provider, completing
 * the chain in which email validation feeds registration validation, which in turn feeds user
 * validation. get() resolves the provider, casts its value and passes it through newInstance to
 * the constructor.
 */
package com.evvotia.common.model.interactor.user;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.evvotia.common.model.interactor.registration.RegistrationValidationService;

public final class UserValidationService_Factory implements Factory {
  private final Provider registrationValidationServiceProvider;

  private UserValidationService_Factory(
      Provider registrationValidationServiceProvider) {
    this.registrationValidationServiceProvider = registrationValidationServiceProvider;
  }

  public static UserValidationService_Factory create(
      Provider registrationValidationServiceProvider) {
    return new UserValidationService_Factory(registrationValidationServiceProvider);
  }

  public static UserValidationService newInstance(
      RegistrationValidationService registrationValidationService) {
    return new UserValidationService(registrationValidationService);
  }

  @Override
  public UserValidationService get() {
    // A new UserValidationService is built per call, and the provider is asked again each time.
    return newInstance((RegistrationValidationService) registrationValidationServiceProvider.get());
  }
}
