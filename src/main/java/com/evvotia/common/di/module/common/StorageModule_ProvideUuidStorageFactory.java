package com.evvotia.common.di.module.common;

import U5.c_2;
import U5.e_2;
import U5.f_2;

import android.content.Context;

import com.evvotia.common.model.data.storage.prefs.UfsUuidStorage;

public final class StorageModule_ProvideUuidStorageFactory implements c_2 {
  private final StorageModule module;

  private final f_2 contextProvider;

  private StorageModule_ProvideUuidStorageFactory(StorageModule module,
      f_2 contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static StorageModule_ProvideUuidStorageFactory create(StorageModule module,
      f_2 contextProvider) {
    return new StorageModule_ProvideUuidStorageFactory(module, contextProvider);
  }

  /**
   * Static entry point takes the Context directly, so it can be used without a context source.
   */
  public static UfsUuidStorage provideUuidStorage(StorageModule instance, Context context) {
    return (UfsUuidStorage) e_2.e(instance.provideUuidStorage(context));
  }

  @Override
  public UfsUuidStorage get() {
    // The Context is fetched on every call; a value of another type fails the cast with
    // ClassCastException.
    return provideUuidStorage(module, (Context) contextProvider.get());
  }
}
