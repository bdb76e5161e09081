/*
 * Sets the user interactor, schedulers and error handler fields of a UserProfileCityFragment.
 * create captures three providers, and injectMembers calls get() on each in turn and hands the
 * value to the matching static inject method. The static methods write package-visible fields
 * directly and can also be used alone.
 */
package com.evvotia.common.view.pages.personal_office.profile.fragments;

import dagger.MembersInjector;

import dagger.internal.Provider;

import com.evvotia.common.model.common.ErrorHandler;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.interactor.user.UserInteractor;

public final class UserProfileCityFragment_MembersInjector
        implements MembersInjector {
    /**
     * Raw Provider fields: nothing checks their types until injectMembers casts what get()
     * returns.
     */
    private final Provider userInteractorProvider;
    private final Provider schedulersProvider;
    private final Provider errorHandlerProvider;

    private UserProfileCityFragment_MembersInjector(Provider userInteractorProvider, Provider schedulersProvider, Provider errorHandlerProvider) {
        this.userInteractorProvider = userInteractorProvider;
        this.schedulersProvider = schedulersProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    /**
     * The three arguments are positional and share one type; their order must match the
     * constructor's for the casts to succeed.
     */
    public static MembersInjector create(Provider userInteractorProvider, Provider schedulersProvider, Provider errorHandlerProvider) {
        return new UserProfileCityFragment_MembersInjector(userInteractorProvider, schedulersProvider, errorHandlerProvider);
    }

    /**
     * Direct assignment with no null check; a null instance throws NullPointerException.
     */
    public static void injectErrorHandler(UserProfileCityFragment instance, ErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectSchedulersProvider(UserProfileCityFragment instance, SchedulersProvider schedulersProvider) {
        instance.schedulersProvider = schedulersProvider;
    }

    public static void injectUserInteractor(UserProfileCityFragment instance, UserInteractor userInteractor) {
        instance.userInteractor = userInteractor;
    }

    /**
     * Narrows the untyped target by cast, so a wrong type fails before any field is written.
     */
    @Override
    public void injectMembers(Object target) {
        injectMembers((UserProfileCityFragment) target);
    }

    /**
     * Injects in the order user interactor, schedulers, error handler; a failing get() leaves the
     * later fields unset while the earlier ones remain.
     */
    public void injectMembers(UserProfileCityFragment instance) {
        injectUserInteractor(instance, (UserInteractor) userInteractorProvider.get());
        injectSchedulersProvider(instance, (SchedulersProvider) schedulersProvider.get());
        injectErrorHandler(instance, (ErrorHandler) errorHandlerProvider.get());
    }
}
