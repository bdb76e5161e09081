/*
 * Sets an AdvicesActivity's advice interactor and schedulers provider fields from two Providers
 * held since construction. injectMembers fetches one value from each and delegates to the static
 * setters. These setters also let a caller assign a chosen value without a Provider.
 */
package com.evvotia.mticketing.view.pages.advice.activity;

import dagger.MembersInjector;

import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.interactor.advice.AdviceInteractorImpl;
import javax.inject.Provider;

public final class AdvicesActivity_MembersInjector implements MembersInjector<AdvicesActivity> {

    private final Provider<AdviceInteractorImpl> adviceInteractorProvider;

    private final Provider<SchedulersProvider> schedulersProvider;

    public AdvicesActivity_MembersInjector(Provider<AdviceInteractorImpl> adviceInteractorProvider, Provider<SchedulersProvider> schedulersProvider) {
        this.adviceInteractorProvider = adviceInteractorProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static MembersInjector<AdvicesActivity> create(Provider<AdviceInteractorImpl> adviceInteractorProvider, Provider<SchedulersProvider> schedulersProvider) {
        return new AdvicesActivity_MembersInjector(adviceInteractorProvider, schedulersProvider);
    }

    @Override
    public void injectMembers(AdvicesActivity instance) {
        // Providers are queried on every call, in this order: interactor first, then schedulers.
        injectAdviceInteractor(instance, adviceInteractorProvider.get());
        injectSchedulersProvider(instance, schedulersProvider.get());
    }

    /**
     * Direct field assignment; the activity's field must be visible from this class's package.
     */
    public static void injectAdviceInteractor(AdvicesActivity instance, AdviceInteractorImpl adviceInteractor) {
        instance.adviceInteractor = adviceInteractor;
    }

    public static void injectSchedulersProvider(AdvicesActivity instance, SchedulersProvider schedulersProvider) {
        instance.schedulersProvider = schedulersProvider;
    }
}
