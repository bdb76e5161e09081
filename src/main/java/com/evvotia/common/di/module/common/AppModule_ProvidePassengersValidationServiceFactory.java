/*
 * Adapts AppModule.providePassengersValidationService, which has no parameters, to the Dagger
 * Factory contract so get() yields the validation service.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evvotia.common.data.services.passengers.to50.PassengersValidationService;

public final class AppModule_ProvidePassengersValidationServiceFactory implements Factory<PassengersValidationService> {
  private final AppModule module;

  private AppModule_ProvidePassengersValidationServiceFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvidePassengersValidationServiceFactory create(AppModule module) {
    return new AppModule_ProvidePassengersValidationServiceFactory(module);
  }

  public static PassengersValidationService providePassengersValidationService(AppModule instance) {
    // Throws a NullPointerException if the module produces null, so no caller receives a missing
    // service.
    return Preconditions.checkNotNullFromProvides(instance.providePassengersValidationService());
  }

  @Override
  public PassengersValidationService get() {
    return providePassengersValidationService(module);
  }
}
