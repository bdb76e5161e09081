/*
 * Dagger factory that builds an AndroidResourceManager from the Context supplied by its provider.
 */
package com.evvotia.mticketing.view.mvp.common;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidResourceManager_Factory implements Factory<AndroidResourceManager> {
  private final Provider<Context> contextProvider;

  public AndroidResourceManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidResourceManager get() {
    // The Context is fetched from the provider on every call, and a new manager is built each
    // time; nothing is cached here.
    return newInstance(contextProvider.get());
  }

  public static AndroidResourceManager_Factory create(Provider<Context> contextProvider) {
    return new AndroidResourceManager_Factory(contextProvider);
  }

  /**
   * Lets callers that already hold a Context build the manager without a provider.
   */
  public static AndroidResourceManager newInstance(Context context) {
    return new AndroidResourceManager(context);
  }
}
