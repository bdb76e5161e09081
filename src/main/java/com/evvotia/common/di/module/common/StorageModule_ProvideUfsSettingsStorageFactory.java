/*
 * Yields a UfsInPreferencesDataStorage under the provideUfsSettingsStorage binding: get resolves a
 * Context and passes it to the module method of that name.
 */
package com.evvotia.common.di.module.common;

import android.content.Context;

import com.evvotia.common.data.storage.UfsInPreferencesDataStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class StorageModule_ProvideUfsSettingsStorageFactory
    implements Factory<UfsInPreferencesDataStorage> {
  private final StorageModule module;

  /**
   * The Context provider is held and only queried inside get, so the Context is looked up once per
   * call.
   */
  private final Provider<Context> contextProvider;

  public StorageModule_ProvideUfsSettingsStorageFactory(StorageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UfsInPreferencesDataStorage get() {
    // Because nothing is stored, two calls to get each run
    // StorageModule.provideUfsSettingsStorage.
    return provideUfsSettingsStorage(module, contextProvider.get());
  }

  public static StorageModule_ProvideUfsSettingsStorageFactory create(StorageModule module,
      Provider<Context> contextProvider) {
    return new StorageModule_ProvideUfsSettingsStorageFactory(module, contextProvider);
  }

  public static UfsInPreferencesDataStorage provideUfsSettingsStorage(
      StorageModule instance, Context context) {
    // A null result from the module fails with a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideUfsSettingsStorage(context));
  }
}
