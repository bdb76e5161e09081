/*
 * Builds RegistrationValidationService objects from one EmailValidationService provider, resolving
 * it on each get() and passing it through newInstance to the constructor.
 * UserValidationService_Factory consumes this service as its only dependency.
 */
package com.evvotia.common.model.interactor.registration;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.evvotia.common.model.interactor.common.EmailValidationService;

public final class RegistrationValidationService_Factory implements Factory {
  private final Provider emailValidationServiceProvider;

  private RegistrationValidationService_Factory(
      Provider emailValidationServiceProvider) {
    this.emailValidationServiceProvider = emailValidationServiceProvider;
  }

  public static RegistrationValidationService_Factory create(
      Provider emailValidationServiceProvider) {
    return new RegistrationValidationService_Factory(emailValidationServiceProvider);
  }

  public static RegistrationValidationService newInstance(
      EmailValidationService emailValidationService) {
    return new RegistrationValidationService(emailValidationService);
  }

  @Override
  public RegistrationValidationService get() {
    // Each call creates a new service. A null provider given to create fails here with a
    // NullPointerException.
    return newInstance((EmailValidationService) emailValidationServiceProvider.get());
  }
}
