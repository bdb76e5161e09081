/*
 * Returns an OrderCachedStorage by calling StorageModule.provideOrderStorage directly, because
 * that binding has no dependencies to resolve.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.model.data.storage.db.OrderCachedStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageModule_ProvideOrderStorageFactory implements Factory<OrderCachedStorage> {
  private final StorageModule module;

  public StorageModule_ProvideOrderStorageFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public OrderCachedStorage get() {
    // Each get calls the module again, and the factory itself keeps no instance.
    return provideOrderStorage(module);
  }

  public static StorageModule_ProvideOrderStorageFactory create(StorageModule module) {
    return new StorageModule_ProvideOrderStorageFactory(module);
  }

  public static OrderCachedStorage provideOrderStorage(StorageModule instance) {
    // A null from the module is turned into a NullPointerException by checkNotNull.
    return Preconditions.checkNotNull(instance.provideOrderStorage());
  }
}
