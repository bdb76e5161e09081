package com.evvotia.common.model.data.storage.db;

import U5.c_2;
import U5.f_2;

import com.evvotia.common.model.data.storage.db.dao.UserDao;

/**
 * Builds UserStorage from a UserDao provider. Only create can make a factory.
 */
public final class UserStorage_Factory implements c_2<UserStorage> {
  private final f_2<UserDao> daoProvider;

  private UserStorage_Factory(f_2<UserDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public UserStorage get() {
    // Each call fetches the DAO again and returns a new UserStorage.
    return newInstance(daoProvider.get());
  }

  /**
   * Creates a new factory for {@link UserStorage_Factory}.
   *
   * @param daoProvider The {@link f_2} with the dependency instance.
   * @return The new factory.
   */
  public static UserStorage_Factory create(f_2<UserDao> daoProvider) {
    return new UserStorage_Factory(daoProvider);
  }

  /**
   * Creates a new instance of {@link UserStorage}.
   *
   * @param dao The {@link UserDao} to provide.
   * @return The new instance.
   */
  public static UserStorage newInstance(UserDao dao) {
    return new UserStorage(dao);
  }
}
