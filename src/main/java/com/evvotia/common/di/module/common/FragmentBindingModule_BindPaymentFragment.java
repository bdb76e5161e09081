/*
 * Declares a fragment-scoped Dagger Android subcomponent whose factory is exposed through the
 * abstract method as an AndroidInjector.Factory; the private constructor keeps this holder from
 * being instantiated.
 */
package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.FragmentScope;

public abstract class FragmentBindingModule_BindPaymentFragment {
  private FragmentBindingModule_BindPaymentFragment() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PaymentFragmentSubcomponent.Factory builder);

  @FragmentScope
  public interface PaymentFragmentSubcomponent extends AndroidInjector<Object> {
    interface Factory extends AndroidInjector.Factory<Object> {}
  }
}
