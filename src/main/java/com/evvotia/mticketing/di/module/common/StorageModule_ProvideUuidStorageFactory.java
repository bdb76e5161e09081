/*
 * Supplies a UfsUuidStorage: get pulls a Context from its provider and passes it to
 * StorageModule.provideUuidStorage.
 */
package com.evvotia.mticketing.di.module.common;

import android.content.Context;

import com.evvotia.mticketing.model.data.storage.prefs.UfsUuidStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideUuidStorageFactory implements Factory<UfsUuidStorage> {
  private final StorageModule module;

  /**
   * Only the provider is kept, so the Context is looked up again inside each call to get.
   */
  private final Provider<Context> contextProvider;

  public StorageModule_ProvideUuidStorageFactory(StorageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UfsUuidStorage get() {
    // No instance is cached, so each call to get runs the module method again.
    return provideUuidStorage(module, contextProvider.get());
  }

  public static StorageModule_ProvideUuidStorageFactory create(StorageModule module,
      Provider<Context> contextProvider) {
    return new StorageModule_ProvideUuidStorageFactory(module, contextProvider);
  }

  public static UfsUuidStorage provideUuidStorage(StorageModule instance, Context context) {
    // Callers holding a Context can use this directly. A null from the module ends in a
    // NullPointerException.
    return Preconditions.checkNotNull(instance.provideUuidStorage(context));
  }
}
