/*
 * Dagger factory for AppSchedulersProvider, which needs no dependencies.
 */
package com.evvotia.mticketing.model.common;

import dagger.internal.Factory;

public final class AppSchedulersProvider_Factory implements Factory<AppSchedulersProvider> {
  @Override
  public AppSchedulersProvider get() {
    return newInstance();
  }

  /**
   * All callers share one factory, created when InstanceHolder is first loaded, though get still
   * builds a new AppSchedulersProvider each call.
   */
  public static AppSchedulersProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppSchedulersProvider newInstance() {
    return new AppSchedulersProvider();
  }

  public static final class InstanceHolder {
    private static final AppSchedulersProvider_Factory INSTANCE = new AppSchedulersProvider_Factory();

    private InstanceHolder() {
    }
  }
}
