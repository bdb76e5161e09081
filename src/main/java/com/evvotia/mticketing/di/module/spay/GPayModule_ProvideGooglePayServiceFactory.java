/*
 * Supplies a GooglePayService to the Dagger graph: get() takes the BookingConfirmationActivity
 * bound in the graph from its provider and hands it to the module's provideGooglePayService.
 */
package com.evvotia.mticketing.di.module.spay;

import com.evvotia.mticketing.model.common.GooglePayService;
import com.evvotia.mticketing.view.stages.bookingconfirmation.activity.BookingConfirmationActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GPayModule_ProvideGooglePayServiceFactory implements Factory<GooglePayService> {
  private final GPayModule module;

  private final Provider<BookingConfirmationActivity> activityProvider;

  public GPayModule_ProvideGooglePayServiceFactory(GPayModule module, Provider<BookingConfirmationActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public GooglePayService get() {
    // The activity is resolved on each get(), not stored when the factory is constructed.
    return provideGooglePayService(module, activityProvider.get());
  }

  public static GPayModule_ProvideGooglePayServiceFactory create(GPayModule module, Provider<BookingConfirmationActivity> activityProvider) {
    return new GPayModule_ProvideGooglePayServiceFactory(module, activityProvider);
  }

  public static GooglePayService provideGooglePayService(GPayModule instance, BookingConfirmationActivity activity) {
    // A null service from the module raises NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideGooglePayService(activity));
  }
}
