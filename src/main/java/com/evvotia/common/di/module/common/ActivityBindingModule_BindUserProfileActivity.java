/*
 * Wires UserProfileActivity into dagger.android. Its activity-scoped subcomponent injects it, and
 * bindAndroidInjectorFactory returns the subcomponent's Factory as an AndroidInjector.Factory
 * keyed to this activity class.
 */
package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.ActivityScope;
import com.evvotia.common.view.pages.personal_office.profile.activity.UserProfileActivity;

public abstract class ActivityBindingModule_BindUserProfileActivity {
  private ActivityBindingModule_BindUserProfileActivity() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      UserProfileActivitySubcomponent.Factory builder);

  @ActivityScope
  public interface UserProfileActivitySubcomponent extends AndroidInjector<UserProfileActivity> {
    @Override
    void inject(UserProfileActivity instance);

    /**
     * create binds the passed activity into a new subcomponent, which then injects it.
     */
    public static interface Factory extends AndroidInjector.Factory<UserProfileActivity> {
      @Override
      AndroidInjector<UserProfileActivity> create(UserProfileActivity instance);
    }
  }
}
