/*
 * Creates UserStorage objects for Dagger: create stores a UserDao provider, and each get() takes a
 * dao from it and passes it to newInstance, which calls the storage constructor.
 */
package com.evvotia.mticketing.model.data.storage.db;

import com.evvotia.mticketing.model.data.storage.db.dao.UserDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserStorage_Factory implements Factory<UserStorage> {
  private final Provider<UserDao> daoProvider;

  public UserStorage_Factory(Provider<UserDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public UserStorage get() {
    // No caching happens here, so every get() builds a new storage.
    return newInstance(daoProvider.get());
  }

  public static UserStorage_Factory create(Provider<UserDao> daoProvider) {
    return new UserStorage_Factory(daoProvider);
  }

  public static UserStorage newInstance(UserDao dao) {
    return new UserStorage(dao);
  }
}
