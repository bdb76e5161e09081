/*
 * Sets the preference interactor and schedulers fields of a PreferencesActivity from two providers
 * captured by create. injectMembers asks each provider once per call, in field order, and passes
 * the result to a static setter that writes the field directly.
 */
package com.evvotia.common.view.pages.promo_actions.activity;

import dagger.MembersInjector;

import dagger.internal.Provider;

import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.interactor.preference.PreferenceInteractor;

public final class PreferencesActivity_MembersInjector implements MembersInjector {
    private final Provider preferenceInteractorProvider;
    private final Provider schedulersProvider;

    private PreferencesActivity_MembersInjector(
            Provider preferenceInteractorProvider,
            Provider schedulersProvider) {
        this.preferenceInteractorProvider = preferenceInteractorProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static MembersInjector create(
            Provider preferenceInteractorProvider,
            Provider schedulersProvider) {
        return new PreferencesActivity_MembersInjector(
                preferenceInteractorProvider,
                schedulersProvider);
    }

    @Override
    public void injectMembers(Object instance) {
        // Any object that is not a PreferencesActivity fails this cast with ClassCastException,
        // and no field is touched.
        injectMembers((PreferencesActivity) instance);
    }

    public void injectMembers(PreferencesActivity instance) {
        injectPreferenceInteractor(instance, (PreferenceInteractor) preferenceInteractorProvider.get());
        // If this second provider's get throws, preferenceInteractor is already assigned while
        // schedulersProvider keeps its previous value.
        injectSchedulersProvider(instance, (SchedulersProvider) schedulersProvider.get());
    }

    public static void injectPreferenceInteractor(
            PreferencesActivity instance,
            PreferenceInteractor preferenceInteractor) {
        // Assigns whatever is passed, null included, since nothing is checked; calling it alone
        // replaces only this one dependency.
        instance.preferenceInteractor = preferenceInteractor;
    }

    public static void injectSchedulersProvider(
            PreferencesActivity instance,
            SchedulersProvider schedulersProvider) {
        instance.schedulersProvider = schedulersProvider;
    }
}
