/*
 * Dagger factory that builds an ErrorHandler around the ResourceManager supplied by its provider.
 */
package com.evvotia.mticketing.model.common;

import com.evvotia.mticketing.view.mvp.common.ResourceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorHandler_Factory implements Factory<ErrorHandler> {
  private final Provider<ResourceManager> resourceManagerProvider;

  public ErrorHandler_Factory(Provider<ResourceManager> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  public static ErrorHandler_Factory create(Provider<ResourceManager> resourceManagerProvider) {
    return new ErrorHandler_Factory(resourceManagerProvider);
  }

  /**
   * Builds directly from an existing ResourceManager, bypassing the provider; get delegates here.
   */
  public static ErrorHandler newInstance(ResourceManager resourceManager) {
    return new ErrorHandler(resourceManager);
  }

  @Override
  public ErrorHandler get() {
    // The provider is asked once per call, and each call yields a separate ErrorHandler.
    return newInstance(resourceManagerProvider.get());
  }
}
