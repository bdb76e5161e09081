/*
 * Returns the module's PassengersValidationService through its no-argument
 * providePassengersValidationService on each get(), with no dependencies and no stored instance.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.data.services.passengers.to50.PassengersValidationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePassengersValidationServiceFactory
    implements Factory<PassengersValidationService> {
  private final AppModule module;

  public AppModule_ProvidePassengersValidationServiceFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvidePassengersValidationServiceFactory create(AppModule module) {
    return new AppModule_ProvidePassengersValidationServiceFactory(module);
  }

  /**
   * Wraps the module call in checkNotNull, so a null from the module fails at injection with a
   * NullPointerException instead of reaching the caller.
   */
  public static PassengersValidationService providePassengersValidationService(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.providePassengersValidationService());
  }

  @Override
  public PassengersValidationService get() {
    return providePassengersValidationService(module);
  }
}
