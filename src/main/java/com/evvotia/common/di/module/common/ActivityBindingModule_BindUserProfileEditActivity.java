package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.ActivityScope;

/**
 * This class is never instantiated. It binds the UserProfileEdit subcomponent factory as an
 * AndroidInjector.Factory.
 */
public abstract class ActivityBindingModule_BindUserProfileEditActivity {
  private ActivityBindingModule_BindUserProfileEditActivity() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      UserProfileEditActivitySubcomponent.Factory builder);

  /**
   * ActivityScope objects live as long as one subcomponent from Factory.create.
   */
  @ActivityScope
  public interface UserProfileEditActivitySubcomponent
      extends AndroidInjector {
    @Override
    void inject(Object instance);

    public static interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
