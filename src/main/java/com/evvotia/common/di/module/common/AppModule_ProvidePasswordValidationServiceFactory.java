/*
 * Exposes AppModule.providePasswordValidationService, a binding with no inputs, as a Dagger
 * Factory whose get() delegates to the static helper.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evvotia.common.model.interactor.common.PasswordValidationService;

public final class AppModule_ProvidePasswordValidationServiceFactory implements Factory<PasswordValidationService> {
  private final AppModule module;

  private AppModule_ProvidePasswordValidationServiceFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvidePasswordValidationServiceFactory create(AppModule module) {
    return new AppModule_ProvidePasswordValidationServiceFactory(module);
  }

  public static PasswordValidationService providePasswordValidationService(AppModule instance) {
    // The module result must be non-null, otherwise checkNotNullFromProvides throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePasswordValidationService());
  }

  @Override
  public PasswordValidationService get() {
    return providePasswordValidationService(module);
  }
}
