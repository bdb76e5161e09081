/*
 * Supplies a CitiesDao by fetching an AppDatabase from its provider and handing it to
 * RoomModule.getCitiesDao. Every get() call repeats both steps, and checkNotNull throws a
 * NullPointerException if the module returns null.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.evvotia.common.model.data.storage.common.AppDatabase;
import com.evvotia.common.model.data.storage.db.dao.CitiesDao;

public final class RoomModule_GetCitiesDaoFactory implements Factory<CitiesDao> {
    private final RoomModule module;
    private final Provider<AppDatabase> dbProvider;

    private RoomModule_GetCitiesDaoFactory(RoomModule module, Provider<AppDatabase> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    public static RoomModule_GetCitiesDaoFactory create(RoomModule module, Provider<AppDatabase> dbProvider) {
        return new RoomModule_GetCitiesDaoFactory(module, dbProvider);
    }

    public static CitiesDao getCitiesDao(RoomModule instance, AppDatabase db) {
        return Preconditions.checkNotNull(instance.getCitiesDao(db));
    }

    /**
     * The database is looked up first, then passed to the module; nothing is stored between calls.
     */
    @Override
    public CitiesDao get() {
        return getCitiesDao(module, dbProvider.get());
    }
}
