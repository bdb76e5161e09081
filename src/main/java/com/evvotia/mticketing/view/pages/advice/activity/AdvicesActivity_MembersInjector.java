package com.evvotia.mticketing.view.pages.advice.activity;

import cc.a_2;

import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.interactor.advice.AdviceInteractorImpl;

/**
 * Fills AdvicesActivity's adviceInteractor and schedulersProvider fields from the given providers.
 */
public final class AdvicesActivity_MembersInjector implements a_2<AdvicesActivity> {

    private final nc.a_2<AdviceInteractorImpl> adviceInteractorProvider;

    private final nc.a_2<SchedulersProvider> schedulersProvider;

    public AdvicesActivity_MembersInjector(nc.a_2<AdviceInteractorImpl> adviceInteractorProvider, nc.a_2<SchedulersProvider> schedulersProvider) {
        this.adviceInteractorProvider = adviceInteractorProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static a_2<AdvicesActivity> create(nc.a_2<AdviceInteractorImpl> adviceInteractorProvider, nc.a_2<SchedulersProvider> schedulersProvider) {
        return new AdvicesActivity_MembersInjector(adviceInteractorProvider, schedulersProvider);
    }

    @Override
    public void injectMembers(AdvicesActivity instance) {
        // get() is called on every injectMembers, so each injection takes current values from the
        // providers.
        injectAdviceInteractor(instance, adviceInteractorProvider.get());
        injectSchedulersProvider(instance, schedulersProvider.get());
    }

    /**
     * Static, so a field can be set directly without building an injector.
     */
    public static void injectAdviceInteractor(AdvicesActivity instance, AdviceInteractorImpl adviceInteractor) {
        instance.adviceInteractor = adviceInteractor;
    }

    public static void injectSchedulersProvider(AdvicesActivity instance, SchedulersProvider schedulersProvider) {
        instance.schedulersProvider = schedulersProvider;
    }
}
