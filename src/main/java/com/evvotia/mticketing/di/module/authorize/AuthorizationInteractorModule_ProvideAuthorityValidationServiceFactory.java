/*
 * Supplies an AuthorityValidationService that AuthorizationInteractorModule builds from an
 * EmailValidationService, which is taken from a provider each time a validation service is
 * requested.
 */
package com.evvotia.mticketing.di.module.authorize;

import com.evvotia.mticketing.model.interactor.authorize.AuthorityValidationService;
import com.evvotia.mticketing.model.interactor.common.EmailValidationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthorizationInteractorModule_ProvideAuthorityValidationServiceFactory implements Factory<AuthorityValidationService> {
  private final AuthorizationInteractorModule module;

  /**
   * Queried only inside get() and never in the constructor, so the email service is not resolved
   * until a validation service is requested.
   */
  private final Provider<EmailValidationService> emailValidationServiceProvider;

  public AuthorizationInteractorModule_ProvideAuthorityValidationServiceFactory(
      AuthorizationInteractorModule module,
      Provider<EmailValidationService> emailValidationServiceProvider) {
    this.module = module;
    this.emailValidationServiceProvider = emailValidationServiceProvider;
  }

  public static AuthorizationInteractorModule_ProvideAuthorityValidationServiceFactory create(
      AuthorizationInteractorModule module,
      Provider<EmailValidationService> emailValidationServiceProvider) {
    // Static alternative to the constructor with identical behaviour; both arguments are stored as
    // given.
    return new AuthorizationInteractorModule_ProvideAuthorityValidationServiceFactory(module, emailValidationServiceProvider);
  }

  /**
   * Usable without a provider when the email validation service is already at hand. The module's
   * result goes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static AuthorityValidationService provideAuthorityValidationService(
      AuthorizationInteractorModule instance, EmailValidationService emailValidationService) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthorityValidationService(emailValidationService));
  }

  @Override
  public AuthorityValidationService get() {
    // No result is cached here: each call fetches the email service again and invokes the module
    // method again.
    return provideAuthorityValidationService(module, emailValidationServiceProvider.get());
  }
}
