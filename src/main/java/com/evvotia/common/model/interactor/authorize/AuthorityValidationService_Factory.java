/*
 * Supplies AuthorityValidationService to Dagger with its one dependency, an
 * EmailValidationService, which get looks up from the stored provider each time it runs and wraps
 * in a new service object.
 */
package com.evvotia.common.model.interactor.authorize;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.evvotia.common.model.interactor.common.EmailValidationService;

public final class AuthorityValidationService_Factory implements Factory {
    private final Provider emailValidationServiceProvider;

    private AuthorityValidationService_Factory(Provider injectionProvider) {
        this.emailValidationServiceProvider = injectionProvider;
    }

    public static AuthorityValidationService_Factory create(Provider injectionProvider) {
        return new AuthorityValidationService_Factory(injectionProvider);
    }

    public static AuthorityValidationService newInstance(EmailValidationService emailValidationService) {
        return new AuthorityValidationService(emailValidationService);
    }

    @Override
    public AuthorityValidationService get() {
        // The raw provider returns Object, so the cast to EmailValidationService fails with
        // ClassCastException if the binding yields another type.
        return newInstance((EmailValidationService) this.emailValidationServiceProvider.get());
    }
}
