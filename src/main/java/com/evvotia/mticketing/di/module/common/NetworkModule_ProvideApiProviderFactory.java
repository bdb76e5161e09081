package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.data.IConfig;
import com.evvotia.mticketing.model.common.ApiProvider;

import fc.c_2;
import fc.e_2;

import nc.a_2;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideApiProviderFactory implements c_2<ApiProvider> {
  private final NetworkModule module;

  private final a_2<IConfig> configProvider;

  /**
   * Holds an OkHttpClient.Builder rather than a built client, so the client only comes into being
   * where the builder is consumed.
   */
  private final a_2<OkHttpClient.Builder> clientProvider;

  public NetworkModule_ProvideApiProviderFactory(
      NetworkModule module,
      a_2<IConfig> configProvider,
      a_2<OkHttpClient.Builder> clientProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public ApiProvider get() {
    // Config is resolved before the builder, and both are fetched again on every call.
    return provideApiProvider(module, configProvider.get(), clientProvider.get());
  }

  public static NetworkModule_ProvideApiProviderFactory create(
      NetworkModule module,
      a_2<IConfig> configProvider,
      a_2<OkHttpClient.Builder> clientProvider) {
    return new NetworkModule_ProvideApiProviderFactory(module, configProvider, clientProvider);
  }

  public static ApiProvider provideApiProvider(
      NetworkModule instance, IConfig config, OkHttpClient.Builder client) {
    return e_2.e(instance.provideApiProvider(config, client));
  }
}
