package com.evvotia.mticketing.di.module.common;

import fc.c_2;
import fc.e_2;

import nc.a_2;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * Provides the builder rather than a client, so each consumer can still add settings before
 * calling build().
 */
public final class NetworkModule_ProvideOkHttpClientFactory implements c_2<OkHttpClient.Builder> {
  private final NetworkModule module;

  private final a_2<Cache> cacheProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      NetworkModule module, a_2<Cache> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // The Cache is resolved before the module method runs.
    return provideOkHttpClient(module, cacheProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      NetworkModule module, a_2<Cache> cacheProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, cacheProvider);
  }

  public static OkHttpClient.Builder provideOkHttpClient(NetworkModule instance, Cache cache) {
    return e_2.e(instance.provideOkHttpClient(cache));
  }
}
