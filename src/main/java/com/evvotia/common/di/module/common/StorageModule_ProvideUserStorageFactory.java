package com.evvotia.common.di.module.common;

import U5.c_2;
import U5.e_2;
import U5.f_2;

import com.evvotia.common.model.data.storage.db.UserStorage;
import com.evvotia.common.model.data.storage.db.dao.UserDao;

public final class StorageModule_ProvideUserStorageFactory implements c_2 {
  private final StorageModule module;

  private final f_2 userDaoProvider;

  private StorageModule_ProvideUserStorageFactory(StorageModule module,
      f_2 userDaoProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
  }

  public static StorageModule_ProvideUserStorageFactory create(StorageModule module,
      f_2 userDaoProvider) {
    return new StorageModule_ProvideUserStorageFactory(module, userDaoProvider);
  }

  /**
   * Static so a caller that already holds the module and a UserDao can build the storage without a
   * factory; the result goes through e_2.e before the cast.
   */
  public static UserStorage provideUserStorage(StorageModule instance, UserDao userDao) {
    return (UserStorage) e_2.e(instance.provideUserStorage(userDao));
  }

  @Override
  public UserStorage get() {
    // Each call fetches the UserDao again and calls the module again; nothing here keeps the
    // result.
    return provideUserStorage(module, (UserDao) userDaoProvider.get());
  }
}
