/*
 * Supplies LastSyncOrdersStorage to the Dagger graph by handing the Context from contextProvider
 * to StorageModule.provideLastSyncOrdersStorage. Nothing is cached here, so two get() calls ask
 * the provider and the module twice.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import com.evvotia.common.model.data.storage.prefs.LastSyncOrdersStorage;

public final class StorageModule_ProvideLastSyncOrdersStorageFactory implements Factory<LastSyncOrdersStorage> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  private StorageModule_ProvideLastSyncOrdersStorageFactory(StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LastSyncOrdersStorage get() {
    return provideLastSyncOrdersStorage(module, contextProvider.get());
  }

  public static StorageModule_ProvideLastSyncOrdersStorageFactory create(StorageModule module, Provider<Context> contextProvider) {
    return new StorageModule_ProvideLastSyncOrdersStorageFactory(module, contextProvider);
  }

  public static LastSyncOrdersStorage provideLastSyncOrdersStorage(StorageModule instance, Context context) {
    // Callers with a Context in hand may use this static method directly; it applies the same
    // non-null rule as get().
    return Preconditions.checkNotNullFromProvides(instance.provideLastSyncOrdersStorage(context));
  }
}
