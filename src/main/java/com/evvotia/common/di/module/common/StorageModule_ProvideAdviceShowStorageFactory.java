/*
 * Supplies AdviceShowStorage to the Dagger graph: get() takes an AdviceShowDao from daoProvider
 * and builds the storage through StorageModule.provideAdviceShowStorage. create binds one module
 * for the factory's life, and the static method lets callers with a DAO at hand skip the provider.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evvotia.common.model.data.storage.db.AdviceShowStorage;
import com.evvotia.common.model.data.storage.db.dao.AdviceShowDao;

public final class StorageModule_ProvideAdviceShowStorageFactory implements Factory<AdviceShowStorage> {
  private final StorageModule module;

  /**
   * Queried on every get() and never stored, so each storage is built on the DAO the provider
   * yields at that moment.
   */
  private final Provider<AdviceShowDao> daoProvider;

  private StorageModule_ProvideAdviceShowStorageFactory(StorageModule module, Provider<AdviceShowDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public AdviceShowStorage get() {
    return provideAdviceShowStorage(module, daoProvider.get());
  }

  public static StorageModule_ProvideAdviceShowStorageFactory create(StorageModule module, Provider<AdviceShowDao> daoProvider) {
    return new StorageModule_ProvideAdviceShowStorageFactory(module, daoProvider);
  }

  public static AdviceShowStorage provideAdviceShowStorage(StorageModule instance, AdviceShowDao dao) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdviceShowStorage(dao));
  }
}
