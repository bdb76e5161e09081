/*
 * Supplies a PromoActionsDao by fetching an AppDatabase from its provider and asking
 * RoomModule.getPromoActionsDao for the DAO. Each get() call repeats the lookup and the module
 * call, and a null DAO is turned into a NullPointerException by checkNotNull.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.evvotia.common.model.data.storage.common.AppDatabase;
import com.evvotia.common.model.data.storage.db.dao.PromoActionsDao;

public final class RoomModule_GetPromoActionsDaoFactory implements Factory<PromoActionsDao> {
    private final RoomModule module;
    private final Provider<AppDatabase> dbProvider;

    private RoomModule_GetPromoActionsDaoFactory(RoomModule module, Provider<AppDatabase> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    public static RoomModule_GetPromoActionsDaoFactory create(RoomModule module, Provider<AppDatabase> dbProvider) {
        return new RoomModule_GetPromoActionsDaoFactory(module, dbProvider);
    }

    /**
     * Works with a database already in hand, without going through the provider, and keeps the
     * same non-null guarantee as get().
     */
    public static PromoActionsDao getPromoActionsDao(RoomModule instance, AppDatabase db) {
        return Preconditions.checkNotNull(instance.getPromoActionsDao(db));
    }

    @Override
    public PromoActionsDao get() {
        return getPromoActionsDao(module, dbProvider.get());
    }
}
