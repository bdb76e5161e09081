package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.model.interactor.common.EmailValidationService;
import com.evvotia.mticketing.model.interactor.registration.RegistrationValidationService;

import fc.c_2;
import fc.e_2;

import nc.a_2;

/**
 * Supplies RegistrationValidationService from AppModule. Its only dependency is an
 * EmailValidationService.
 */
public final class AppModule_ProvideRegistrationValidationServiceFactory implements c_2<RegistrationValidationService> {
    private final AppModule module;

    private final a_2<EmailValidationService> emailValidationServiceProvider;

    public AppModule_ProvideRegistrationValidationServiceFactory(AppModule module, a_2<EmailValidationService> emailValidationServiceProvider) {
        this.module = module;
        this.emailValidationServiceProvider = emailValidationServiceProvider;
    }

    public static AppModule_ProvideRegistrationValidationServiceFactory create(AppModule module, a_2<EmailValidationService> emailValidationServiceProvider) {
        return new AppModule_ProvideRegistrationValidationServiceFactory(module, emailValidationServiceProvider);
    }

    public static RegistrationValidationService provideRegistrationValidationService(AppModule instance, EmailValidationService emailValidationService) {
        return e_2.e(instance.provideRegistrationValidationService(emailValidationService));
    }

    @Override
    public RegistrationValidationService get() {
        // The email validator is fetched from its provider on each call, and this factory keeps no
        // copy of the result.
        return provideRegistrationValidationService(module, emailValidationServiceProvider.get());
    }
}
