package com.evvotia.common.di.module.common;

import S5.b_2;

import com.evvotia.common.di.scope.FragmentScope;

/**
 * Provides a binding for dependency injection in the booking confirmation fragment.
 */
public abstract class FragmentBindingModule_BindBookingConfirmationFragment {
  /**
   * The private constructor on an abstract class prevents any instance or outside subclass. Only
   * the declarations below are used.
   */
  private FragmentBindingModule_BindBookingConfirmationFragment() {}

  /**
   * Takes the specific Factory and exposes it as its supertype b_2.b_3.
   */
  public abstract b_2.b_3 bindAndroidInjectorFactory(BookingConfirmationFragmentSubcomponent.Factory factory);

  @FragmentScope
  public interface BookingConfirmationFragmentSubcomponent extends b_2 {
    @Override
    void inject(Object instance);

    public interface Factory extends b_2.b_3 {
      @Override
      b_2 create(Object instance);
    }
  }
}
