/*
 * Supplies an MTLogger that the module builds around an ErrorHandler. get() first obtains the
 * ErrorHandler from its provider, so building a logger also triggers whatever creation that
 * provider performs. It then hands the handler to the static provideLogger, which forwards to the
 * module and rejects null.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.model.common.ErrorHandler;
import com.evvotia.mticketing.view.mvp.common.MTLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLoggerFactory implements Factory<MTLogger> {
  private final AppModule module;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public AppModule_ProvideLoggerFactory(
      AppModule module, Provider<ErrorHandler> errorHandlerProvider) {
    this.module = module;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static AppModule_ProvideLoggerFactory create(
      AppModule module, Provider<ErrorHandler> errorHandlerProvider) {
    return new AppModule_ProvideLoggerFactory(module, errorHandlerProvider);
  }

  /**
   * Direct entry for callers that already hold an ErrorHandler.
   */
  public static MTLogger provideLogger(AppModule instance, ErrorHandler errorHandler) {
    return Preconditions.checkNotNull(
        instance.provideLogger(errorHandler));
  }

  @Override
  public MTLogger get() {
    return provideLogger(module, errorHandlerProvider.get());
  }
}
