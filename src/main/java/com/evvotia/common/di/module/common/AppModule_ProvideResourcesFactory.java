/*
 * Supplies Android Resources to the dependency graph by asking AppModule to build them from a
 * Context. get pulls the Context from contextProvider, casts it, and passes both to the static
 * provideResources. Nothing is cached, so each get call repeats the module call.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;
import android.content.res.Resources;

public final class AppModule_ProvideResourcesFactory implements Factory {
  private final AppModule module;

  /**
   * Raw Provider, so get() returns Object and the Context cast in get is required; a provider
   * yielding another type fails with ClassCastException.
   */
  private final Provider contextProvider;

  private AppModule_ProvideResourcesFactory(AppModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    return provideResources(module, (Context) contextProvider.get());
  }

  public static AppModule_ProvideResourcesFactory create(AppModule module, Provider contextProvider) {
    return new AppModule_ProvideResourcesFactory(module, contextProvider);
  }

  /**
   * Static, so callers can build Resources without a factory instance. The module result passes
   * through Preconditions.checkNotNullFromProvides before the cast.
   */
  public static Resources provideResources(AppModule instance, Context context) {
    return (Resources) Preconditions.checkNotNullFromProvides(instance.provideResources(context));
  }
}
