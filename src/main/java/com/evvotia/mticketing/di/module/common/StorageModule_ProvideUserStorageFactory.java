/*
 * Provides a UserStorage: get resolves a UserDao through its provider and passes it to
 * StorageModule.provideUserStorage, checking that the result is not null.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.model.data.storage.db.UserStorage;
import com.evvotia.mticketing.model.data.storage.db.dao.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideUserStorageFactory implements Factory<UserStorage> {
  private final StorageModule module;

  /**
   * The DAO provider is held so that the DAO is only resolved when get runs, not when the factory
   * is built.
   */
  private final Provider<UserDao> userDaoProvider;

  public StorageModule_ProvideUserStorageFactory(StorageModule module,
      Provider<UserDao> userDaoProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public UserStorage get() {
    // Every call resolves the DAO again and reruns the module method, because no instance is
    // cached here.
    return provideUserStorage(module, userDaoProvider.get());
  }

  public static StorageModule_ProvideUserStorageFactory create(StorageModule module,
      Provider<UserDao> userDaoProvider) {
    return new StorageModule_ProvideUserStorageFactory(module, userDaoProvider);
  }

  public static UserStorage provideUserStorage(StorageModule instance, UserDao dao) {
    // checkNotNull raises a NullPointerException when the module method returns null.
    return Preconditions.checkNotNull(instance.provideUserStorage(dao));
  }
}
