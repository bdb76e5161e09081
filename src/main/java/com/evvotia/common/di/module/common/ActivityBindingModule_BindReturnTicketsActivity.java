package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.ActivityScope;

/**
 * The private constructor means this class only declares the ReturnTickets injector-factory
 * binding.
 */
public abstract class ActivityBindingModule_BindReturnTicketsActivity {
  private ActivityBindingModule_BindReturnTicketsActivity() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      ReturnTicketsActivitySubcomponent.Factory builder);

  /**
   * Scoped objects are shared inside one subcomponent, which is built per injected instance.
   */
  @ActivityScope
  public interface ReturnTicketsActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public static interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
