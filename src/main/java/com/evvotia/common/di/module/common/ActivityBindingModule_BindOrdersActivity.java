package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.ActivityScope;

/**
 * This class only declares a binding. Its private constructor prevents instances.
 */
public abstract class ActivityBindingModule_BindOrdersActivity {
  private ActivityBindingModule_BindOrdersActivity() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      OrdersActivitySubcomponent.Factory builder);

  /**
   * ActivityScope objects are shared within one subcomponent created for one injected activity.
   */
  @ActivityScope
  public interface OrdersActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public static interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
