/*
 * Supplies AllowedAppVersionsStorage from StorageModule.provideAllowedAppVersionsStorage, which
 * needs no inputs, so the factory holds only the module.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evvotia.common.model.data.storage.memory.AllowedAppVersionsStorage;

public final class StorageModule_ProvideAllowedAppVersionsStorageFactory implements Factory<AllowedAppVersionsStorage> {
  private final StorageModule module;

  private StorageModule_ProvideAllowedAppVersionsStorageFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public AllowedAppVersionsStorage get() {
    // Asks the module again on each call; whether callers get one shared storage depends on any
    // scope around this factory, not on this class.
    return provideAllowedAppVersionsStorage(module);
  }

  public static StorageModule_ProvideAllowedAppVersionsStorageFactory create(StorageModule module) {
    return new StorageModule_ProvideAllowedAppVersionsStorageFactory(module);
  }

  public static AllowedAppVersionsStorage provideAllowedAppVersionsStorage(StorageModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAllowedAppVersionsStorage());
  }
}
