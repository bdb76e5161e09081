package com.evvotia.common.model.interactor.authorize;

import U5.c_2;
import U5.f_2;

import com.evvotia.common.model.interactor.common.EmailValidationService;
import com.evvotia.common.model.interactor.common.PasswordValidationService;

public final class AuthorizationValidationService_Factory implements c_2 {
    private final f_2 emailValidationServiceProvider;
    private final f_2 passwordValidationServiceProvider;

    /**
     * The first provider must yield an EmailValidationService, the second a
     * PasswordValidationService. Both share one declared type here, so a swap is caught only by
     * the casts in get().
     */
    private AuthorizationValidationService_Factory(f_2 injectionProvider, f_2 injectionProvider2) {
        this.emailValidationServiceProvider = injectionProvider;
        this.passwordValidationServiceProvider = injectionProvider2;
    }

    public static AuthorizationValidationService_Factory create(f_2 injectionProvider, f_2 injectionProvider2) {
        return new AuthorizationValidationService_Factory(injectionProvider, injectionProvider2);
    }

    public static AuthorizationValidationService newInstance(EmailValidationService emailValidationService, PasswordValidationService passwordValidationService) {
        return new AuthorizationValidationService(emailValidationService, passwordValidationService);
    }

    @Override
    public AuthorizationValidationService get() {
        // Both providers are read on every call, and the result is never cached.
        return newInstance((EmailValidationService) this.emailValidationServiceProvider.get(), (PasswordValidationService) this.passwordValidationServiceProvider.get());
    }
}
