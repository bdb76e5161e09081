package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.data.IConfig;
import com.evvotia.mticketing.data.storage.UfsServerSwitcher;

import fc.c_2;
import fc.e_2;

import nc.a_2;

public final class NetworkModule_ProvideConfigFactory implements c_2<IConfig> {
  private final NetworkModule module;

  private final a_2<UfsServerSwitcher> ussProvider;

  public NetworkModule_ProvideConfigFactory(
      NetworkModule module, a_2<UfsServerSwitcher> ussProvider) {
    this.module = module;
    this.ussProvider = ussProvider;
  }

  @Override
  public IConfig get() {
    // The switcher is fetched on every get(), so this factory keeps no config instance of its own.
    return provideConfig(module, ussProvider.get());
  }

  public static NetworkModule_ProvideConfigFactory create(
      NetworkModule module, a_2<UfsServerSwitcher> ussProvider) {
    return new NetworkModule_ProvideConfigFactory(module, ussProvider);
  }

  /**
   * Static entry point for callers that already hold a UfsServerSwitcher.
   */
  public static IConfig provideConfig(NetworkModule instance, UfsServerSwitcher uss) {
    return e_2.e(instance.provideConfig(uss));
  }
}
