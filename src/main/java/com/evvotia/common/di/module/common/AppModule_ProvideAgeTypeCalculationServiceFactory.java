/*
 * Provides an AgeTypeCalculationService for injection by delegating every get to the module's
 * no-argument provides method and rejecting a null result.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evvotia.common.data.services.common.to50.AgeTypeCalculationService;

public final class AppModule_ProvideAgeTypeCalculationServiceFactory implements Factory {
  private final AppModule module;

  private AppModule_ProvideAgeTypeCalculationServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AgeTypeCalculationService get() {
    return provideAgeTypeCalculationService(module);
  }

  /**
   * Only stores the module; the service is not built until get or the static method runs.
   */
  public static AppModule_ProvideAgeTypeCalculationServiceFactory create(AppModule module) {
    return new AppModule_ProvideAgeTypeCalculationServiceFactory(module);
  }

  /**
   * Proxies {@link AppModule#provideAgeTypeCalculationService()}.
   */
  public static AgeTypeCalculationService provideAgeTypeCalculationService(AppModule instance) {
    // checkNotNullFromProvides throws NullPointerException on a null service, so consumers never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideAgeTypeCalculationService());
  }
}
