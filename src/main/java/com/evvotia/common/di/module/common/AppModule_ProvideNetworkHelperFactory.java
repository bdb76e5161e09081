/*
 * Supplies the NetworkHelper by passing a Context, resolved through its provider on each get(), to
 * AppModule.provideNetworkHelper.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import com.evvotia.common.utils.NetworkHelper;

public final class AppModule_ProvideNetworkHelperFactory implements Factory<NetworkHelper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private AppModule_ProvideNetworkHelperFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvideNetworkHelperFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideNetworkHelperFactory(module, contextProvider);
  }

  public static NetworkHelper provideNetworkHelper(AppModule instance, Context context) {
    // Enforces a non-null module result, throwing a NullPointerException otherwise.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkHelper(context));
  }

  @Override
  public NetworkHelper get() {
    // The Context is not captured at construction, only the provider, so whatever Context the
    // provider returns at call time is used.
    return provideNetworkHelper(module, contextProvider.get());
  }
}
