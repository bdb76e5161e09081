/*
 * Provides the MTLogger by calling AppModule.provideLogger with an ErrorHandler taken from its
 * provider at the moment get() runs.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evvotia.common.model.common.ErrorHandler;
import com.evvotia.common.mvp.common.MTLogger;

public final class AppModule_ProvideLoggerFactory implements Factory<MTLogger> {
  private final AppModule module;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private AppModule_ProvideLoggerFactory(
      AppModule module, Provider<ErrorHandler> errorHandlerProvider) {
    this.module = module;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static AppModule_ProvideLoggerFactory create(
      AppModule module, Provider<ErrorHandler> errorHandlerProvider) {
    return new AppModule_ProvideLoggerFactory(module, errorHandlerProvider);
  }

  public static MTLogger provideLogger(AppModule instance, ErrorHandler errorHandler) {
    // A null logger from the module triggers a NullPointerException here instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideLogger(errorHandler));
  }

  @Override
  public MTLogger get() {
    // Each call resolves the ErrorHandler provider afresh and builds through the module again,
    // since no instance is kept here.
    return provideLogger(module, errorHandlerProvider.get());
  }
}
