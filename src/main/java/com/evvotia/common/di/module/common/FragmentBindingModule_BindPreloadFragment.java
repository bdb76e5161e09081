package com.evvotia.common.di.module.common;

import S5.b_2;

import com.evvotia.common.di.scope.FragmentScope;

/**
 * Provides a binding for dependency injection in the preload fragment.
 */
public abstract class FragmentBindingModule_BindPreloadFragment {
  /**
   * The private constructor keeps this abstract declaration holder from being instantiated.
   */
  private FragmentBindingModule_BindPreloadFragment() {}

  public abstract b_2.b_3 bindAndroidInjectorFactory(PreloadFragmentSubcomponent.Factory factory);

  @FragmentScope
  public interface PreloadFragmentSubcomponent extends b_2 {
    /**
     * inject is typed Object, so the compiler does not limit it to the preload fragment.
     */
    @Override
    void inject(Object instance);

    public interface Factory extends b_2.b_3 {
      @Override
      b_2 create(Object instance);
    }
  }
}
