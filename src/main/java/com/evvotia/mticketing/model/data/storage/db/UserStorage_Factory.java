package com.evvotia.mticketing.model.data.storage.db;

import com.evvotia.mticketing.model.data.storage.db.dao.UserDao;

import fc.c_2;

import nc.a_2;

/**
 * Each get() creates a new UserStorage from the dao fetched from daoProvider on that call. No
 * instance is held between calls.
 */
public final class UserStorage_Factory implements c_2<UserStorage> {
  private final a_2<UserDao> daoProvider;

  public UserStorage_Factory(a_2<UserDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public UserStorage get() {
    return newInstance(daoProvider.get());
  }

  public static UserStorage_Factory create(a_2<UserDao> daoProvider) {
    return new UserStorage_Factory(daoProvider);
  }

  public static UserStorage newInstance(UserDao dao) {
    return new UserStorage(dao);
  }
}
