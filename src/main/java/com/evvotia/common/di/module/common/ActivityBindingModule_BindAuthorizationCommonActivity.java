/*
 * Provides the dagger.android wiring for AuthorizationCommonActivity. The subcomponent, scoped
 * with ActivityScope, injects the activity. The abstract method hands the subcomponent's Factory
 * to the framework as an AndroidInjector.Factory, so the injector can be looked up by activity
 * class.
 */
package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.ActivityScope;
import com.evvotia.common.view.pages.authorization.activity.AuthorizationCommonActivity;

public abstract class ActivityBindingModule_BindAuthorizationCommonActivity {
  private ActivityBindingModule_BindAuthorizationCommonActivity() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      AuthorizationCommonActivitySubcomponent.Factory builder);

  /**
   * ActivityScope ties scoped bindings to one subcomponent instance, and that instance lives as
   * long as the injector created for one activity.
   */
  @ActivityScope
  public interface AuthorizationCommonActivitySubcomponent
      extends AndroidInjector<AuthorizationCommonActivity> {
    @Override
    void inject(AuthorizationCommonActivity instance);

    public static interface Factory extends AndroidInjector.Factory<AuthorizationCommonActivity> {
      @Override
      AndroidInjector<AuthorizationCommonActivity> create(AuthorizationCommonActivity instance);
    }
  }
}
