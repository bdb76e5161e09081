/*
 * Supplies LastSyncPassengerStorage to the Dagger graph: each get() fetches a Context from
 * contextProvider and builds the storage via StorageModule.provideLastSyncPassengerStorage. create
 * is the only construction path, binding one module and one provider.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import com.evvotia.common.model.data.storage.prefs.LastSyncPassengerStorage;

public final class StorageModule_ProvideLastSyncPassengerStorageFactory implements Factory<LastSyncPassengerStorage> {
  private final StorageModule module;

  /**
   * Consulted on every get(); the Context it yields goes straight to the module and is not kept by
   * this factory.
   */
  private final Provider<Context> contextProvider;

  private StorageModule_ProvideLastSyncPassengerStorageFactory(StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LastSyncPassengerStorage get() {
    return provideLastSyncPassengerStorage(module, contextProvider.get());
  }

  public static StorageModule_ProvideLastSyncPassengerStorageFactory create(StorageModule module, Provider<Context> contextProvider) {
    return new StorageModule_ProvideLastSyncPassengerStorageFactory(module, contextProvider);
  }

  public static LastSyncPassengerStorage provideLastSyncPassengerStorage(StorageModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLastSyncPassengerStorage(context));
  }
}
