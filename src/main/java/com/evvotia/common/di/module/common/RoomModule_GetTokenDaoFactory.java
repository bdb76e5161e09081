/*
 * Produces a TokenDao for Dagger by asking RoomModule for it, using the AppDatabase that
 * dbProvider supplies. get asks the provider for the database on each call and delegates to the
 * static getTokenDao. getTokenDao rejects a null from the module method with an exception instead
 * of returning it.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evvotia.common.model.data.storage.common.AppDatabase;
import com.evvotia.common.model.data.storage.db.dao.TokenDao;

public final class RoomModule_GetTokenDaoFactory implements Factory<TokenDao> {
  private final RoomModule module;

  private final Provider<AppDatabase> dbProvider;

  private RoomModule_GetTokenDaoFactory(RoomModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public TokenDao get() {
    return getTokenDao(module, dbProvider.get());
  }

  public static RoomModule_GetTokenDaoFactory create(RoomModule module, Provider<AppDatabase> dbProvider) {
    return new RoomModule_GetTokenDaoFactory(module, dbProvider);
  }

  public static TokenDao getTokenDao(RoomModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.getTokenDao(db));
  }
}
