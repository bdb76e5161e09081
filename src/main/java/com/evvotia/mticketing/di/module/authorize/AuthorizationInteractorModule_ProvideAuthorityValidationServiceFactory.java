package com.evvotia.mticketing.di.module.authorize;

import com.evvotia.mticketing.model.interactor.authorize.AuthorityValidationService;
import com.evvotia.mticketing.model.interactor.common.EmailValidationService;

import fc.c_2;
import fc.e_2;

import nc.a_2;

/**
 * Builds an AuthorityValidationService from the module and an email validation service. The module
 * is fixed at construction, while the email service is fetched anew on each get().
 */
public final class AuthorizationInteractorModule_ProvideAuthorityValidationServiceFactory implements c_2<AuthorityValidationService> {
  private final AuthorizationInteractorModule module;

  private final a_2<EmailValidationService> emailValidationServiceProvider;

  public AuthorizationInteractorModule_ProvideAuthorityValidationServiceFactory(
      AuthorizationInteractorModule module,
      a_2<EmailValidationService> emailValidationServiceProvider) {
    this.module = module;
    this.emailValidationServiceProvider = emailValidationServiceProvider;
  }

  public static AuthorizationInteractorModule_ProvideAuthorityValidationServiceFactory create(
      AuthorizationInteractorModule module,
      a_2<EmailValidationService> emailValidationServiceProvider) {
    return new AuthorizationInteractorModule_ProvideAuthorityValidationServiceFactory(module, emailValidationServiceProvider);
  }

  /**
   * Usable without a provider when the email validation service is already at hand. The module's
   * result goes through e_2.e before it is returned.
   */
  public static AuthorityValidationService provideAuthorityValidationService(
      AuthorizationInteractorModule instance, EmailValidationService emailValidationService) {
    return e_2.e(instance.provideAuthorityValidationService(emailValidationService));
  }

  @Override
  public AuthorityValidationService get() {
    return provideAuthorityValidationService(module, emailValidationServiceProvider.get());
  }
}
