/*
 * Dagger Factory for AndroidResourceManager: create wraps a Provider, and each get call reads a
 * Context from it and builds a new manager through newInstance.
 */
package com.evvotia.common.mvp.common;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

@SuppressWarnings("all")
public final class AndroidResourceManager_Factory implements Factory {
  private final Provider contextProvider;

  private AndroidResourceManager_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidResourceManager get() {
    // The Provider is raw, so its value is cast to Context; any other type throws
    // ClassCastException here.
    return newInstance((Context) contextProvider.get());
  }

  public static AndroidResourceManager_Factory create(Provider contextProvider) {
    return new AndroidResourceManager_Factory(contextProvider);
  }

  public static AndroidResourceManager newInstance(Context context) {
    return new AndroidResourceManager(context);
  }
}
