/*
 * Supplies an AdviceShowDao by resolving the AppDatabase provider and passing the database to
 * RoomModule.getAdviceShowDao. The provider and the module are consulted again on every get(), and
 * a null DAO is rejected with a NullPointerException.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.evvotia.common.model.data.storage.common.AppDatabase;
import com.evvotia.common.model.data.storage.db.dao.AdviceShowDao;

public final class RoomModule_GetAdviceShowDaoFactory implements Factory<AdviceShowDao> {
    private final RoomModule module;
    private final Provider<AppDatabase> dbProvider;

    private RoomModule_GetAdviceShowDaoFactory(RoomModule module, Provider<AppDatabase> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    public static RoomModule_GetAdviceShowDaoFactory create(RoomModule module, Provider<AppDatabase> dbProvider) {
        return new RoomModule_GetAdviceShowDaoFactory(module, dbProvider);
    }

    /**
     * Callers with an AppDatabase in hand can use this directly and still get the non-null check.
     */
    public static AdviceShowDao getAdviceShowDao(RoomModule instance, AppDatabase db) {
        return Preconditions.checkNotNull(instance.getAdviceShowDao(db));
    }

    @Override
    public AdviceShowDao get() {
        return getAdviceShowDao(module, dbProvider.get());
    }
}
