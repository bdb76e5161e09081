package com.evvotia.common.di.module.common;

import S5.b_2;

import com.evvotia.common.di.scope.FragmentScope;

/**
 * Provides a binding for dependency injection in the select seats parameters fragment.
 */
public abstract class FragmentBindingModule_BindSelectSeatsParametersFragment {
  /**
   * Abstract with a private constructor, so it only carries declarations and is never created.
   */
  private FragmentBindingModule_BindSelectSeatsParametersFragment() {}

  public abstract b_2.b_3 bindAndroidInjectorFactory(SelectSeatsParametersFragmentSubcomponent.Factory factory);

  @FragmentScope
  public interface SelectSeatsParametersFragmentSubcomponent extends b_2 {
    @Override
    void inject(Object instance);

    public interface Factory extends b_2.b_3 {
      /**
       * Returns plain b_2 for any Object, so callers never see
       * SelectSeatsParametersFragmentSubcomponent directly.
       */
      @Override
      b_2 create(Object instance);
    }
  }
}
