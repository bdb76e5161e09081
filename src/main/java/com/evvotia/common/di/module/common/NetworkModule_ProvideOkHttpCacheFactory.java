/*
 * Supplies the OkHttp Cache from NetworkModule.provideOkHttpCache given a Context from
 * contextProvider; get resolves the context on each call and the static method rejects a null
 * cache with a NullPointerException.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import okhttp3.Cache;

public final class NetworkModule_ProvideOkHttpCacheFactory implements Factory {
  private final NetworkModule module;

  private final Provider contextProvider;

  private NetworkModule_ProvideOkHttpCacheFactory(NetworkModule module,
      Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    // The cache depends only on a Context; whatever Context the provider yields is passed
    // unchanged to the module.
    return provideOkHttpCache(module, (Context) contextProvider.get());
  }

  public static NetworkModule_ProvideOkHttpCacheFactory create(NetworkModule module,
      Provider contextProvider) {
    return new NetworkModule_ProvideOkHttpCacheFactory(module, contextProvider);
  }

  public static Cache provideOkHttpCache(NetworkModule instance, Context context) {
    return (Cache) Preconditions.checkNotNullFromProvides(instance.provideOkHttpCache(context));
  }
}
