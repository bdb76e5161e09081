/*
 * Supplies a UfsUuidStorage to Dagger. get() takes a Context from the stored Provider, casts it,
 * and hands it with the module to the static provideUuidStorage. That method calls the module's
 * provideUuidStorage and rejects a null result through Preconditions.checkNotNullFromProvides.
 * Nothing is cached here, so each get() asks the module again.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import com.evvotia.common.model.data.storage.prefs.UfsUuidStorage;

public final class StorageModule_ProvideUuidStorageFactory implements Factory {
  private final StorageModule module;

  private final Provider contextProvider;

  private StorageModule_ProvideUuidStorageFactory(StorageModule module,
      Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static StorageModule_ProvideUuidStorageFactory create(StorageModule module,
      Provider contextProvider) {
    return new StorageModule_ProvideUuidStorageFactory(module, contextProvider);
  }

  public static UfsUuidStorage provideUuidStorage(StorageModule instance, Context context) {
    return (UfsUuidStorage) Preconditions.checkNotNullFromProvides(instance.provideUuidStorage(context));
  }

  @Override
  public UfsUuidStorage get() {
    return provideUuidStorage(module, (Context) contextProvider.get());
  }
}
