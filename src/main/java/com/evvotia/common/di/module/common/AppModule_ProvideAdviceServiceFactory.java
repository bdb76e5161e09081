/*
 * Supplies an AdviceService by calling the module's no-argument provides method on each get, and
 * checks the result for null before returning it.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evvotia.common.model.interactor.advice.AdviceService;

public final class AppModule_ProvideAdviceServiceFactory implements Factory {
  private final AppModule module;

  private AppModule_ProvideAdviceServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AdviceService get() {
    return provideAdviceService(module);
  }

  public static AppModule_ProvideAdviceServiceFactory create(AppModule module) {
    return new AppModule_ProvideAdviceServiceFactory(module);
  }

  /**
   * Proxies {@link AppModule#provideAdviceService()}.
   */
  public static AdviceService provideAdviceService(AppModule instance) {
    // No provider is involved, so any reuse between calls depends only on the module method. A
    // null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAdviceService());
  }
}
