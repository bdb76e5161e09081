/*
 * Produces an ApiRequestHandler by calling the module's no-argument provideApiRequestHandler on
 * every get(), with no dependencies to resolve and no caching.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.model.common.ApiRequestHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApiRequestHandlerFactory implements Factory<ApiRequestHandler> {
  private final AppModule module;

  public AppModule_ProvideApiRequestHandlerFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideApiRequestHandlerFactory create(AppModule module) {
    return new AppModule_ProvideApiRequestHandlerFactory(module);
  }

  /**
   * checkNotNull turns a null from the module into a NullPointerException, so callers of get()
   * never receive null.
   */
  public static ApiRequestHandler provideApiRequestHandler(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideApiRequestHandler());
  }

  @Override
  public ApiRequestHandler get() {
    return provideApiRequestHandler(module);
  }
}
