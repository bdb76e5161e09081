/*
 * Creates AuthorizationValidationService for Dagger from an EmailValidationService and a
 * PasswordValidationService. Whenever get is called, it resolves each one through its own provider
 * and builds a new service object.
 */
package com.evvotia.common.model.interactor.authorize;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.evvotia.common.model.interactor.common.EmailValidationService;
import com.evvotia.common.model.interactor.common.PasswordValidationService;

public final class AuthorizationValidationService_Factory implements Factory {
    private final Provider emailValidationServiceProvider;
    private final Provider passwordValidationServiceProvider;

    /**
     * The first argument must be the email validation provider and the second the password
     * provider, and swapping them fails only later, when get casts the results.
     */
    private AuthorizationValidationService_Factory(Provider injectionProvider, Provider injectionProvider2) {
        this.emailValidationServiceProvider = injectionProvider;
        this.passwordValidationServiceProvider = injectionProvider2;
    }

    public static AuthorizationValidationService_Factory create(Provider injectionProvider, Provider injectionProvider2) {
        return new AuthorizationValidationService_Factory(injectionProvider, injectionProvider2);
    }

    public static AuthorizationValidationService newInstance(EmailValidationService emailValidationService, PasswordValidationService passwordValidationService) {
        return new AuthorizationValidationService(emailValidationService, passwordValidationService);
    }

    @Override
    public AuthorizationValidationService get() {
        // Email comes first and then password, in newInstance's parameter order, and a provider of
        // the wrong type shows up here as a ClassCastException.
        return newInstance((EmailValidationService) this.emailValidationServiceProvider.get(), (PasswordValidationService) this.passwordValidationServiceProvider.get());
    }
}
