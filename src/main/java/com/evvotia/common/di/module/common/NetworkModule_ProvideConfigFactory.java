/*
 * Supplies the IConfig from NetworkModule.provideConfig, which takes the UfsServerSwitcher read
 * from ussProvider; get fetches a switcher on every call and the static provideConfig throws
 * NullPointerException if the module returns null.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evvotia.common.data.IConfig;
import com.evvotia.common.data.storage.UfsServerSwitcher;

public final class NetworkModule_ProvideConfigFactory implements Factory {
  private final NetworkModule module;

  private final Provider ussProvider;

  private NetworkModule_ProvideConfigFactory(NetworkModule module,
      Provider ussProvider) {
    this.module = module;
    this.ussProvider = ussProvider;
  }

  @Override
  public IConfig get() {
    // The raw provider value is cast to UfsServerSwitcher, so a provider of another type fails
    // here with ClassCastException.
    return provideConfig(module, (UfsServerSwitcher) ussProvider.get());
  }

  public static NetworkModule_ProvideConfigFactory create(NetworkModule module,
      Provider ussProvider) {
    return new NetworkModule_ProvideConfigFactory(module, ussProvider);
  }

  public static IConfig provideConfig(NetworkModule instance, UfsServerSwitcher uss) {
    return (IConfig) Preconditions.checkNotNullFromProvides(instance.provideConfig(uss));
  }
}
