/*
 * Supplies a UfsUserContactsStorage: get takes a Context from its provider and passes it to
 * StorageModule.provideUfsUserContactsStorage, rejecting a null result.
 */
package com.evvotia.common.di.module.common;

import android.content.Context;

import com.evvotia.common.data.storage.UfsUserContactsStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class StorageModule_ProvideUfsUserContactsStorageFactory
    implements Factory<UfsUserContactsStorage> {
  private final StorageModule module;

  /**
   * The Context provider is stored and only queried when get runs, so creating the factory does
   * not require a Context.
   */
  private final Provider<Context> contextProvider;

  public StorageModule_ProvideUfsUserContactsStorageFactory(StorageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UfsUserContactsStorage get() {
    // Nothing is memoised, so every get invokes the module method anew.
    return provideUfsUserContactsStorage(module, contextProvider.get());
  }

  public static StorageModule_ProvideUfsUserContactsStorageFactory create(StorageModule module,
      Provider<Context> contextProvider) {
    return new StorageModule_ProvideUfsUserContactsStorageFactory(module, contextProvider);
  }

  public static UfsUserContactsStorage provideUfsUserContactsStorage(StorageModule instance,
      Context context) {
    // The static form lets callers that already hold a Context skip the provider. A null return
    // from the module still raises a NullPointerException.
    return Preconditions.checkNotNull(instance.provideUfsUserContactsStorage(context));
  }
}
