/*
 * Creates UfsUuidStorage objects from a Context obtained lazily through a stored provider.
 */
package com.evvotia.mticketing.model.data.storage.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UfsUuidStorage_Factory implements Factory<UfsUuidStorage> {
  private final Provider<Context> contextProvider;

  public UfsUuidStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UfsUuidStorage get() {
    // Resolves the provider on each call and constructs a new UfsUuidStorage, with nothing kept
    // between calls.
    return newInstance(contextProvider.get());
  }

  public static UfsUuidStorage_Factory create(Provider<Context> contextProvider) {
    return new UfsUuidStorage_Factory(contextProvider);
  }

  public static UfsUuidStorage newInstance(Context context) {
    return new UfsUuidStorage(context);
  }
}
