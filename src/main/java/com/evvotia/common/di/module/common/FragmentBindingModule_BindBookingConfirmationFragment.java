package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.FragmentScope;
import com.evvotia.common.view.stages.bookingconfirmation.fragments.BookingConfirmationFragment;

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
   * Takes the specific Factory and exposes it as its supertype AndroidInjector.Factory.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(BookingConfirmationFragmentSubcomponent.Factory factory);

  @FragmentScope
  public interface BookingConfirmationFragmentSubcomponent extends AndroidInjector<BookingConfirmationFragment> {
    @Override
    void inject(BookingConfirmationFragment instance);

    public interface Factory extends AndroidInjector.Factory<BookingConfirmationFragment> {
      @Override
      AndroidInjector<BookingConfirmationFragment> create(BookingConfirmationFragment instance);
    }
  }
}
