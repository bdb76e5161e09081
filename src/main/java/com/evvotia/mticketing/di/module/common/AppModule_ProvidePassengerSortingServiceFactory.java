/*
 * Obtains a PassengerSortingService from the module's no-argument providePassengerSortingService
 * on each get(), with no dependencies and no caching.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.data.services.passengers.PassengerSortingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePassengerSortingServiceFactory
    implements Factory<PassengerSortingService> {
  private final AppModule module;

  public AppModule_ProvidePassengerSortingServiceFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvidePassengerSortingServiceFactory create(AppModule module) {
    return new AppModule_ProvidePassengerSortingServiceFactory(module);
  }

  /**
   * checkNotNull makes a null result from the module fail with a NullPointerException. get() goes
   * through this same static path, so both behave identically.
   */
  public static PassengerSortingService providePassengerSortingService(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.providePassengerSortingService());
  }

  @Override
  public PassengerSortingService get() {
    return providePassengerSortingService(module);
  }
}
