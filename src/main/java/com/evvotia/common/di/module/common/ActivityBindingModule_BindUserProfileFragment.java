package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.FragmentScope;

/**
 * This class sits alongside the activity bindings but binds a fragment subcomponent. It cannot be
 * instantiated.
 */
public abstract class ActivityBindingModule_BindUserProfileFragment {
  private ActivityBindingModule_BindUserProfileFragment() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      UserProfileFragmentSubcomponent.Factory builder);

  /**
   * This uses FragmentScope, not ActivityScope, so scoped objects are shared within one fragment's
   * subcomponent.
   */
  @FragmentScope
  public interface UserProfileFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public static interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
