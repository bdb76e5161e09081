package com.evvotia.common.di.module.common;

import S5.b_2;

import com.evvotia.common.di.scope.FragmentScope;

/**
 * Provides a binding for dependency injection in the payment success fragment.
 */
public abstract class FragmentBindingModule_BindPaymentSuccessFragment {
  /**
   * Abstract with a private constructor, so no instance of this class can ever exist.
   */
  private FragmentBindingModule_BindPaymentSuccessFragment() {}

  /**
   * The parameter is the nested Factory, and the result widens it to b_2.b_3.
   */
  public abstract b_2.b_3 bindAndroidInjectorFactory(PaymentSuccessFragmentSubcomponent.Factory factory);

  @FragmentScope
  public interface PaymentSuccessFragmentSubcomponent extends b_2 {
    @Override
    void inject(Object instance);

    public interface Factory extends b_2.b_3 {
      @Override
      b_2 create(Object instance);
    }
  }
}
