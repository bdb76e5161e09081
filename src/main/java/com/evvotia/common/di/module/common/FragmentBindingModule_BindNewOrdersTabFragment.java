package com.evvotia.common.di.module.common;

import S5.b_2;

import com.evvotia.common.di.scope.FragmentScope;

/**
 * Provides a binding for dependency injection in the orders tab fragment.
 */
public abstract class FragmentBindingModule_BindNewOrdersTabFragment {
  /**
   * Abstract with a private constructor, so no object of this class can exist.
   */
  private FragmentBindingModule_BindNewOrdersTabFragment() {}

  public abstract b_2.b_3 bindAndroidInjectorFactory(OrdersTabFragmentSubcomponent.Factory factory);

  @FragmentScope
  public interface OrdersTabFragmentSubcomponent extends b_2 {
    @Override
    void inject(Object instance);

    public interface Factory extends b_2.b_3 {
      @Override
      b_2 create(Object instance);
    }
  }
}
