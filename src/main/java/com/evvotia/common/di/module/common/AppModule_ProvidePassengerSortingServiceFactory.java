/*
 * Exposes AppModule.providePassengerSortingService, a binding with no inputs, as a Dagger Factory
 * whose get() forwards to the static helper.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evvotia.common.data.services.passengers.PassengerSortingService;

public final class AppModule_ProvidePassengerSortingServiceFactory implements Factory<PassengerSortingService> {
  private final AppModule module;

  private AppModule_ProvidePassengerSortingServiceFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvidePassengerSortingServiceFactory create(AppModule module) {
    return new AppModule_ProvidePassengerSortingServiceFactory(module);
  }

  public static PassengerSortingService providePassengerSortingService(AppModule instance) {
    // The module must return a non-null service, or a NullPointerException is thrown at this
    // point.
    return Preconditions.checkNotNullFromProvides(instance.providePassengerSortingService());
  }

  @Override
  public PassengerSortingService get() {
    return providePassengerSortingService(module);
  }
}
