/*
 * Fills the four dependency fields of a RemoveGdprActivity: the user interactor, schedulers, error
 * handler and phone validation service. The constructor is private, so an injector comes only from
 * create, which keeps the four providers. injectMembers then takes one value from each provider
 * and passes it to the matching static setter, which writes the activity field directly. Those
 * setters can also be called alone to set a single field without any provider.
 */
package com.evvotia.common.view.pages.personal_office.remove_gdpr.activity;

import dagger.MembersInjector;

import dagger.internal.Provider;

import com.evvotia.common.model.common.ErrorHandler;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.interactor.common.PhoneValidationService;
import com.evvotia.common.model.interactor.user.UserInteractor;

public final class RemoveGdprActivity_MembersInjector implements MembersInjector {
    /**
     * Stored as a raw Provider; the value is cast to UserInteractor only inside injectMembers, so
     * a provider of the wrong type is noticed there and not at create.
     */
    private final Provider userInteractorProvider;
    private final Provider schedulersProvider;
    private final Provider errorHandlerProvider;
    private final Provider phoneValidationServiceProvider;

    private RemoveGdprActivity_MembersInjector(
            Provider userInteractorProvider,
            Provider schedulersProvider,
            Provider errorHandlerProvider,
            Provider phoneValidationServiceProvider) {
        this.userInteractorProvider = userInteractorProvider;
        this.schedulersProvider = schedulersProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.phoneValidationServiceProvider = phoneValidationServiceProvider;
    }

    public static MembersInjector create(
            Provider userInteractorProvider,
            Provider schedulersProvider,
            Provider errorHandlerProvider,
            Provider phoneValidationServiceProvider) {
        return new RemoveGdprActivity_MembersInjector(
                userInteractorProvider,
                schedulersProvider,
                errorHandlerProvider,
                phoneValidationServiceProvider);
    }

    @Override
    public void injectMembers(Object instance) {
        // Any object that is not a RemoveGdprActivity throws ClassCastException here, before a
        // single field is assigned.
        injectMembers((RemoveGdprActivity) instance);
    }

    public void injectMembers(RemoveGdprActivity instance) {
        injectUserInteractor(instance, (UserInteractor) userInteractorProvider.get());
        injectSchedulersProvider(instance, (SchedulersProvider) schedulersProvider.get());
        // Runs after the user interactor and schedulers fields are written; if this provider's get
        // throws, those two stay assigned and errorHandler and phoneValidationService keep their
        // previous values.
        injectErrorHandler(instance, (ErrorHandler) errorHandlerProvider.get());
        injectPhoneValidationService(instance, (PhoneValidationService) phoneValidationServiceProvider.get());
    }

    public static void injectUserInteractor(
            RemoveGdprActivity instance,
            UserInteractor userInteractor) {
        instance.userInteractor = userInteractor;
    }

    public static void injectSchedulersProvider(
            RemoveGdprActivity instance,
            SchedulersProvider schedulersProvider) {
        instance.schedulersProvider = schedulersProvider;
    }

    public static void injectErrorHandler(
            RemoveGdprActivity instance,
            ErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectPhoneValidationService(
            RemoveGdprActivity instance,
            PhoneValidationService phoneValidationService) {
        instance.phoneValidationService = phoneValidationService;
    }
}
