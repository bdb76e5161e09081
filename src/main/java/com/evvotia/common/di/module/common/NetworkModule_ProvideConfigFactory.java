package com.evvotia.common.di.module.common;

import U5.c_2;
import U5.e_2;
import U5.f_2;

import com.evvotia.common.data.IConfig;
import com.evvotia.common.data.storage.UfsServerSwitcher;

/**
 * Every get() makes a new provideConfig call with whatever switcher ussProvider returns at that
 * moment.
 */
public final class NetworkModule_ProvideConfigFactory implements c_2 {
  private final NetworkModule module;

  private final f_2 ussProvider;

  private NetworkModule_ProvideConfigFactory(NetworkModule module,
      f_2 ussProvider) {
    this.module = module;
    this.ussProvider = ussProvider;
  }

  @Override
  public IConfig get() {
    return provideConfig(module, (UfsServerSwitcher) ussProvider.get());
  }

  public static NetworkModule_ProvideConfigFactory create(NetworkModule module,
      f_2 ussProvider) {
    return new NetworkModule_ProvideConfigFactory(module, ussProvider);
  }

  /**
   * A static form for callers that already hold the switcher.
   */
  public static IConfig provideConfig(NetworkModule instance, UfsServerSwitcher uss) {
    return (IConfig) e_2.e(instance.provideConfig(uss));
  }
}
