/*
 * Supplies a RegistrationValidationService built by AppModule from an EmailValidationService.
 * get() asks the email validation provider for its current value, then passes the module and that
 * value to the static provideRegistrationValidationService, which calls the module method and
 * rejects a null result.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.model.interactor.common.EmailValidationService;
import com.evvotia.mticketing.model.interactor.registration.RegistrationValidationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRegistrationValidationServiceFactory implements Factory<RegistrationValidationService> {
    private final AppModule module;

    private final Provider<EmailValidationService> emailValidationServiceProvider;

    public AppModule_ProvideRegistrationValidationServiceFactory(AppModule module, Provider<EmailValidationService> emailValidationServiceProvider) {
        this.module = module;
        this.emailValidationServiceProvider = emailValidationServiceProvider;
    }

    public static AppModule_ProvideRegistrationValidationServiceFactory create(AppModule module, Provider<EmailValidationService> emailValidationServiceProvider) {
        return new AppModule_ProvideRegistrationValidationServiceFactory(module, emailValidationServiceProvider);
    }

    public static RegistrationValidationService provideRegistrationValidationService(AppModule instance, EmailValidationService emailValidationService) {
        // If the module returns null, checkNotNullFromProvides throws rather than returning it.
        return Preconditions.checkNotNullFromProvides(instance.provideRegistrationValidationService(emailValidationService));
    }

    @Override
    public RegistrationValidationService get() {
        // A new module call happens on every get(); this class keeps no instance between calls.
        return provideRegistrationValidationService(module, emailValidationServiceProvider.get());
    }
}
