package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evvotia.common.model.data.storage.db.UserStorage;
import com.evvotia.common.model.data.storage.db.dao.UserDao;

public final class StorageModule_ProvideUserStorageFactory implements Factory {
  private final StorageModule module;

  private final Provider userDaoProvider;

  private StorageModule_ProvideUserStorageFactory(StorageModule module,
      Provider userDaoProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
  }

  public static StorageModule_ProvideUserStorageFactory create(StorageModule module,
      Provider userDaoProvider) {
    return new StorageModule_ProvideUserStorageFactory(module, userDaoProvider);
  }

  /**
   * Static so a caller that already holds the module and a UserDao can build the storage without a
   * factory; the result goes through Preconditions.checkNotNullFromProvides before the cast.
   */
  public static UserStorage provideUserStorage(StorageModule instance, UserDao userDao) {
    return (UserStorage) Preconditions.checkNotNullFromProvides(instance.provideUserStorage(userDao));
  }

  @Override
  public UserStorage get() {
    // Each call fetches the UserDao again and calls the module again; nothing here keeps the
    // result.
    return provideUserStorage(module, (UserDao) userDaoProvider.get());
  }
}
