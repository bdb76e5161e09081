package com.evvotia.common.model.interactor.authorize;

import U5.c_2;
import U5.f_2;

import com.evvotia.common.model.interactor.common.EmailValidationService;

public final class AuthorityValidationService_Factory implements c_2 {
    private final f_2 emailValidationServiceProvider;

    private AuthorityValidationService_Factory(f_2 injectionProvider) {
        this.emailValidationServiceProvider = injectionProvider;
    }

    public static AuthorityValidationService_Factory create(f_2 injectionProvider) {
        return new AuthorityValidationService_Factory(injectionProvider);
    }

    public static AuthorityValidationService newInstance(EmailValidationService emailValidationService) {
        return new AuthorityValidationService(emailValidationService);
    }

    @Override
    public AuthorityValidationService get() {
        // Each call reads the provider once and builds a new AuthorityValidationService. A value
        // that is not an EmailValidationService fails here with ClassCastException.
        return newInstance((EmailValidationService) this.emailValidationServiceProvider.get());
    }
}
