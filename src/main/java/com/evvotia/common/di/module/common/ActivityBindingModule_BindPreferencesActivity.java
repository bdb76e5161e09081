package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.ActivityScope;

/**
 * A binding declaration only. The private constructor blocks instantiation.
 */
public abstract class ActivityBindingModule_BindPreferencesActivity {
  private ActivityBindingModule_BindPreferencesActivity() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      PreferencesActivitySubcomponent.Factory builder);

  /**
   * Objects with ActivityScope are shared inside one subcomponent, created per injected instance.
   */
  @ActivityScope
  public interface PreferencesActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public static interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
