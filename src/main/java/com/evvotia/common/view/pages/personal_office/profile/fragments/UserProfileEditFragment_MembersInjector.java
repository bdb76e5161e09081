/*
 * Sets five dependency fields of a UserProfileEditFragment, including a phone validation service
 * and a resource manager. create records five providers in a fixed order, and injectMembers asks
 * each one for a value on every call, casts it and passes it to the matching static inject method.
 * That method assigns the fragment field directly. The inject methods need no injector instance,
 * so one dependency can be replaced on its own.
 */
package com.evvotia.common.view.pages.personal_office.profile.fragments;

import dagger.MembersInjector;

import dagger.internal.Provider;

import com.evvotia.common.model.common.ErrorHandler;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.interactor.common.PhoneValidationService;
import com.evvotia.common.model.interactor.user.UserInteractor;
import com.evvotia.common.mvp.common.ResourceManager;

public final class UserProfileEditFragment_MembersInjector
        implements MembersInjector {
    /**
     * The fields hold raw Provider references, kept for the life of the injector and read each
     * time a fragment is injected.
     */
    private final Provider errorHandlerProvider;
    private final Provider resourceManagerProvider;
    private final Provider userInteractorProvider;
    private final Provider schedulersProvider;
    private final Provider phoneValidationServiceProvider;

    private UserProfileEditFragment_MembersInjector(Provider errorHandlerProvider, Provider resourceManagerProvider, Provider userInteractorProvider, Provider schedulersProvider, Provider phoneValidationServiceProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.userInteractorProvider = userInteractorProvider;
        this.schedulersProvider = schedulersProvider;
        this.phoneValidationServiceProvider = phoneValidationServiceProvider;
    }

    /**
     * Unlike the other profile injectors, the error handler provider comes first here. All five
     * arguments are typed Provider, so a misordered call compiles and fails only when
     * injectMembers casts, for example if the user interactor and schedulers providers are
     * swapped.
     */
    public static MembersInjector create(Provider errorHandlerProvider, Provider resourceManagerProvider, Provider userInteractorProvider, Provider schedulersProvider, Provider phoneValidationServiceProvider) {
        return new UserProfileEditFragment_MembersInjector(errorHandlerProvider, resourceManagerProvider, userInteractorProvider, schedulersProvider, phoneValidationServiceProvider);
    }

    public static void injectErrorHandler(UserProfileEditFragment instance, ErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    /**
     * Writes the argument into the field unchanged; a null service leaves the field null.
     */
    public static void injectPhoneValidationService(UserProfileEditFragment instance, PhoneValidationService phoneValidationService) {
        instance.phoneValidationService = phoneValidationService;
    }

    public static void injectResourceManager(UserProfileEditFragment instance, ResourceManager resourceManager) {
        instance.resourceManager = resourceManager;
    }

    public static void injectSchedulersProvider(UserProfileEditFragment instance, SchedulersProvider schedulersProvider) {
        instance.schedulersProvider = schedulersProvider;
    }

    public static void injectUserInteractor(UserProfileEditFragment instance, UserInteractor userInteractor) {
        instance.userInteractor = userInteractor;
    }

    /**
     * Untyped overload for the MembersInjector interface; a non-UserProfileEditFragment target
     * throws ClassCastException.
     */
    @Override
    public void injectMembers(Object target) {
        injectMembers((UserProfileEditFragment) target);
    }

    /**
     * Fields are filled in constructor order, from error handler through phone validation. Each
     * line calls get() again, so a provider that creates new objects gives each fragment its own
     * instance. If any get() or cast throws, the fields already written stay set and the remaining
     * ones keep their previous values.
     */
    public void injectMembers(UserProfileEditFragment instance) {
        injectErrorHandler(instance, (ErrorHandler) errorHandlerProvider.get());
        injectResourceManager(instance, (ResourceManager) resourceManagerProvider.get());
        injectUserInteractor(instance, (UserInteractor) userInteractorProvider.get());
        injectSchedulersProvider(instance, (SchedulersProvider) schedulersProvider.get());
        injectPhoneValidationService(instance, (PhoneValidationService) phoneValidationServiceProvider.get());
    }
}
