/*
 * Supplies UserValidationService instances from a single provider of
 * RegistrationValidationService. get resolves that provider on every call and passes the result to
 * newInstance, so each call yields a new UserValidationService. newInstance can also be called
 * directly with an existing registration validation service.
 */
package com.evvotia.mticketing.model.interactor.user;

import com.evvotia.mticketing.model.interactor.registration.RegistrationValidationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserValidationService_Factory implements Factory<UserValidationService> {
  private final Provider<RegistrationValidationService> registrationValidationServiceProvider;

  public UserValidationService_Factory(
      Provider<RegistrationValidationService> registrationValidationServiceProvider) {
    this.registrationValidationServiceProvider = registrationValidationServiceProvider;
  }

  public static UserValidationService_Factory create(
      Provider<RegistrationValidationService> registrationValidationServiceProvider) {
    return new UserValidationService_Factory(registrationValidationServiceProvider);
  }

  public static UserValidationService newInstance(
      RegistrationValidationService registrationValidationService) {
    return new UserValidationService(registrationValidationService);
  }

  @Override
  public UserValidationService get() {
    // A null provider passed to the constructor is only detected here, as a NullPointerException.
    return newInstance(registrationValidationServiceProvider.get());
  }
}
