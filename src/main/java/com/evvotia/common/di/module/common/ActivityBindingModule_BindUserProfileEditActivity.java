/*
 * Sets up injection for UserProfileEditActivity, which gets its own subcomponent separate from the
 * one for UserProfileActivity. The subcomponent is activity-scoped, and its Factory reaches
 * dagger.android as an AndroidInjector.Factory through the abstract method.
 */
package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.ActivityScope;
import com.evvotia.common.view.pages.personal_office.profile.activity.UserProfileEditActivity;

public abstract class ActivityBindingModule_BindUserProfileEditActivity {
  private ActivityBindingModule_BindUserProfileEditActivity() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      UserProfileEditActivitySubcomponent.Factory builder);

  @ActivityScope
  public interface UserProfileEditActivitySubcomponent
      extends AndroidInjector<UserProfileEditActivity> {
    @Override
    void inject(UserProfileEditActivity instance);

    /**
     * Each create call yields a separate injector, so scoped objects are not shared between two
     * edit screens.
     */
    public static interface Factory extends AndroidInjector.Factory<UserProfileEditActivity> {
      @Override
      AndroidInjector<UserProfileEditActivity> create(UserProfileEditActivity instance);
    }
  }
}
