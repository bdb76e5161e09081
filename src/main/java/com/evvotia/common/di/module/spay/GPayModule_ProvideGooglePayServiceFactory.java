/*
 * Provides a GooglePayService that GPayModule builds from a BookingConfirmationActivity. get()
 * fetches the activity from its provider and passes it to the static provideGooglePayService,
 * which throws NullPointerException if the module returns null.
 */
package com.evvotia.common.di.module.spay;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.evvotia.common.model.common.GooglePayService;
import com.evvotia.common.view.stages.bookingconfirmation.activity.BookingConfirmationActivity;

public final class GPayModule_ProvideGooglePayServiceFactory implements Factory<GooglePayService> {
  private final GPayModule module;

  private final Provider<BookingConfirmationActivity> activityProvider;

  private GPayModule_ProvideGooglePayServiceFactory(GPayModule module,
      Provider<BookingConfirmationActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public GooglePayService get() {
    // The activity is looked up when get() runs, so the service is built around whichever activity
    // the provider yields at that moment.
    return provideGooglePayService(module, activityProvider.get());
  }

  public static GPayModule_ProvideGooglePayServiceFactory create(GPayModule module,
      Provider<BookingConfirmationActivity> activityProvider) {
    return new GPayModule_ProvideGooglePayServiceFactory(module, activityProvider);
  }

  public static GooglePayService provideGooglePayService(GPayModule instance,
      BookingConfirmationActivity activity) {
    return Preconditions.checkNotNull(instance.provideGooglePayService(activity));
  }
}
