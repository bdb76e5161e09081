/*
 * Supplies the ResourceManager by passing a Context, resolved through its provider each time get()
 * runs, to AppModule.provideResourceManager.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import com.evvotia.common.mvp.common.ResourceManager;

public final class AppModule_ProvideResourceManagerFactory implements Factory<ResourceManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private AppModule_ProvideResourceManagerFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvideResourceManagerFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideResourceManagerFactory(module, contextProvider);
  }

  public static ResourceManager provideResourceManager(AppModule instance, Context context) {
    // A null from the module method fails immediately with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideResourceManager(context));
  }

  @Override
  public ResourceManager get() {
    // Only the Context provider is stored, so the Context is looked up at call time and a new
    // module call is made on every get().
    return provideResourceManager(module, contextProvider.get());
  }
}
