/*
 * Supplies Gson by calling GsonModule.provideGson each time get runs; create wraps a module, and
 * the static provideGson can be used without a factory.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;

public final class GsonModule_ProvideGsonFactory implements Factory {
  private final GsonModule module;

  private GsonModule_ProvideGsonFactory(GsonModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static GsonModule_ProvideGsonFactory create(GsonModule module) {
    return new GsonModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(GsonModule instance) {
    // A null from the module throws NullPointerException here instead of being returned.
    return (Gson) Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
