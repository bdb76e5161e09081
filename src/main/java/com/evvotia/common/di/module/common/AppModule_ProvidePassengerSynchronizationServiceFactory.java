/*
 * Wraps AppModule.providePassengerSynchronizationService, which takes no dependencies, in a Dagger
 * Factory so it can be injected like any other binding.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evvotia.common.model.interactor.passenger.PassengerSynchronizationService;

public final class AppModule_ProvidePassengerSynchronizationServiceFactory implements Factory<PassengerSynchronizationService> {
  private final AppModule module;

  private AppModule_ProvidePassengerSynchronizationServiceFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvidePassengerSynchronizationServiceFactory create(AppModule module) {
    return new AppModule_ProvidePassengerSynchronizationServiceFactory(module);
  }

  public static PassengerSynchronizationService providePassengerSynchronizationService(AppModule instance) {
    // checkNotNullFromProvides turns a null module result into an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePassengerSynchronizationService());
  }

  @Override
  public PassengerSynchronizationService get() {
    // No instance is held, so every get() calls the module method once more.
    return providePassengerSynchronizationService(module);
  }
}
