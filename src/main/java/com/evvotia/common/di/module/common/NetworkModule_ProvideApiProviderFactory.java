/*
 * Produces the ApiProvider from NetworkModule.provideApiProvider using an IConfig and an
 * OkHttpClient.Builder taken from two providers. get reads both providers on each call and passes
 * them to the static method, which invokes the module and refuses a null result with a
 * NullPointerException.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evvotia.common.data.IConfig;
import com.evvotia.common.model.common.ApiProvider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideApiProviderFactory implements Factory {
  private final NetworkModule module;

  private final Provider configProvider;

  private final Provider clientProvider;

  private NetworkModule_ProvideApiProviderFactory(NetworkModule module,
      Provider configProvider,
      Provider clientProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public ApiProvider get() {
    // The client arrives as an OkHttpClient.Builder, not a built client, so the module receives it
    // still unbuilt.
    return provideApiProvider(module, (IConfig) configProvider.get(), (OkHttpClient.Builder) clientProvider.get());
  }

  public static NetworkModule_ProvideApiProviderFactory create(NetworkModule module,
      Provider configProvider,
      Provider clientProvider) {
    return new NetworkModule_ProvideApiProviderFactory(module, configProvider, clientProvider);
  }

  public static ApiProvider provideApiProvider(NetworkModule instance, IConfig config,
      OkHttpClient.Builder client) {
    return (ApiProvider) Preconditions.checkNotNullFromProvides(instance.provideApiProvider(config, client));
  }
}
