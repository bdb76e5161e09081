/*
 * Builds a DataStorage on demand: get asks the context provider for a Context and hands it to
 * StorageModule.provideUfsInPreferencesDataStorage, whose result is checked for null before it is
 * returned.
 */
package com.evvotia.common.di.module.common;

import android.content.Context;

import com.evvotia.common.data.storage.DataStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class StorageModule_ProvideUfsInPreferencesDataStorageFactory implements Factory<DataStorage> {
  private final StorageModule module;

  /**
   * The provider is kept instead of a Context, so the Context is only looked up when get runs.
   */
  private final Provider<Context> contextProvider;

  public StorageModule_ProvideUfsInPreferencesDataStorageFactory(StorageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStorage get() {
    // Each call repeats the module call, so the factory returns whatever instance the module
    // produces on that call.
    return provideUfsInPreferencesDataStorage(module, contextProvider.get());
  }

  public static StorageModule_ProvideUfsInPreferencesDataStorageFactory create(
      StorageModule module, Provider<Context> contextProvider) {
    return new StorageModule_ProvideUfsInPreferencesDataStorageFactory(module, contextProvider);
  }

  public static DataStorage provideUfsInPreferencesDataStorage(StorageModule instance,
      Context context) {
    // This static form can be called with a Context that has already been resolved, bypassing the
    // providers.
    return Preconditions.checkNotNull(instance.provideUfsInPreferencesDataStorage(context));
  }
}
