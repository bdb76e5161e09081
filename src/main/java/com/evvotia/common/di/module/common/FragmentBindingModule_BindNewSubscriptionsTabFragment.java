package com.evvotia.common.di.module.common;

import S5.b_2;

import com.evvotia.common.di.scope.FragmentScope;

/**
 * Provides a binding for dependency injection in the subscriptions tab fragment.
 */
public abstract class FragmentBindingModule_BindNewSubscriptionsTabFragment {
  /**
   * Cannot be instantiated or subclassed from outside because of the private constructor.
   */
  private FragmentBindingModule_BindNewSubscriptionsTabFragment() {}

  /**
   * Binds the subscriptions tab Factory under its supertype b_2.b_3. The argument type fixes which
   * subcomponent is used.
   */
  public abstract b_2.b_3 bindAndroidInjectorFactory(
      SubscriptionsTabFragmentSubcomponent.Factory factory);

  @FragmentScope
  public interface SubscriptionsTabFragmentSubcomponent extends b_2 {
    @Override
    void inject(Object instance);

    public interface Factory extends b_2.b_3 {
      @Override
      b_2 create(Object instance);
    }
  }
}
