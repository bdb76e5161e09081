/*
 * Assigns an advice interactor and a schedulers provider to an AdviceDetailsActivity's fields.
 * injectMembers takes one value from each Provider per call and passes it to the static inject
 * methods, which can also be called alone with an explicit value. Because this class assigns those
 * fields directly, they cannot be private in AdviceDetailsActivity.
 */
package com.evvotia.mticketing.view.pages.advice.activity;

import dagger.MembersInjector;

import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.interactor.advice.AdviceInteractorImpl;
import javax.inject.Provider;

public final class AdviceDetailsActivity_MembersInjector implements MembersInjector<AdviceDetailsActivity> {

    private final Provider<AdviceInteractorImpl> adviceInteractorProvider;

    private final Provider<SchedulersProvider> schedulersProvider;

    public AdviceDetailsActivity_MembersInjector(Provider<AdviceInteractorImpl> adviceInteractorProvider, Provider<SchedulersProvider> schedulersProvider) {
        this.adviceInteractorProvider = adviceInteractorProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static MembersInjector<AdviceDetailsActivity> create(Provider<AdviceInteractorImpl> adviceInteractorProvider, Provider<SchedulersProvider> schedulersProvider) {
        return new AdviceDetailsActivity_MembersInjector(adviceInteractorProvider, schedulersProvider);
    }

    @Override
    public void injectMembers(AdviceDetailsActivity instance) {
        // The interactor is set before the schedulers provider. Each call asks the providers
        // again, so whether a repeat injection gets the same instances depends on how they are
        // bound.
        injectAdviceInteractor(instance, adviceInteractorProvider.get());
        injectSchedulersProvider(instance, schedulersProvider.get());
    }

    public static void injectAdviceInteractor(AdviceDetailsActivity instance, AdviceInteractorImpl adviceInteractor) {
        instance.adviceInteractor = adviceInteractor;
    }

    public static void injectSchedulersProvider(AdviceDetailsActivity instance, SchedulersProvider schedulersProvider) {
        instance.schedulersProvider = schedulersProvider;
    }
}
