/*
 * Supplies a PassengerStorage to the dependency graph: the component obtains this factory through
 * create, and each get resolves a PassengerDao from its provider and passes it to
 * StorageModule.providePassengerStorage.
 */
package com.evvotia.common.di.module.common;

import com.evvotia.common.model.data.storage.db.PassengerStorage;
import com.evvotia.common.model.data.storage.db.dao.PassengerDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class StorageModule_ProvidePassengerStorageFactory implements Factory<PassengerStorage> {
  private final StorageModule module;

  private final Provider<PassengerDao> daoProvider;

  public StorageModule_ProvidePassengerStorageFactory(StorageModule module, Provider<PassengerDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public PassengerStorage get() {
    // Nothing is cached here, so each get fetches the DAO again and runs the module method again.
    return providePassengerStorage(module, daoProvider.get());
  }

  public static StorageModule_ProvidePassengerStorageFactory create(StorageModule module, Provider<PassengerDao> daoProvider) {
    return new StorageModule_ProvidePassengerStorageFactory(module, daoProvider);
  }

  public static PassengerStorage providePassengerStorage(StorageModule instance, PassengerDao dao) {
    // Preconditions.checkNotNull throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNull(instance.providePassengerStorage(dao));
  }
}
