/*
 * Wires injection for BookingConfirmationActivity through dagger.android. An ActivityScope
 * subcomponent does the injecting, and bindAndroidInjectorFactory exposes its Factory as the
 * untyped AndroidInjector.Factory that the framework resolves for this activity class.
 */
package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.ActivityScope;
import com.evvotia.common.view.stages.bookingconfirmation.activity.BookingConfirmationActivity;

public abstract class ActivityBindingModule_BindBookingConfirmationActivity {
  private ActivityBindingModule_BindBookingConfirmationActivity() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      BookingConfirmationActivitySubcomponent.Factory builder);

  @ActivityScope
  public interface BookingConfirmationActivitySubcomponent
      extends AndroidInjector<BookingConfirmationActivity> {
    @Override
    void inject(BookingConfirmationActivity instance);

    /**
     * Each create call yields a separate injector bound to the given activity, so scoped objects
     * are not shared between two activity instances.
     */
    public static interface Factory
        extends AndroidInjector.Factory<BookingConfirmationActivity> {
      @Override
      AndroidInjector<BookingConfirmationActivity> create(BookingConfirmationActivity instance);
    }
  }
}
