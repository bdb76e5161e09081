/*
 * Supplies an OkHttpClient.Builder, not a finished client, by passing a Cache from its Provider to
 * NetworkModule.provideOkHttpClient. The Builder is the type the ApiProvider factory takes as its
 * client input.
 */
package com.evvotia.mticketing.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient.Builder> {
  private final NetworkModule module;

  private final Provider<Cache> cacheProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      NetworkModule module, Provider<Cache> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // The Cache Provider is resolved before the module runs, and this happens again on every call.
    return provideOkHttpClient(module, cacheProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      NetworkModule module, Provider<Cache> cacheProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, cacheProvider);
  }

  public static OkHttpClient.Builder provideOkHttpClient(NetworkModule instance, Cache cache) {
    // A null Builder from the module is rejected here with a NullPointerException, so a consumer
    // never receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(cache));
  }
}
