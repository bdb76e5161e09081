/*
 * Connects TicketsActivity to dagger.android. The nested activity-scoped subcomponent injects it,
 * and bindAndroidInjectorFactory offers the subcomponent's Factory as an AndroidInjector.Factory.
 */
package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.ActivityScope;
import com.evvotia.common.view.pages.tickets.activity.TicketsActivity;

public abstract class ActivityBindingModule_BindTicketsActivity {
  private ActivityBindingModule_BindTicketsActivity() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      TicketsActivitySubcomponent.Factory builder);

  @ActivityScope
  public interface TicketsActivitySubcomponent extends AndroidInjector<TicketsActivity> {
    /**
     * Overrides the generic inject so that the parameter is exactly TicketsActivity.
     */
    @Override
    void inject(TicketsActivity instance);

    public static interface Factory extends AndroidInjector.Factory<TicketsActivity> {
      @Override
      AndroidInjector<TicketsActivity> create(TicketsActivity instance);
    }
  }
}
