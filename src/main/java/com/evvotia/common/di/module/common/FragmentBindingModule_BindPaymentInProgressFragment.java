/*
 * Declares a fragment-scoped Dagger Android subcomponent for the in-progress payment screen and
 * exposes its factory as an AndroidInjector.Factory; the private constructor keeps this holder
 * from being instantiated.
 */
package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.FragmentScope;

public abstract class FragmentBindingModule_BindPaymentInProgressFragment {
  private FragmentBindingModule_BindPaymentInProgressFragment() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PaymentInProgressFragmentSubcomponent.Factory builder);

  @FragmentScope
  public interface PaymentInProgressFragmentSubcomponent extends AndroidInjector<Object> {
    interface Factory extends AndroidInjector.Factory<Object> {}
  }
}
