/*
 * Supplies an AdviceDao by taking an AppDatabase from its provider and asking
 * RoomModule.getAdviceDao for the DAO. Each get() call resolves the database provider and calls
 * the module again. A null DAO makes checkNotNull throw a NullPointerException.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.evvotia.common.model.data.storage.common.AppDatabase;
import com.evvotia.common.model.data.storage.db.dao.AdviceDao;

public final class RoomModule_GetAdviceDaoFactory implements Factory<AdviceDao> {
    private final RoomModule module;
    private final Provider<AppDatabase> dbProvider;

    private RoomModule_GetAdviceDaoFactory(RoomModule module, Provider<AppDatabase> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    public static RoomModule_GetAdviceDaoFactory create(RoomModule module, Provider<AppDatabase> dbProvider) {
        return new RoomModule_GetAdviceDaoFactory(module, dbProvider);
    }

    /**
     * The database is passed in already resolved, so this method works without a provider.
     */
    public static AdviceDao getAdviceDao(RoomModule instance, AppDatabase db) {
        return Preconditions.checkNotNull(instance.getAdviceDao(db));
    }

    @Override
    public AdviceDao get() {
        return getAdviceDao(module, dbProvider.get());
    }
}
