/*
 * Supplies UserDao to the Dagger graph: get() fetches an AppDatabase from dbProvider on each call
 * and hands it to RoomModule.getUserDao, caching nothing itself. The static getUserDao serves
 * callers that already hold a database.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evvotia.common.model.data.storage.common.AppDatabase;
import com.evvotia.common.model.data.storage.db.dao.UserDao;

public final class RoomModule_GetUserDaoFactory implements Factory<UserDao> {
  private final RoomModule module;

  private final Provider<AppDatabase> dbProvider;

  private RoomModule_GetUserDaoFactory(RoomModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public UserDao get() {
    return getUserDao(module, dbProvider.get());
  }

  public static RoomModule_GetUserDaoFactory create(RoomModule module, Provider<AppDatabase> dbProvider) {
    return new RoomModule_GetUserDaoFactory(module, dbProvider);
  }

  public static UserDao getUserDao(RoomModule instance, AppDatabase db) {
    // A null from the module's method throws NullPointerException here rather than reaching
    // whoever injects UserDao.
    return Preconditions.checkNotNullFromProvides(instance.getUserDao(db));
  }
}
