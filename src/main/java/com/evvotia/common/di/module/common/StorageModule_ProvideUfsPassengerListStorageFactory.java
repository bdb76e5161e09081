/*
 * Produces a UfsPassengerListStorage for the dependency graph: get pulls a Context from its
 * provider and passes it to StorageModule.provideUfsPassengerListStorage.
 */
package com.evvotia.common.di.module.common;

import android.content.Context;

import com.evvotia.common.data.storage.UfsPassengerListStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class StorageModule_ProvideUfsPassengerListStorageFactory
    implements Factory<UfsPassengerListStorage> {
  private final StorageModule module;

  /**
   * The Context is resolved on each get rather than in the constructor, so building the factory
   * does not yet need a Context.
   */
  private final Provider<Context> contextProvider;

  public StorageModule_ProvideUfsPassengerListStorageFactory(StorageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UfsPassengerListStorage get() {
    // The factory holds no instance of its own, so repeated calls invoke the module method each
    // time.
    return provideUfsPassengerListStorage(module, contextProvider.get());
  }

  public static StorageModule_ProvideUfsPassengerListStorageFactory create(StorageModule module,
      Provider<Context> contextProvider) {
    return new StorageModule_ProvideUfsPassengerListStorageFactory(module, contextProvider);
  }

  public static UfsPassengerListStorage provideUfsPassengerListStorage(StorageModule instance,
      Context context) {
    // If the module returns null, checkNotNull raises a NullPointerException here instead of
    // handing null to the caller.
    return Preconditions.checkNotNull(instance.provideUfsPassengerListStorage(context));
  }
}
