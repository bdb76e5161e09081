/*
 * Makes AppSchedulersProvider instances, which need no arguments; create hands back one shared
 * factory, while each get builds a new provider.
 */
package com.evvotia.common.model.common;

import dagger.internal.Factory;

public final class AppSchedulersProvider_Factory implements Factory<AppSchedulersProvider> {
  @Override
  public AppSchedulersProvider get() {
    return newInstance();
  }

  public static AppSchedulersProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppSchedulersProvider newInstance() {
    return new AppSchedulersProvider();
  }

  /**
   * The shared factory is built on first access to this holder class.
   */
  public static final class InstanceHolder {
    static final AppSchedulersProvider_Factory INSTANCE = new AppSchedulersProvider_Factory();

    private InstanceHolder() {}
  }
}
