/*
 * Dagger factory that builds a BusStandProvider from the IConfig its provider supplies.
 */
package com.evvotia.mticketing.model.common;

import com.evvotia.mticketing.data.IConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusStandProvider_Factory implements Factory<BusStandProvider> {
  private final Provider<IConfig> configProvider;

  public BusStandProvider_Factory(Provider<IConfig> configProvider) {
    this.configProvider = configProvider;
  }

  public static BusStandProvider_Factory create(Provider<IConfig> configProvider) {
    return new BusStandProvider_Factory(configProvider);
  }

  /**
   * Direct construction path without a provider.
   */
  public static BusStandProvider newInstance(IConfig config) {
    return new BusStandProvider(config);
  }

  @Override
  public BusStandProvider get() {
    // Fetches the config from the provider on every call and returns a new BusStandProvider each
    // time.
    return newInstance(configProvider.get());
  }
}
