/*
 * Lets dagger.android inject RemoveGdprActivity. An ActivityScope subcomponent performs the
 * injection, and bindAndroidInjectorFactory exposes its Factory as an AndroidInjector.Factory
 * resolved by activity class.
 */
package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.ActivityScope;
import com.evvotia.common.view.pages.personal_office.remove_gdpr.activity.RemoveGdprActivity;

public abstract class ActivityBindingModule_BindRemoveGdprActivity {

  private ActivityBindingModule_BindRemoveGdprActivity() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      RemoveGdprActivitySubcomponent.Factory builder);

  @ActivityScope
  public interface RemoveGdprActivitySubcomponent extends AndroidInjector<RemoveGdprActivity> {
    @Override
    void inject(RemoveGdprActivity instance);

    /**
     * create binds the given activity into a new subcomponent, so scoped objects belong to that
     * one activity.
     */
    public static interface Factory extends AndroidInjector.Factory<RemoveGdprActivity> {
      @Override
      AndroidInjector<RemoveGdprActivity> create(RemoveGdprActivity instance);
    }
  }
}
