/*
 * Supplies BuyStorage from StorageModule.provideBuyStorage, which takes no inputs; get() forwards
 * to the static method, which rejects a null result with NullPointerException.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evvotia.common.model.data.storage.common.BuyStorage;

public final class StorageModule_ProvideBuyStorageFactory implements Factory<BuyStorage> {
  private final StorageModule module;

  private StorageModule_ProvideBuyStorageFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public BuyStorage get() {
    // Each call reaches the module again, since this factory keeps no instance.
    return provideBuyStorage(module);
  }

  public static StorageModule_ProvideBuyStorageFactory create(StorageModule module) {
    return new StorageModule_ProvideBuyStorageFactory(module);
  }

  public static BuyStorage provideBuyStorage(StorageModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBuyStorage());
  }
}
