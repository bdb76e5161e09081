/*
 * Turns a UfsServerSwitcher into the IConfig that NetworkModule.provideConfig returns, resolving
 * the switcher from its Provider on each get() call. The static provideConfig does the same for a
 * caller that already holds a switcher.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.data.IConfig;
import com.evvotia.mticketing.data.storage.UfsServerSwitcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideConfigFactory implements Factory<IConfig> {
  private final NetworkModule module;

  private final Provider<UfsServerSwitcher> ussProvider;

  public NetworkModule_ProvideConfigFactory(
      NetworkModule module, Provider<UfsServerSwitcher> ussProvider) {
    this.module = module;
    this.ussProvider = ussProvider;
  }

  @Override
  public IConfig get() {
    return provideConfig(module, ussProvider.get());
  }

  public static NetworkModule_ProvideConfigFactory create(
      NetworkModule module, Provider<UfsServerSwitcher> ussProvider) {
    return new NetworkModule_ProvideConfigFactory(module, ussProvider);
  }

  public static IConfig provideConfig(NetworkModule instance, UfsServerSwitcher uss) {
    // The module's result passes a null check, so a null IConfig shows up here as a
    // NullPointerException rather than later in a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideConfig(uss));
  }
}
