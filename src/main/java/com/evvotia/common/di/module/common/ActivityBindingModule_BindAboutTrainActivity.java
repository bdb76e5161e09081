/*
 * Registers how an AboutTrainActivity gets its dependencies. An activity-scoped subcomponent
 * injects it, and the abstract method exposes that subcomponent's Factory as a plain
 * AndroidInjector.Factory, which dagger.android looks up for this activity class.
 */
package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.ActivityScope;
import com.evvotia.common.view.stages.trains.activity.AboutTrainActivity;

public abstract class ActivityBindingModule_BindAboutTrainActivity {
  private ActivityBindingModule_BindAboutTrainActivity() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      AboutTrainActivitySubcomponent.Factory builder);

  /**
   * Bindings marked ActivityScope live as long as one subcomponent, and create builds a new
   * subcomponent for each activity instance.
   */
  @ActivityScope
  public interface AboutTrainActivitySubcomponent extends AndroidInjector<AboutTrainActivity> {
    @Override
    void inject(AboutTrainActivity instance);

    public static interface Factory extends AndroidInjector.Factory<AboutTrainActivity> {
      @Override
      AndroidInjector<AboutTrainActivity> create(AboutTrainActivity instance);
    }
  }
}
