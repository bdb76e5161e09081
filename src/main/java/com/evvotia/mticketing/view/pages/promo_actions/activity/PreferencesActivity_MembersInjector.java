/*
 * Fills a PreferencesActivity's preferenceInteractor and schedulersProvider fields from two
 * javax.inject providers. The constructor or create stores the providers. Each injectMembers call
 * then takes one value from each provider and passes it to the matching static inject method,
 * which assigns the field directly. A caller can also use the static methods alone to set one
 * field with a ready value, without a provider.
 */
package com.evvotia.mticketing.view.pages.promo_actions.activity;

import dagger.MembersInjector;

import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.interactor.preference.PreferenceInteractor;
import javax.inject.Provider;

public final class PreferencesActivity_MembersInjector implements MembersInjector {
  private final Provider<PreferenceInteractor> preferenceInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public PreferencesActivity_MembersInjector(
      Provider<PreferenceInteractor> preferenceInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.preferenceInteractorProvider = preferenceInteractorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<PreferencesActivity> create(
      Provider<PreferenceInteractor> preferenceInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new PreferencesActivity_MembersInjector(preferenceInteractorProvider, schedulersProvider);
  }

  public static void injectPreferenceInteractor(PreferencesActivity instance,
      PreferenceInteractor preferenceInteractor) {
    instance.preferenceInteractor = preferenceInteractor;
  }

  public static void injectSchedulersProvider(PreferencesActivity instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  /**
   * This untyped entry point casts to PreferencesActivity, so any other type throws
   * ClassCastException before a field is set.
   */
  public void injectMembers(Object instance) {
    injectMembers((PreferencesActivity)instance);
  }

  public void injectMembers(PreferencesActivity instance) {
    // get() runs again on every call, so injecting the same activity twice replaces both fields
    // with whatever the providers return at that time.
    injectPreferenceInteractor(instance, preferenceInteractorProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
  }
}
