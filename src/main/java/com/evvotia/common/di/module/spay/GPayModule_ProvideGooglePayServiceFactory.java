package com.evvotia.common.di.module.spay;

import inject.Factory;
import inject.InjectionProvider;
import inject.NullChecks;

import com.evvotia.common.model.common.GooglePayService;
import com.evvotia.common.view.stages.bookingconfirmation.activity.BookingConfirmationActivity;

/**
 * Needs a provider of BookingConfirmationActivity. The activity is fetched on each get(), not at
 * construction.
 */
public final class GPayModule_ProvideGooglePayServiceFactory implements Factory<GooglePayService> {
  private final GPayModule module;

  private final InjectionProvider<BookingConfirmationActivity> activityProvider;

  private GPayModule_ProvideGooglePayServiceFactory(GPayModule module,
      InjectionProvider<BookingConfirmationActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public GooglePayService get() {
    // Each call fetches the activity again and calls the module, so repeated calls may yield
    // separate services.
    return provideGooglePayService(module, activityProvider.get());
  }

  public static GPayModule_ProvideGooglePayServiceFactory create(GPayModule module,
      InjectionProvider<BookingConfirmationActivity> activityProvider) {
    return new GPayModule_ProvideGooglePayServiceFactory(module, activityProvider);
  }

  public static GooglePayService provideGooglePayService(GPayModule instance,
      BookingConfirmationActivity activity) {
    return NullChecks.checkNotNull(instance.provideGooglePayService(activity));
  }
}
