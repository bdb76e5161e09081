package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.FragmentScope;
import com.evvotia.common.view.stages.payment.fragments.PaymentSuccessFragment;

/**
 * Provides a binding for dependency injection in the payment success fragment.
 */
public abstract class FragmentBindingModule_BindPaymentSuccessFragment {
  /**
   * Abstract with a private constructor, so no instance of this class can ever exist.
   */
  private FragmentBindingModule_BindPaymentSuccessFragment() {}

  /**
   * The parameter is the nested Factory, and the result widens it to AndroidInjector.Factory.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(PaymentSuccessFragmentSubcomponent.Factory factory);

  @FragmentScope
  public interface PaymentSuccessFragmentSubcomponent extends AndroidInjector<PaymentSuccessFragment> {
    @Override
    void inject(PaymentSuccessFragment instance);

    public interface Factory extends AndroidInjector.Factory<PaymentSuccessFragment> {
      @Override
      AndroidInjector<PaymentSuccessFragment> create(PaymentSuccessFragment instance);
    }
  }
}
