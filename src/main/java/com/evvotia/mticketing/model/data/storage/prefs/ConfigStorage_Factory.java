/*
 * Produces ConfigStorage instances for dependency injection by pairing a held Context provider
 * with the ConfigStorage constructor.
 */
package com.evvotia.mticketing.model.data.storage.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigStorage_Factory implements Factory<ConfigStorage> {
  private final Provider<Context> contextProvider;

  public ConfigStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfigStorage get() {
    // The Context is read from the provider at call time, and a fresh ConfigStorage is returned on
    // every call.
    return newInstance(contextProvider.get());
  }

  public static ConfigStorage_Factory create(Provider<Context> contextProvider) {
    return new ConfigStorage_Factory(contextProvider);
  }

  public static ConfigStorage newInstance(Context context) {
    // Constructs directly from a Context the caller already holds, skipping the provider.
    return new ConfigStorage(context);
  }
}
