package com.evvotia.common.di.module.common;

import S5.b_2;

import com.evvotia.common.di.scope.FragmentScope;

/**
 * Provides a binding for dependency injection in the passengers list fragment.
 */
public abstract class FragmentBindingModule_BindPassengersListFragment {
  /**
   * Only declarations live here. The private constructor forbids instances and outside subclasses.
   */
  private FragmentBindingModule_BindPassengersListFragment() {}

  public abstract b_2.b_3 bindAndroidInjectorFactory(PassengersListFragmentSubcomponent.Factory factory);

  @FragmentScope
  public interface PassengersListFragmentSubcomponent extends b_2 {
    @Override
    void inject(Object instance);

    public interface Factory extends b_2.b_3 {
      /**
       * Returns base b_2 from any Object, not the list fragment subcomponent type.
       */
      @Override
      b_2 create(Object instance);
    }
  }
}
