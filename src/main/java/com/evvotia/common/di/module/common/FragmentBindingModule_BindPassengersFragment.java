package com.evvotia.common.di.module.common;

import S5.b_2;

import com.evvotia.common.di.scope.FragmentScope;

/**
 * Provides a binding for dependency injection in the passengers fragment.
 */
public abstract class FragmentBindingModule_BindPassengersFragment {
  /**
   * The private constructor prevents creating or extending this holder outside the class.
   */
  private FragmentBindingModule_BindPassengersFragment() {}

  public abstract b_2.b_3 bindAndroidInjectorFactory(PassengersFragmentSubcomponent.Factory factory);

  @FragmentScope
  public interface PassengersFragmentSubcomponent extends b_2 {
    /**
     * The Object parameter means any instance compiles here, not only a passengers fragment.
     */
    @Override
    void inject(Object instance);

    public interface Factory extends b_2.b_3 {
      @Override
      b_2 create(Object instance);
    }
  }
}
