package com.evvotia.common.di.module.authorize;

import U5.c_2;
import U5.e_2;
import U5.f_2;

import com.evvotia.common.model.interactor.authorize.AuthorityValidationService;
import com.evvotia.common.model.interactor.common.EmailValidationService;

/**
 * Supplies an AuthorityValidationService built from one EmailValidationService. Each get() calls
 * the module again.
 */
public final class AuthorizationInteractorModule_ProvideAuthorityValidationServiceFactory implements c_2 {
  private final AuthorizationInteractorModule module;

  private final f_2 emailValidationServiceProvider;

  private AuthorizationInteractorModule_ProvideAuthorityValidationServiceFactory(AuthorizationInteractorModule module, f_2 emailValidationServiceProvider) {
    this.module = module;
    this.emailValidationServiceProvider = emailValidationServiceProvider;
  }

  @Override
  public AuthorityValidationService get() {
    // A provider yielding anything other than an EmailValidationService fails this cast with
    // ClassCastException.
    return provideAuthorityValidationService(module, (EmailValidationService) emailValidationServiceProvider.get());
  }

  public static AuthorizationInteractorModule_ProvideAuthorityValidationServiceFactory create(AuthorizationInteractorModule module, f_2 emailValidationServiceProvider) {
    return new AuthorizationInteractorModule_ProvideAuthorityValidationServiceFactory(module, emailValidationServiceProvider);
  }

  /**
   * Static form for callers that already hold the email validator.
   */
  public static AuthorityValidationService provideAuthorityValidationService(AuthorizationInteractorModule instance, EmailValidationService emailValidationService) {
    return (AuthorityValidationService) e_2.e(instance.provideAuthorityValidationService(emailValidationService));
  }
}
