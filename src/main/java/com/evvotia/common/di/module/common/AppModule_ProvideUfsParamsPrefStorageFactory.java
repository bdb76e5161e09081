package com.evvotia.common.di.module.common;

import U5.c_2;
import U5.e_2;
import U5.f_2;

import android.content.Context;

import com.evvotia.common.data.storage.UfsInPreferencesDataStorage;

/**
 * Produces UfsInPreferencesDataStorage from a Context. The constructor is private, so create is
 * the only way to obtain this factory.
 */
public final class AppModule_ProvideUfsParamsPrefStorageFactory implements c_2 {
  private final AppModule module;

  private final f_2 contextProvider;

  private AppModule_ProvideUfsParamsPrefStorageFactory(AppModule module,
      f_2 contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UfsInPreferencesDataStorage get() {
    // Context is resolved only when get runs. A provider returning another type fails with
    // ClassCastException on this line.
    return provideUfsParamsPrefStorage(module, (Context) contextProvider.get());
  }

  public static AppModule_ProvideUfsParamsPrefStorageFactory create(AppModule module,
      f_2 contextProvider) {
    return new AppModule_ProvideUfsParamsPrefStorageFactory(module, contextProvider);
  }

  public static UfsInPreferencesDataStorage provideUfsParamsPrefStorage(AppModule instance, Context context) {
    return (UfsInPreferencesDataStorage) e_2.e(instance.provideUfsParamsPrefStorage(context));
  }
}
