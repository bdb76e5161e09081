/*
 * Builds an ApiProvider from an IConfig and an OkHttpClient.Builder by delegating to
 * NetworkModule.provideApiProvider. get() resolves both Providers on each call, and the static
 * methods offer the same path without a factory instance.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.data.IConfig;
import com.evvotia.mticketing.model.common.ApiProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideApiProviderFactory implements Factory<ApiProvider> {
  private final NetworkModule module;

  private final Provider<IConfig> configProvider;

  /**
   * Holds a Provider of a builder rather than of a built client, so the module receives the
   * OkHttpClient.Builder itself, not a finished OkHttpClient.
   */
  private final Provider<OkHttpClient.Builder> clientProvider;

  public NetworkModule_ProvideApiProviderFactory(
      NetworkModule module,
      Provider<IConfig> configProvider,
      Provider<OkHttpClient.Builder> clientProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public ApiProvider get() {
    return provideApiProvider(module, configProvider.get(), clientProvider.get());
  }

  public static NetworkModule_ProvideApiProviderFactory create(
      NetworkModule module,
      Provider<IConfig> configProvider,
      Provider<OkHttpClient.Builder> clientProvider) {
    return new NetworkModule_ProvideApiProviderFactory(module, configProvider, clientProvider);
  }

  public static ApiProvider provideApiProvider(
      NetworkModule instance, IConfig config, OkHttpClient.Builder client) {
    // A null return from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideApiProvider(config, client));
  }
}
