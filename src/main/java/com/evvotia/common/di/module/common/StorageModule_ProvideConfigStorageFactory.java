/*
 * Supplies ConfigStorage to the Dagger graph: get() reads a Context from contextProvider and
 * builds the storage through StorageModule.provideConfigStorage. The private constructor leaves
 * create as the entry point, and the static provideConfigStorage serves callers that already have
 * a Context.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import com.evvotia.common.model.data.storage.prefs.ConfigStorage;

public final class StorageModule_ProvideConfigStorageFactory implements Factory<ConfigStorage> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  private StorageModule_ProvideConfigStorageFactory(StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfigStorage get() {
    return provideConfigStorage(module, contextProvider.get());
  }

  public static StorageModule_ProvideConfigStorageFactory create(StorageModule module, Provider<Context> contextProvider) {
    return new StorageModule_ProvideConfigStorageFactory(module, contextProvider);
  }

  public static ConfigStorage provideConfigStorage(StorageModule instance, Context context) {
    // A null ConfigStorage from the module stops here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigStorage(context));
  }
}
