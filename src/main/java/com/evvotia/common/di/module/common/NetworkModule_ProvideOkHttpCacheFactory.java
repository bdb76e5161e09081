package com.evvotia.common.di.module.common;

import U5.c_2;
import U5.e_2;
import U5.f_2;

import android.content.Context;

import okhttp3.Cache;

/**
 * The Context cast is not checked when the provider is wired; a provider that yields a non-Context
 * throws ClassCastException on get().
 */
public final class NetworkModule_ProvideOkHttpCacheFactory implements c_2 {
  private final NetworkModule module;

  private final f_2 contextProvider;

  private NetworkModule_ProvideOkHttpCacheFactory(NetworkModule module,
      f_2 contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    return provideOkHttpCache(module, (Context) contextProvider.get());
  }

  public static NetworkModule_ProvideOkHttpCacheFactory create(NetworkModule module,
      f_2 contextProvider) {
    return new NetworkModule_ProvideOkHttpCacheFactory(module, contextProvider);
  }

  public static Cache provideOkHttpCache(NetworkModule instance, Context context) {
    return (Cache) e_2.e(instance.provideOkHttpCache(context));
  }
}
