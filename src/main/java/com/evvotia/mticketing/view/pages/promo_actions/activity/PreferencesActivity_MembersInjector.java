package com.evvotia.mticketing.view.pages.promo_actions.activity;

import cc.a_2;

import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.interactor.preference.PreferenceInteractor;

/**
 * Fills the activity's preferenceInteractor and schedulersProvider fields. Only providers are
 * held, so values are fetched when injectMembers runs, not at construction.
 */
public final class PreferencesActivity_MembersInjector implements a_2<PreferencesActivity> {
  private final nc.a_2<PreferenceInteractor> preferenceInteractorProvider;

  private final nc.a_2<SchedulersProvider> schedulersProvider;

  public PreferencesActivity_MembersInjector(
      nc.a_2<PreferenceInteractor> preferenceInteractorProvider,
      nc.a_2<SchedulersProvider> schedulersProvider) {
    this.preferenceInteractorProvider = preferenceInteractorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static a_2<PreferencesActivity> create(
      nc.a_2<PreferenceInteractor> preferenceInteractorProvider,
      nc.a_2<SchedulersProvider> schedulersProvider) {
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
   * The cast throws ClassCastException if instance is not a PreferencesActivity.
   */
  public void injectMembers(Object instance) {
    injectMembers((PreferencesActivity)instance);
  }

  @Override
  public void injectMembers(PreferencesActivity instance) {
    // Each call asks both providers again and overwrites both fields.
    injectPreferenceInteractor(instance, preferenceInteractorProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
  }
}
