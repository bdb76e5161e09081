/*
 * Dagger members injector that fills three fields of PassengersListActivity from providers. create
 * stores the user interactor, schedulers and error handler providers. injectMembers takes one
 * instance from each provider and assigns it through the static inject methods, in that order.
 * Because Provider and MembersInjector are used as raw types, each get() result is cast to the
 * field's type.
 */
package com.evvotia.common.view.stages.passengers.activity;

import dagger.MembersInjector;

import dagger.internal.Provider;

import com.evvotia.common.model.common.ErrorHandler;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.interactor.user.UserInteractor;

public final class PassengersListActivity_MembersInjector implements MembersInjector {
    private final Provider userInteractorProvider;
    private final Provider schedulersProvider;
    private final Provider errorHandlerProvider;

    /**
     * Private, so instances come only from create.
     */
    private PassengersListActivity_MembersInjector(Provider userInteractorProvider,
                                                   Provider schedulersProvider,
                                                   Provider errorHandlerProvider) {
        this.userInteractorProvider = userInteractorProvider;
        this.schedulersProvider = schedulersProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static MembersInjector create(Provider userInteractorProvider,
                                        Provider schedulersProvider,
                                        Provider errorHandlerProvider) {
        return new PassengersListActivity_MembersInjector(
                userInteractorProvider, schedulersProvider, errorHandlerProvider);
    }

    public static void injectErrorHandler(PassengersListActivity instance, ErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectSchedulersProvider(PassengersListActivity instance, SchedulersProvider schedulersProvider) {
        instance.schedulersProvider = schedulersProvider;
    }

    public static void injectUserInteractor(PassengersListActivity instance, UserInteractor userInteractor) {
        instance.userInteractor = userInteractor;
    }

    /**
     * Raw-type entry point. The cast throws ClassCastException for anything that is not a
     * PassengersListActivity.
     */
    public void injectMembers(Object instance) {
        injectMembers((PassengersListActivity) instance);
    }

    public void injectMembers(PassengersListActivity instance) {
        // get() is called at injection time, so each provider is asked once for every activity
        // injected.
        injectUserInteractor(instance, (UserInteractor) userInteractorProvider.get());
        injectSchedulersProvider(instance, (SchedulersProvider) schedulersProvider.get());
        injectErrorHandler(instance, (ErrorHandler) errorHandlerProvider.get());
    }
}
