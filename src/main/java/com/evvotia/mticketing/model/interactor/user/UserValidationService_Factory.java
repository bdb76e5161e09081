package com.evvotia.mticketing.model.interactor.user;

import com.evvotia.mticketing.model.interactor.registration.RegistrationValidationService;

import fc.c_2;

import nc.a_2;

/**
 * Each get() builds a new UserValidationService around whatever RegistrationValidationService the
 * holder returns at that moment.
 */
public final class UserValidationService_Factory implements c_2<UserValidationService> {
  private final a_2<RegistrationValidationService> registrationValidationServiceProvider;

  public UserValidationService_Factory(
      a_2<RegistrationValidationService> registrationValidationServiceProvider) {
    this.registrationValidationServiceProvider = registrationValidationServiceProvider;
  }

  public static UserValidationService_Factory create(
      a_2<RegistrationValidationService> registrationValidationServiceProvider) {
    return new UserValidationService_Factory(registrationValidationServiceProvider);
  }

  /**
   * Direct construction path for callers that already hold the registration validator.
   */
  public static UserValidationService newInstance(
      RegistrationValidationService registrationValidationService) {
    return new UserValidationService(registrationValidationService);
  }

  @Override
  public UserValidationService get() {
    return newInstance(registrationValidationServiceProvider.get());
  }
}
