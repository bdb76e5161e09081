package com.evvotia.mticketing.view.mvp.common;

import android.content.Context;

import fc.c_2;

import nc.a_2;

/**
 * Builds a new AndroidResourceManager on every get(), and nothing is cached.
 */
public final class AndroidResourceManager_Factory implements c_2<AndroidResourceManager> {
  private final a_2<Context> contextProvider;

  public AndroidResourceManager_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidResourceManager get() {
    return newInstance(contextProvider.get());
  }

  public static AndroidResourceManager_Factory create(a_2<Context> contextProvider) {
    return new AndroidResourceManager_Factory(contextProvider);
  }

  /**
   * Builds an instance straight from a given context, bypassing the provider.
   */
  public static AndroidResourceManager newInstance(Context context) {
    return new AndroidResourceManager(context);
  }
}
