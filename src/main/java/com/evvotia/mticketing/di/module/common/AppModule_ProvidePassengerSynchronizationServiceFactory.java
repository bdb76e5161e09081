/*
 * Gets a PassengerSynchronizationService from the module's no-argument
 * providePassengerSynchronizationService each time get() runs, resolving nothing first and storing
 * nothing afterwards.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.model.interactor.passenger.PassengerSynchronizationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePassengerSynchronizationServiceFactory
    implements Factory<PassengerSynchronizationService> {
  private final AppModule module;

  public AppModule_ProvidePassengerSynchronizationServiceFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvidePassengerSynchronizationServiceFactory create(AppModule module) {
    return new AppModule_ProvidePassengerSynchronizationServiceFactory(module);
  }

  /**
   * Shared by get() and by any caller holding a module; both see a NullPointerException rather
   * than null when the module returns nothing.
   */
  public static PassengerSynchronizationService providePassengerSynchronizationService(
      AppModule instance) {
    return Preconditions.checkNotNull(
        instance.providePassengerSynchronizationService());
  }

  @Override
  public PassengerSynchronizationService get() {
    return providePassengerSynchronizationService(module);
  }
}
