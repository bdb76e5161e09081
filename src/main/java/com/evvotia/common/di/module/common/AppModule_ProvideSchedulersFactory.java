/*
 * Supplies a SchedulersProvider built by AppModule with no inputs; get delegates to the static
 * provideSchedulers on every call.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evvotia.common.model.common.SchedulersProvider;

public final class AppModule_ProvideSchedulersFactory implements Factory {
  private final AppModule module;

  private AppModule_ProvideSchedulersFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SchedulersProvider get() {
    return provideSchedulers(module);
  }

  public static AppModule_ProvideSchedulersFactory create(AppModule module) {
    return new AppModule_ProvideSchedulersFactory(module);
  }

  public static SchedulersProvider provideSchedulers(AppModule instance) {
    // A null from the module makes checkNotNullFromProvides throw NullPointerException rather than
    // return null.
    return (SchedulersProvider) Preconditions.checkNotNullFromProvides(instance.provideSchedulers());
  }
}
