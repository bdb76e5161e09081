/*
 * Builds ErrorHandler from a ResourceManager, either directly through newInstance or through a
 * factory that holds a provider for it.
 */
package com.evvotia.common.model.common;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.evvotia.common.mvp.common.ResourceManager;

public final class ErrorHandler_Factory implements Factory<ErrorHandler> {
  private final Provider resourceManagerProvider;

  private ErrorHandler_Factory(Provider resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public ErrorHandler get() {
    // Each call asks the provider again and returns a new ErrorHandler; a value that is not a
    // ResourceManager throws ClassCastException here.
    return newInstance((ResourceManager) resourceManagerProvider.get());
  }

  public static ErrorHandler_Factory create(Provider resourceManagerProvider) {
    return new ErrorHandler_Factory(resourceManagerProvider);
  }

  public static ErrorHandler newInstance(ResourceManager resourceManager) {
    return new ErrorHandler(resourceManager);
  }
}
