/*
 * Supplies an OkHttpClient.Builder from NetworkModule.provideOkHttpClient, giving it the Cache
 * from cacheProvider. get resolves a cache and calls the module on each call, and the static
 * method throws a NullPointerException instead of returning null.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory {
  private final NetworkModule module;

  private final Provider cacheProvider;

  private NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    return provideOkHttpClient(module, (Cache) cacheProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider cacheProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, cacheProvider);
  }

  public static OkHttpClient.Builder provideOkHttpClient(NetworkModule instance, Cache cache) {
    return (OkHttpClient.Builder) Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(cache));
  }
}
