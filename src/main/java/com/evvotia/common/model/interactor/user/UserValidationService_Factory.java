package com.evvotia.common.model.interactor.user;

import U5.c_2;
import U5.f_2;

import com.evvotia.common.model.interactor.registration.RegistrationValidationService;

/**
 * Each get() builds a new UserValidationService around whatever RegistrationValidationService the
 * provider returns on that call. A provider of another type fails at the cast.
 */
public final class UserValidationService_Factory implements c_2 {
  private final f_2 registrationValidationServiceProvider;

  private UserValidationService_Factory(
      f_2 registrationValidationServiceProvider) {
    this.registrationValidationServiceProvider = registrationValidationServiceProvider;
  }

  public static UserValidationService_Factory create(
      f_2 registrationValidationServiceProvider) {
    return new UserValidationService_Factory(registrationValidationServiceProvider);
  }

  public static UserValidationService newInstance(
      RegistrationValidationService registrationValidationService) {
    return new UserValidationService(registrationValidationService);
  }

  @Override
  public UserValidationService get() {
    return newInstance((RegistrationValidationService) registrationValidationServiceProvider.get());
  }
}
