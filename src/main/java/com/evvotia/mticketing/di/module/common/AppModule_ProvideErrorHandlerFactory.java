/*
 * Creates an ErrorHandler by giving the module a ResourceManager. get() resolves the
 * ResourceManager from its provider each time and then calls the static provideErrorHandler. That
 * method delegates to the module and throws NullPointerException on a null result; this factory
 * keeps no handler.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.model.common.ErrorHandler;
import com.evvotia.mticketing.view.mvp.common.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideErrorHandlerFactory implements Factory<ErrorHandler> {
  private final AppModule module;

  private final Provider<ResourceManager> resourceManagerProvider;

  public AppModule_ProvideErrorHandlerFactory(
      AppModule module, Provider<ResourceManager> resourceManagerProvider) {
    this.module = module;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  public static AppModule_ProvideErrorHandlerFactory create(
      AppModule module, Provider<ResourceManager> resourceManagerProvider) {
    return new AppModule_ProvideErrorHandlerFactory(module, resourceManagerProvider);
  }

  /**
   * Lets callers supply a ResourceManager directly instead of going through the stored provider.
   */
  public static ErrorHandler provideErrorHandler(
      AppModule instance, ResourceManager resourceManager) {
    return Preconditions.checkNotNull(
        instance.provideErrorHandler(resourceManager));
  }

  @Override
  public ErrorHandler get() {
    return provideErrorHandler(module, resourceManagerProvider.get());
  }
}
