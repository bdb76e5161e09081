/*
 * Delivers LastSyncPassengerStorage instances: the factory holds a Context provider, and get()
 * resolves it and hands the result to newInstance, which calls the constructor.
 */
package com.evvotia.mticketing.model.data.storage.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastSyncPassengerStorage_Factory implements Factory<LastSyncPassengerStorage> {
  private final Provider<Context> contextProvider;

  public LastSyncPassengerStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LastSyncPassengerStorage get() {
    // A new object comes back from every call, so any sharing of one instance has to be arranged
    // by whatever wraps this factory.
    return newInstance(contextProvider.get());
  }

  public static LastSyncPassengerStorage_Factory create(Provider<Context> contextProvider) {
    return new LastSyncPassengerStorage_Factory(contextProvider);
  }

  public static LastSyncPassengerStorage newInstance(Context context) {
    return new LastSyncPassengerStorage(context);
  }
}
