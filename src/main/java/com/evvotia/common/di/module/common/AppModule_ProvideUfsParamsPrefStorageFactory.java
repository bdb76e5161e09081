/*
 * Supplies a UfsInPreferencesDataStorage built by AppModule from a Context. get resolves the
 * Context through contextProvider, casts it, and passes it to the static
 * provideUfsParamsPrefStorage, which calls the module and throws if the module returns null.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import com.evvotia.common.data.storage.UfsInPreferencesDataStorage;

public final class AppModule_ProvideUfsParamsPrefStorageFactory implements Factory {
  private final AppModule module;

  private final Provider contextProvider;

  private AppModule_ProvideUfsParamsPrefStorageFactory(AppModule module,
      Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UfsInPreferencesDataStorage get() {
    // No caching here: each call asks contextProvider again and calls the module again.
    return provideUfsParamsPrefStorage(module, (Context) contextProvider.get());
  }

  public static AppModule_ProvideUfsParamsPrefStorageFactory create(AppModule module,
      Provider contextProvider) {
    return new AppModule_ProvideUfsParamsPrefStorageFactory(module, contextProvider);
  }

  public static UfsInPreferencesDataStorage provideUfsParamsPrefStorage(AppModule instance, Context context) {
    return (UfsInPreferencesDataStorage) Preconditions.checkNotNullFromProvides(instance.provideUfsParamsPrefStorage(context));
  }
}
