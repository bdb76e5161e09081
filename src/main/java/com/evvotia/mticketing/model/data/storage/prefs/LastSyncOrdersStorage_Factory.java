/*
 * Builds LastSyncOrdersStorage objects for injection, fetching the Context from its provider each
 * time an instance is asked for.
 */
package com.evvotia.mticketing.model.data.storage.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastSyncOrdersStorage_Factory implements Factory<LastSyncOrdersStorage> {
  private final Provider<Context> contextProvider;

  public LastSyncOrdersStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LastSyncOrdersStorage get() {
    return newInstance(contextProvider.get());
  }

  public static LastSyncOrdersStorage_Factory create(Provider<Context> contextProvider) {
    // Equivalent to the public constructor: both just store the provider without resolving it.
    return new LastSyncOrdersStorage_Factory(contextProvider);
  }

  public static LastSyncOrdersStorage newInstance(Context context) {
    return new LastSyncOrdersStorage(context);
  }
}
