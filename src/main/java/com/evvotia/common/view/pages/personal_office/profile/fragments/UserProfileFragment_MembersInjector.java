/*
 * Sets the user interactor, schedulers and error handler fields of a UserProfileFragment. The
 * three providers given to create are kept for the injector's life, and injectMembers reads each
 * once per call and assigns the values through the static inject methods, which can also be used
 * without an injector.
 */
package com.evvotia.common.view.pages.personal_office.profile.fragments;

import dagger.MembersInjector;

import dagger.internal.Provider;

import com.evvotia.common.model.common.ErrorHandler;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.interactor.user.UserInteractor;

public final class UserProfileFragment_MembersInjector
        implements MembersInjector {
    /**
     * Each raw Provider returns Object from get(), which is why injectMembers casts every value.
     */
    private final Provider userInteractorProvider;
    private final Provider schedulersProvider;
    private final Provider errorHandlerProvider;

    private UserProfileFragment_MembersInjector(Provider userInteractorProvider, Provider schedulersProvider, Provider errorHandlerProvider) {
        this.userInteractorProvider = userInteractorProvider;
        this.schedulersProvider = schedulersProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    /**
     * The arguments go to the constructor by position, so all three must be passed in this order.
     */
    public static MembersInjector create(Provider userInteractorProvider, Provider schedulersProvider, Provider errorHandlerProvider) {
        return new UserProfileFragment_MembersInjector(userInteractorProvider, schedulersProvider, errorHandlerProvider);
    }

    public static void injectErrorHandler(UserProfileFragment instance, ErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectSchedulersProvider(UserProfileFragment instance, SchedulersProvider schedulersProvider) {
        instance.schedulersProvider = schedulersProvider;
    }

    /**
     * Direct field write; there is no check that the interactor is non-null.
     */
    public static void injectUserInteractor(UserProfileFragment instance, UserInteractor userInteractor) {
        instance.userInteractor = userInteractor;
    }

    /**
     * A target of any other class throws ClassCastException before injection starts.
     */
    @Override
    public void injectMembers(Object target) {
        injectMembers((UserProfileFragment) target);
    }

    /**
     * The order is user interactor, schedulers, error handler; an exception from one get() stops
     * the rest and leaves the earlier fields set.
     */
    public void injectMembers(UserProfileFragment instance) {
        injectUserInteractor(instance, (UserInteractor) userInteractorProvider.get());
        injectSchedulersProvider(instance, (SchedulersProvider) schedulersProvider.get());
        injectErrorHandler(instance, (ErrorHandler) errorHandlerProvider.get());
    }
}
