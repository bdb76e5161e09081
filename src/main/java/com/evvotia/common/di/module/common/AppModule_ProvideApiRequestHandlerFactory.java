/*
 * Wraps AppModule.provideApiRequestHandler, which takes no dependencies, as a Dagger Factory, and
 * get() forwards to the static helper with the stored module.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evvotia.common.model.common.ApiRequestHandler;

public final class AppModule_ProvideApiRequestHandlerFactory implements Factory<ApiRequestHandler> {
  private final AppModule module;

  private AppModule_ProvideApiRequestHandlerFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideApiRequestHandlerFactory create(AppModule module) {
    return new AppModule_ProvideApiRequestHandlerFactory(module);
  }

  public static ApiRequestHandler provideApiRequestHandler(AppModule instance) {
    // A null from the module method fails here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideApiRequestHandler());
  }

  @Override
  public ApiRequestHandler get() {
    return provideApiRequestHandler(module);
  }
}
