/*
 * Builds BusStandProvider from a config, either directly through newInstance or through a factory
 * that wraps a config provider.
 */
package com.evvotia.common.model.common;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.evvotia.common.data.IConfig;

public final class BusStandProvider_Factory implements Factory<BusStandProvider> {
  private final Provider configProvider;

  private BusStandProvider_Factory(Provider configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public BusStandProvider get() {
    // Fetches the config again on each call and casts it to IConfig, so each result is a new
    // instance.
    return newInstance((IConfig) configProvider.get());
  }

  public static BusStandProvider_Factory create(Provider configProvider) {
    return new BusStandProvider_Factory(configProvider);
  }

  public static BusStandProvider newInstance(IConfig config) {
    return new BusStandProvider(config);
  }
}
