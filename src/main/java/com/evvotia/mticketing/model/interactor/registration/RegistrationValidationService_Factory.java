/*
 * Creates a RegistrationValidationService around an EmailValidationService drawn from one
 * provider. get resolves the provider and passes the result to newInstance, so every call builds a
 * fresh service.
 */
package com.evvotia.mticketing.model.interactor.registration;

import com.evvotia.mticketing.model.interactor.common.EmailValidationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationValidationService_Factory implements Factory<RegistrationValidationService> {
    /**
     * Final and stored without a null check. A null provider surfaces as a NullPointerException
     * inside get.
     */
    private final Provider<EmailValidationService> emailValidationServiceProvider;

    public RegistrationValidationService_Factory(Provider<EmailValidationService> emailValidationServiceProvider) {
        this.emailValidationServiceProvider = emailValidationServiceProvider;
    }

    public static RegistrationValidationService_Factory create(Provider<EmailValidationService> emailValidationServiceProvider) {
        return new RegistrationValidationService_Factory(emailValidationServiceProvider);
    }

    /**
     * Builds the service from an existing EmailValidationService, bypassing the provider.
     */
    public static RegistrationValidationService newInstance(EmailValidationService emailValidationService) {
        return new RegistrationValidationService(emailValidationService);
    }

    @Override
    public RegistrationValidationService get() {
        return newInstance(emailValidationServiceProvider.get());
    }
}
