/*
 * Creates a StationStorage from a Context: get resolves the Context from its provider and
 * delegates to StorageModule.provideUfsStationStorage.
 */
package com.evvotia.common.di.module.common;

import android.content.Context;

import com.evvotia.common.data.storage.StationStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class StorageModule_ProvideUfsStationStorageFactory
    implements Factory<StationStorage> {
  private final StorageModule module;

  /**
   * The provider is called in get rather than in the constructor, so a new lookup happens on each
   * call.
   */
  private final Provider<Context> contextProvider;

  public StorageModule_ProvideUfsStationStorageFactory(StorageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StationStorage get() {
    // Each call reaches the module method again, because the factory caches nothing.
    return provideUfsStationStorage(module, contextProvider.get());
  }

  public static StorageModule_ProvideUfsStationStorageFactory create(StorageModule module,
      Provider<Context> contextProvider) {
    return new StorageModule_ProvideUfsStationStorageFactory(module, contextProvider);
  }

  public static StationStorage provideUfsStationStorage(StorageModule instance, Context context) {
    // checkNotNull throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNull(instance.provideUfsStationStorage(context));
  }
}
