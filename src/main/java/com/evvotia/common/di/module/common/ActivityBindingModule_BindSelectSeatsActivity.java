/*
 * Registers the injector for SelectSeatsActivity. An activity-scoped subcomponent does the
 * injection, and bindAndroidInjectorFactory exposes its Factory as an AndroidInjector.Factory.
 */
package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.ActivityScope;
import com.evvotia.common.view.stages.seats.activity.SelectSeatsActivity;

public abstract class ActivityBindingModule_BindSelectSeatsActivity {
  private ActivityBindingModule_BindSelectSeatsActivity() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      SelectSeatsActivitySubcomponent.Factory builder);

  /**
   * A new subcomponent per activity keeps the ActivityScope objects of one SelectSeatsActivity
   * separate from another's.
   */
  @ActivityScope
  public interface SelectSeatsActivitySubcomponent extends AndroidInjector<SelectSeatsActivity> {
    @Override
    void inject(SelectSeatsActivity instance);

    public static interface Factory extends AndroidInjector.Factory<SelectSeatsActivity> {
      @Override
      AndroidInjector<SelectSeatsActivity> create(SelectSeatsActivity instance);
    }
  }
}
