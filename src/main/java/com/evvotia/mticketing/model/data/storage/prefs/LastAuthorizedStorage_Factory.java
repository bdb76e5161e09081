/*
 * Injection factory for LastAuthorizedStorage that defers obtaining its Context until get() and
 * builds a new object per request through newInstance.
 */
package com.evvotia.mticketing.model.data.storage.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastAuthorizedStorage_Factory implements Factory<LastAuthorizedStorage> {
  private final Provider<Context> contextProvider;

  public LastAuthorizedStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LastAuthorizedStorage get() {
    return newInstance(contextProvider.get());
  }

  public static LastAuthorizedStorage_Factory create(Provider<Context> contextProvider) {
    return new LastAuthorizedStorage_Factory(contextProvider);
  }

  public static LastAuthorizedStorage newInstance(Context context) {
    // Usable without any provider, for callers that already hold a Context.
    return new LastAuthorizedStorage(context);
  }
}
