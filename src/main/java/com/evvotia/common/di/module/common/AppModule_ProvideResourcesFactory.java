package com.evvotia.common.di.module.common;

import U5.c_2;
import U5.e_2;
import U5.f_2;

import android.content.Context;
import android.content.res.Resources;

/**
 * Supplies Resources from AppModule. The Context is fetched from contextProvider on every get call
 * and is not cached by this class.
 */
public final class AppModule_ProvideResourcesFactory implements c_2 {
  private final AppModule module;

  private final f_2 contextProvider;

  private AppModule_ProvideResourcesFactory(AppModule module, f_2 contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    return provideResources(module, (Context) contextProvider.get());
  }

  public static AppModule_ProvideResourcesFactory create(AppModule module, f_2 contextProvider) {
    return new AppModule_ProvideResourcesFactory(module, contextProvider);
  }

  /**
   * Static, so callers can build Resources without a factory instance. The module result passes
   * through e_2.e before the cast.
   */
  public static Resources provideResources(AppModule instance, Context context) {
    return (Resources) e_2.e(instance.provideResources(context));
  }
}
