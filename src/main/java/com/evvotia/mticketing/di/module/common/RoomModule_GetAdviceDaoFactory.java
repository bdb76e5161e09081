/*
 * Obtains an AdviceDao from an AppDatabase by calling RoomModule.getAdviceDao. The database is
 * resolved from its provider only when get() runs, and the module's result is null-checked.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.model.data.storage.common.AppDatabase;
import com.evvotia.mticketing.model.data.storage.db.dao.AdviceDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_GetAdviceDaoFactory implements Factory<AdviceDao> {
  private final RoomModule module;

  private final Provider<AppDatabase> dbProvider;

  public RoomModule_GetAdviceDaoFactory(RoomModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public AdviceDao get() {
    return getAdviceDao(module, dbProvider.get());
  }

  public static RoomModule_GetAdviceDaoFactory create(RoomModule module, Provider<AppDatabase> dbProvider) {
    return new RoomModule_GetAdviceDaoFactory(module, dbProvider);
  }

  public static AdviceDao getAdviceDao(RoomModule instance, AppDatabase db) {
    // A null DAO from the module becomes a NullPointerException here, and a non-null DAO is
    // returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.getAdviceDao(db));
  }
}
