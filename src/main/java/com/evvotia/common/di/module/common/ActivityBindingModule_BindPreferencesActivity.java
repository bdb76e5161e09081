/*
 * Sets up injection of PreferencesActivity. An ActivityScope subcomponent injects the activity,
 * and the abstract method exposes its Factory as an AndroidInjector.Factory that dagger.android
 * finds by class.
 */
package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.ActivityScope;
import com.evvotia.common.view.pages.promo_actions.activity.PreferencesActivity;

public abstract class ActivityBindingModule_BindPreferencesActivity {
  private ActivityBindingModule_BindPreferencesActivity() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      PreferencesActivitySubcomponent.Factory builder);

  /**
   * Objects scoped with ActivityScope are kept once per subcomponent, which means once per
   * injected activity.
   */
  @ActivityScope
  public interface PreferencesActivitySubcomponent extends AndroidInjector<PreferencesActivity> {
    @Override
    void inject(PreferencesActivity instance);

    public static interface Factory extends AndroidInjector.Factory<PreferencesActivity> {
      @Override
      AndroidInjector<PreferencesActivity> create(PreferencesActivity instance);
    }
  }
}
