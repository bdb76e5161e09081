package com.evvotia.mticketing.di.module.common;

import android.content.Context;

import fc.c_2;
import fc.e_2;

import nc.a_2;

import okhttp3.Cache;

public final class NetworkModule_ProvideOkHttpCacheFactory implements c_2<Cache> {
  private final NetworkModule module;

  private final a_2<Context> contextProvider;

  public NetworkModule_ProvideOkHttpCacheFactory(
      NetworkModule module, a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    // A Context is requested and the module's provideOkHttpCache is called on every get(); this
    // class keeps no Cache.
    return provideOkHttpCache(module, contextProvider.get());
  }

  public static NetworkModule_ProvideOkHttpCacheFactory create(
      NetworkModule module, a_2<Context> contextProvider) {
    return new NetworkModule_ProvideOkHttpCacheFactory(module, contextProvider);
  }

  /**
   * Usable without a factory instance when a Context is already at hand.
   */
  public static Cache provideOkHttpCache(NetworkModule instance, Context context) {
    return e_2.e(instance.provideOkHttpCache(context));
  }
}
