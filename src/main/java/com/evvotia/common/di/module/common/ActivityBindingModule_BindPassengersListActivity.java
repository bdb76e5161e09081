/*
 * Connects PassengersListActivity to dagger.android injection. Its subcomponent, under
 * ActivityScope, performs the injection, and bindAndroidInjectorFactory exposes the subcomponent's
 * Factory as an AndroidInjector.Factory keyed to this activity class.
 */
package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.ActivityScope;
import com.evvotia.common.view.stages.passengers.activity.PassengersListActivity;

public abstract class ActivityBindingModule_BindPassengersListActivity {
  private ActivityBindingModule_BindPassengersListActivity() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      PassengersListActivitySubcomponent.Factory builder);

  @ActivityScope
  public interface PassengersListActivitySubcomponent extends AndroidInjector<PassengersListActivity> {
    @Override
    void inject(PassengersListActivity instance);

    /**
     * create receives the activity instance, which makes it available to the subcomponent before
     * inject is called on it.
     */
    public static interface Factory extends AndroidInjector.Factory<PassengersListActivity> {
      @Override
      AndroidInjector<PassengersListActivity> create(PassengersListActivity instance);
    }
  }
}
