package com.evvotia.common.di.module.common;

import U5.c_2;
import U5.e_2;
import U5.f_2;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements c_2 {
  private final NetworkModule module;

  private final f_2 cacheProvider;

  private NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      f_2 cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  /**
   * Returns a Builder, so a consumer can still add settings before building; the Cache is fetched
   * from cacheProvider on every call.
   */
  @Override
  public OkHttpClient.Builder get() {
    return provideOkHttpClient(module, (Cache) cacheProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      f_2 cacheProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, cacheProvider);
  }

  public static OkHttpClient.Builder provideOkHttpClient(NetworkModule instance, Cache cache) {
    return (OkHttpClient.Builder) e_2.e(instance.provideOkHttpClient(cache));
  }
}
