/*
 * Provides the ErrorHandler by feeding a ResourceManager, obtained lazily from its provider, into
 * AppModule.provideErrorHandler whenever get() is called.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evvotia.common.model.common.ErrorHandler;
import com.evvotia.common.mvp.common.ResourceManager;

public final class AppModule_ProvideErrorHandlerFactory implements Factory<ErrorHandler> {
  private final AppModule module;

  private final Provider<ResourceManager> resourceManagerProvider;

  private AppModule_ProvideErrorHandlerFactory(
      AppModule module, Provider<ResourceManager> resourceManagerProvider) {
    this.module = module;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  public static AppModule_ProvideErrorHandlerFactory create(
      AppModule module, Provider<ResourceManager> resourceManagerProvider) {
    return new AppModule_ProvideErrorHandlerFactory(module, resourceManagerProvider);
  }

  public static ErrorHandler provideErrorHandler(AppModule instance, ResourceManager resourceManager) {
    // The static form takes an already resolved ResourceManager and still enforces that the module
    // returns non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorHandler(resourceManager));
  }

  @Override
  public ErrorHandler get() {
    // The ResourceManager is requested only at this point, so building the factory never forces a
    // ResourceManager to exist.
    return provideErrorHandler(module, resourceManagerProvider.get());
  }
}
