/*
 * Wires ReturnTicketsActivity into dagger.android. The activity-scoped subcomponent injects the
 * activity, and the abstract method maps its Factory to an AndroidInjector.Factory that the
 * framework retrieves by activity class.
 */
package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.ActivityScope;
import com.evvotia.common.view.pages.return_tickets.activity.ReturnTicketsActivity;

public abstract class ActivityBindingModule_BindReturnTicketsActivity {
  /**
   * The constructor is private, so the holder class cannot be subclassed from outside.
   */
  private ActivityBindingModule_BindReturnTicketsActivity() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      ReturnTicketsActivitySubcomponent.Factory builder);

  @ActivityScope
  public interface ReturnTicketsActivitySubcomponent extends AndroidInjector<ReturnTicketsActivity> {
    @Override
    void inject(ReturnTicketsActivity instance);

    public static interface Factory extends AndroidInjector.Factory<ReturnTicketsActivity> {
      @Override
      AndroidInjector<ReturnTicketsActivity> create(ReturnTicketsActivity instance);
    }
  }
}
