package com.evvotia.common.model.interactor.registration;

import U5.c_2;
import U5.f_2;

import com.evvotia.common.model.interactor.common.EmailValidationService;

/**
 * Each get() builds a new RegistrationValidationService. A null provider fails only at get(), and
 * a null from the provider reaches the constructor as is.
 */
public final class RegistrationValidationService_Factory implements c_2 {
  private final f_2 emailValidationServiceProvider;

  private RegistrationValidationService_Factory(
      f_2 emailValidationServiceProvider) {
    this.emailValidationServiceProvider = emailValidationServiceProvider;
  }

  public static RegistrationValidationService_Factory create(
      f_2 emailValidationServiceProvider) {
    return new RegistrationValidationService_Factory(emailValidationServiceProvider);
  }

  public static RegistrationValidationService newInstance(
      EmailValidationService emailValidationService) {
    return new RegistrationValidationService(emailValidationService);
  }

  @Override
  public RegistrationValidationService get() {
    return newInstance((EmailValidationService) emailValidationServiceProvider.get());
  }
}
