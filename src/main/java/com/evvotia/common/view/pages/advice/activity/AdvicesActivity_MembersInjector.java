/*
 * Supplies an AdvicesActivity with its advice interactor and schedulers provider. The injector is
 * built once through create, which stores two Dagger providers. Each injectMembers call then
 * fetches a value from both providers and writes it into the activity through the static setters.
 */
package com.evvotia.common.view.pages.advice.activity;

import dagger.MembersInjector;

import dagger.internal.Provider;

import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.interactor.advice.AdviceInteractorImpl;

public final class AdvicesActivity_MembersInjector implements MembersInjector {
    private final Provider adviceInteractorProvider;
    private final Provider schedulersProvider;

    /**
     * Private, so create is the only way to build one. The providers are stored as given, with no
     * null check.
     */
    private AdvicesActivity_MembersInjector(Provider adviceInteractorProvider,
                                            Provider schedulersProvider) {
        this.adviceInteractorProvider = adviceInteractorProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static MembersInjector create(Provider adviceInteractorProvider,
                                        Provider schedulersProvider) {
        return new AdvicesActivity_MembersInjector(adviceInteractorProvider, schedulersProvider);
    }

    public static void injectAdviceInteractor(AdvicesActivity instance, AdviceInteractorImpl adviceInteractor) {
        // Writes the field directly, so the activity field has to be reachable from this package
        // and must not be private.
        instance.adviceInteractor = adviceInteractor;
    }

    public static void injectSchedulersProvider(AdvicesActivity instance,
                                                SchedulersProvider schedulersProvider) {
        instance.schedulersProvider = schedulersProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // Casts to the concrete activity type; a wrong object fails with ClassCastException and no
        // fields are set.
        injectMembers((AdvicesActivity) instance);
    }

    public void injectMembers(AdvicesActivity instance) {
        injectAdviceInteractor(instance, (AdviceInteractorImpl) adviceInteractorProvider.get());
        injectSchedulersProvider(instance, (SchedulersProvider) schedulersProvider.get());
    }
}
