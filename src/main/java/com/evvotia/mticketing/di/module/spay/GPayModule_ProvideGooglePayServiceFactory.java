package com.evvotia.mticketing.di.module.spay;

import com.evvotia.mticketing.model.common.GooglePayService;
import com.evvotia.mticketing.view.stages.bookingconfirmation.activity.BookingConfirmationActivity;

import fc.c_2;
import fc.e_2;

import nc.a_2;

/**
 * Supplies a GooglePayService built from a BookingConfirmationActivity, so the service can only be
 * obtained where such an activity can be supplied.
 */
public final class GPayModule_ProvideGooglePayServiceFactory implements c_2<GooglePayService> {
  private final GPayModule module;

  private final a_2<BookingConfirmationActivity> activityProvider;

  public GPayModule_ProvideGooglePayServiceFactory(GPayModule module, a_2<BookingConfirmationActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public GooglePayService get() {
    // The activity is requested again on every call.
    return provideGooglePayService(module, activityProvider.get());
  }

  public static GPayModule_ProvideGooglePayServiceFactory create(GPayModule module, a_2<BookingConfirmationActivity> activityProvider) {
    return new GPayModule_ProvideGooglePayServiceFactory(module, activityProvider);
  }

  public static GooglePayService provideGooglePayService(GPayModule instance, BookingConfirmationActivity activity) {
    return e_2.e(instance.provideGooglePayService(activity));
  }
}
