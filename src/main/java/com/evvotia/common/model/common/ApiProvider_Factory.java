/*
 * Builds ApiProvider from a config and an OkHttp client builder, either directly through
 * newInstance or later through a factory that holds a provider for each.
 */
package com.evvotia.common.model.common;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.evvotia.common.data.IConfig;

import okhttp3.OkHttpClient;

public final class ApiProvider_Factory implements Factory<ApiProvider> {
  private final Provider configProvider;

  private final Provider builderProvider;

  private ApiProvider_Factory(Provider configProvider,
      Provider builderProvider) {
    this.configProvider = configProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public ApiProvider get() {
    // Each call asks both providers again and makes a new ApiProvider; a provider that supplies
    // the wrong type fails here with ClassCastException.
    return newInstance((IConfig) configProvider.get(), (OkHttpClient.Builder) builderProvider.get());
  }

  public static ApiProvider_Factory create(Provider configProvider, Provider builderProvider) {
    return new ApiProvider_Factory(configProvider, builderProvider);
  }

  public static ApiProvider newInstance(IConfig config, OkHttpClient.Builder builder) {
    return new ApiProvider(config, builder);
  }
}
