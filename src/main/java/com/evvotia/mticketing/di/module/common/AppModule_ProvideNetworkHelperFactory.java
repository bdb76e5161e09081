/*
 * Produces a NetworkHelper from an Android Context through the module's provideNetworkHelper. Each
 * get() reads the context from its provider and passes it via the static provideNetworkHelper,
 * which throws NullPointerException if the module returns null; nothing is cached here.
 */
package com.evvotia.mticketing.di.module.common;

import android.content.Context;

import com.evvotia.mticketing.utils.NetworkHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNetworkHelperFactory implements Factory<NetworkHelper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideNetworkHelperFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvideNetworkHelperFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideNetworkHelperFactory(module, contextProvider);
  }

  /**
   * Usable with an explicit Context when no provider is at hand.
   */
  public static NetworkHelper provideNetworkHelper(AppModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideNetworkHelper(context));
  }

  @Override
  public NetworkHelper get() {
    return provideNetworkHelper(module, contextProvider.get());
  }
}
