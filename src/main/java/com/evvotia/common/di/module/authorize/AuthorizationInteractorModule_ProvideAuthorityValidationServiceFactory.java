/*
 * Produces an AuthorityValidationService from an EmailValidationService by handing construction to
 * AuthorizationInteractorModule.provideAuthorityValidationService. get resolves the email
 * validator on each call and routes it through the static overload, which callers holding an
 * already resolved validator can use directly.
 */
package com.evvotia.common.di.module.authorize;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evvotia.common.model.interactor.authorize.AuthorityValidationService;
import com.evvotia.common.model.interactor.common.EmailValidationService;

public final class AuthorizationInteractorModule_ProvideAuthorityValidationServiceFactory implements Factory {
  private final AuthorizationInteractorModule module;

  private final Provider emailValidationServiceProvider;

  private AuthorizationInteractorModule_ProvideAuthorityValidationServiceFactory(AuthorizationInteractorModule module, Provider emailValidationServiceProvider) {
    this.module = module;
    this.emailValidationServiceProvider = emailValidationServiceProvider;
  }

  @Override
  public AuthorityValidationService get() {
    // The provider result is cast without any prior check, so a provider of the wrong type
    // surfaces here as a ClassCastException.
    return provideAuthorityValidationService(module, (EmailValidationService) emailValidationServiceProvider.get());
  }

  public static AuthorizationInteractorModule_ProvideAuthorityValidationServiceFactory create(AuthorizationInteractorModule module, Provider emailValidationServiceProvider) {
    return new AuthorizationInteractorModule_ProvideAuthorityValidationServiceFactory(module, emailValidationServiceProvider);
  }

  public static AuthorityValidationService provideAuthorityValidationService(AuthorizationInteractorModule instance, EmailValidationService emailValidationService) {
    // Rejects a null return from the module with a NullPointerException before the cast is
    // applied.
    return (AuthorityValidationService) Preconditions.checkNotNullFromProvides(instance.provideAuthorityValidationService(emailValidationService));
  }
}
