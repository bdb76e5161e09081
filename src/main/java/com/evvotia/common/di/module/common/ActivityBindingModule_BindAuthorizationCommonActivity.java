package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.ActivityScope;

/**
 * This class declares one binding and cannot be instantiated or subclassed outside itself.
 */
public abstract class ActivityBindingModule_BindAuthorizationCommonActivity {
  private ActivityBindingModule_BindAuthorizationCommonActivity() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      AuthorizationCommonActivitySubcomponent.Factory builder);

  /**
   * Each create() yields a separate subcomponent, so ActivityScope objects are not shared between
   * activity instances.
   */
  @ActivityScope
  public interface AuthorizationCommonActivitySubcomponent
      extends AndroidInjector {
    @Override
    void inject(Object instance);

    public static interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
