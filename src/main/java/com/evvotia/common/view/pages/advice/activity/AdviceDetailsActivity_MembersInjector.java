/*
 * Fills the two dependency fields of an AdviceDetailsActivity from Dagger providers. A caller
 * builds the injector once with create, which keeps the providers, and then calls injectMembers on
 * each activity; that pulls one value from each provider and passes it to the static setter that
 * writes the field.
 */
package com.evvotia.common.view.pages.advice.activity;

import dagger.MembersInjector;

import dagger.internal.Provider;

import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.interactor.advice.AdviceInteractorImpl;

public final class AdviceDetailsActivity_MembersInjector implements MembersInjector {
    /**
     * A raw Provider, so get returns Object and injectMembers has to cast; a provider yielding
     * another type fails there with ClassCastException.
     */
    private final Provider adviceInteractorProvider;
    private final Provider schedulersProvider;

    private AdviceDetailsActivity_MembersInjector(Provider adviceInteractorProvider,
                                                  Provider schedulersProvider) {
        this.adviceInteractorProvider = adviceInteractorProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static MembersInjector create(Provider adviceInteractorProvider,
                                        Provider schedulersProvider) {
        return new AdviceDetailsActivity_MembersInjector(adviceInteractorProvider, schedulersProvider);
    }

    public static void injectAdviceInteractor(AdviceDetailsActivity instance, AdviceInteractorImpl adviceInteractor) {
        instance.adviceInteractor = adviceInteractor;
    }

    public static void injectSchedulersProvider(AdviceDetailsActivity instance,
                                                SchedulersProvider schedulersProvider) {
        instance.schedulersProvider = schedulersProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // Meets the untyped MembersInjector contract; anything other than an AdviceDetailsActivity
        // throws ClassCastException here, before any field is written.
        injectMembers((AdviceDetailsActivity) instance);
    }

    public void injectMembers(AdviceDetailsActivity instance) {
        // The providers are asked again on every call, so whether two activities share an
        // interactor depends on how each provider was built.
        injectAdviceInteractor(instance, (AdviceInteractorImpl) adviceInteractorProvider.get());
        injectSchedulersProvider(instance, (SchedulersProvider) schedulersProvider.get());
    }
}
