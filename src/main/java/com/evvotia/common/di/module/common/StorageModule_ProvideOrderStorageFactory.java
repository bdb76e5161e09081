/*
 * Adapts StorageModule.provideOrderStorage to a Provider. Each call to get() delegates to the
 * module through the static helper, and callers that hold a module instance can use that helper
 * directly.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evvotia.common.model.data.storage.db.OrderCachedStorage;

public final class StorageModule_ProvideOrderStorageFactory implements Provider<OrderCachedStorage> {
  private final StorageModule module;

  public StorageModule_ProvideOrderStorageFactory(StorageModule module) {
    this.module = module;
  }

  public static StorageModule_ProvideOrderStorageFactory create(StorageModule module) {
    return new StorageModule_ProvideOrderStorageFactory(module);
  }

  public static OrderCachedStorage provideOrderStorage(StorageModule instance) {
    // checkNotNull makes a null result from the module fail here rather than later where the
    // storage is injected.
    return (OrderCachedStorage) Preconditions.checkNotNull(instance.provideOrderStorage());
  }

  @Override
  public OrderCachedStorage get() {
    return provideOrderStorage(module);
  }
}
