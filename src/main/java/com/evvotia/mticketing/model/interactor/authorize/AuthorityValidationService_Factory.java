/*
 * Provides AuthorityValidationService instances whose single dependency, an
 * EmailValidationService, is taken from a stored provider at the moment get() runs.
 */
package com.evvotia.mticketing.model.interactor.authorize;

import com.evvotia.mticketing.model.interactor.common.EmailValidationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorityValidationService_Factory implements Factory<AuthorityValidationService> {
  private final Provider<EmailValidationService> emailValidationServiceProvider;

  public AuthorityValidationService_Factory(
      Provider<EmailValidationService> emailValidationServiceProvider) {
    this.emailValidationServiceProvider = emailValidationServiceProvider;
  }

  @Override
  public AuthorityValidationService get() {
    // Every call resolves the email validation provider again and returns a new service object;
    // whether the validator inside is shared depends only on what that provider returns.
    return newInstance(emailValidationServiceProvider.get());
  }

  public static AuthorityValidationService_Factory create(
      Provider<EmailValidationService> emailValidationServiceProvider) {
    return new AuthorityValidationService_Factory(emailValidationServiceProvider);
  }

  public static AuthorityValidationService newInstance(
      EmailValidationService emailValidationService) {
    // Direct construction path for callers that already have an EmailValidationService.
    return new AuthorityValidationService(emailValidationService);
  }
}
