/*
 * Yields an EmailValidationService from the module's no-argument provideEmailValidationService,
 * with nothing to resolve beforehand and nothing stored between calls.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.model.interactor.common.EmailValidationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideEmailValidationServiceFactory
    implements Factory<EmailValidationService> {
  private final AppModule module;

  public AppModule_ProvideEmailValidationServiceFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideEmailValidationServiceFactory create(AppModule module) {
    return new AppModule_ProvideEmailValidationServiceFactory(module);
  }

  /**
   * Guards the module's result with checkNotNull, so a null return surfaces as a
   * NullPointerException at injection time.
   */
  public static EmailValidationService provideEmailValidationService(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideEmailValidationService());
  }

  @Override
  public EmailValidationService get() {
    return provideEmailValidationService(module);
  }
}
