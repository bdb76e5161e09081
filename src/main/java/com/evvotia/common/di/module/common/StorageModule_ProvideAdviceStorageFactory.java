/*
 * Supplies AdviceStorage to the Dagger graph by wrapping the AdviceDao from daoProvider through
 * StorageModule.provideAdviceStorage on every get(). No instance is kept between calls, so sharing
 * one storage depends on any scope around this factory.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evvotia.common.model.data.storage.db.AdviceStorage;
import com.evvotia.common.model.data.storage.db.dao.AdviceDao;

public final class StorageModule_ProvideAdviceStorageFactory implements Factory<AdviceStorage> {
  private final StorageModule module;

  private final Provider<AdviceDao> daoProvider;

  private StorageModule_ProvideAdviceStorageFactory(StorageModule module, Provider<AdviceDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public AdviceStorage get() {
    return provideAdviceStorage(module, daoProvider.get());
  }

  public static StorageModule_ProvideAdviceStorageFactory create(StorageModule module, Provider<AdviceDao> daoProvider) {
    return new StorageModule_ProvideAdviceStorageFactory(module, daoProvider);
  }

  public static AdviceStorage provideAdviceStorage(StorageModule instance, AdviceDao dao) {
    // Throws NullPointerException if provideAdviceStorage returns null, so no null AdviceStorage
    // is ever injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAdviceStorage(dao));
  }
}
