package com.evvotia.common.di.module.common;

import U5.c_2;
import U5.e_2;
import U5.f_2;

import com.evvotia.common.data.IConfig;
import com.evvotia.common.model.common.ApiProvider;

import okhttp3.OkHttpClient;

/**
 * The client dependency is an OkHttpClient.Builder, not a built client, so the module method
 * receives a builder.
 */
public final class NetworkModule_ProvideApiProviderFactory implements c_2 {
  private final NetworkModule module;

  private final f_2 configProvider;

  private final f_2 clientProvider;

  private NetworkModule_ProvideApiProviderFactory(NetworkModule module,
      f_2 configProvider,
      f_2 clientProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public ApiProvider get() {
    return provideApiProvider(module, (IConfig) configProvider.get(), (OkHttpClient.Builder) clientProvider.get());
  }

  /**
   * configProvider and clientProvider share one type; swapping them compiles but then throws
   * ClassCastException in get().
   */
  public static NetworkModule_ProvideApiProviderFactory create(NetworkModule module,
      f_2 configProvider,
      f_2 clientProvider) {
    return new NetworkModule_ProvideApiProviderFactory(module, configProvider, clientProvider);
  }

  public static ApiProvider provideApiProvider(NetworkModule instance, IConfig config,
      OkHttpClient.Builder client) {
    return (ApiProvider) e_2.e(instance.provideApiProvider(config, client));
  }
}
