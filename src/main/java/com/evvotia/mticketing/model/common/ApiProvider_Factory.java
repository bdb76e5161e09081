/*
 * Dagger factory that builds an ApiProvider from a config and an OkHttpClient builder taken from
 * two injected providers.
 */
package com.evvotia.mticketing.model.common;

import com.evvotia.mticketing.data.IConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiProvider_Factory implements Factory<ApiProvider> {
  private final Provider<IConfig> configProvider;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public ApiProvider_Factory(Provider<IConfig> configProvider,
      Provider<OkHttpClient.Builder> builderProvider) {
    this.configProvider = configProvider;
    this.builderProvider = builderProvider;
  }

  public static ApiProvider_Factory create(Provider<IConfig> configProvider,
      Provider<OkHttpClient.Builder> builderProvider) {
    return new ApiProvider_Factory(configProvider, builderProvider);
  }

  public static ApiProvider newInstance(IConfig config, OkHttpClient.Builder builder) {
    return new ApiProvider(config, builder);
  }

  @Override
  public ApiProvider get() {
    // Each call asks both providers again and constructs a new ApiProvider; this class caches
    // nothing, so any reuse depends on the providers or an outer scope.
    return newInstance(configProvider.get(), builderProvider.get());
  }
}
