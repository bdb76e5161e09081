/*
 * Yields a PasswordValidationService by calling the module's no-argument
 * providePasswordValidationService whenever get() runs, holding no instance between calls.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.model.interactor.common.PasswordValidationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePasswordValidationServiceFactory
    implements Factory<PasswordValidationService> {
  private final AppModule module;

  public AppModule_ProvidePasswordValidationServiceFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvidePasswordValidationServiceFactory create(AppModule module) {
    return new AppModule_ProvidePasswordValidationServiceFactory(module);
  }

  /**
   * checkNotNull turns a null from the module into a NullPointerException, so get() never returns
   * null.
   */
  public static PasswordValidationService providePasswordValidationService(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.providePasswordValidationService());
  }

  @Override
  public PasswordValidationService get() {
    return providePasswordValidationService(module);
  }
}
