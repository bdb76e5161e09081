/*
 * Adapts AppModule.provideEmailValidationService, which needs no arguments, to the Dagger Factory
 * interface. get() delegates through the static helper.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evvotia.common.model.interactor.common.EmailValidationService;

public final class AppModule_ProvideEmailValidationServiceFactory implements Factory<EmailValidationService> {
  private final AppModule module;

  private AppModule_ProvideEmailValidationServiceFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideEmailValidationServiceFactory create(AppModule module) {
    return new AppModule_ProvideEmailValidationServiceFactory(module);
  }

  public static EmailValidationService provideEmailValidationService(AppModule instance) {
    // Throws a NullPointerException if the module returns null, so dependents never receive a
    // missing validator.
    return Preconditions.checkNotNullFromProvides(instance.provideEmailValidationService());
  }

  @Override
  public EmailValidationService get() {
    return provideEmailValidationService(module);
  }
}
