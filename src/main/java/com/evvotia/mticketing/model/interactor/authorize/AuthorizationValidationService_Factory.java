/*
 * Creates AuthorizationValidationService objects from an EmailValidationService and a
 * PasswordValidationService, both obtained through providers held since construction. get()
 * resolves the email provider first, then the password provider, and forwards both to newInstance,
 * which calls the constructor with them in that order.
 */
package com.evvotia.mticketing.model.interactor.authorize;

import com.evvotia.mticketing.model.interactor.common.EmailValidationService;
import com.evvotia.mticketing.model.interactor.common.PasswordValidationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorizationValidationService_Factory implements Factory<AuthorizationValidationService> {
  private final Provider<EmailValidationService> emailValidationServiceProvider;

  private final Provider<PasswordValidationService> passwordValidationServiceProvider;

  public AuthorizationValidationService_Factory(
      Provider<EmailValidationService> emailValidationServiceProvider,
      Provider<PasswordValidationService> passwordValidationServiceProvider) {
    this.emailValidationServiceProvider = emailValidationServiceProvider;
    this.passwordValidationServiceProvider = passwordValidationServiceProvider;
  }

  @Override
  public AuthorizationValidationService get() {
    // If the email provider throws, the password provider is never asked, because Java evaluates
    // arguments left to right; otherwise a new service is returned on each call.
    return newInstance(emailValidationServiceProvider.get(), passwordValidationServiceProvider.get());
  }

  public static AuthorizationValidationService_Factory create(
      Provider<EmailValidationService> emailValidationServiceProvider,
      Provider<PasswordValidationService> passwordValidationServiceProvider) {
    // Stores both providers without resolving either, since resolution waits for get().
    return new AuthorizationValidationService_Factory(emailValidationServiceProvider, passwordValidationServiceProvider);
  }

  public static AuthorizationValidationService newInstance(
      EmailValidationService emailValidationService,
      PasswordValidationService passwordValidationService) {
    return new AuthorizationValidationService(emailValidationService, passwordValidationService);
  }
}
