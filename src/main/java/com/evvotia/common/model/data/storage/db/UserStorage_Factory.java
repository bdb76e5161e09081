package com.evvotia.common.model.data.storage.db;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.evvotia.common.model.data.storage.db.dao.UserDao;

/**
 * Builds UserStorage from a UserDao provider. Only create can make a factory.
 */
public final class UserStorage_Factory implements Factory<UserStorage> {
  private final Provider<UserDao> daoProvider;

  private UserStorage_Factory(Provider<UserDao> daoProvider) {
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
   * @param daoProvider The {@link Provider} with the dependency instance.
   * @return The new factory.
   */
  public static UserStorage_Factory create(Provider<UserDao> daoProvider) {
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
