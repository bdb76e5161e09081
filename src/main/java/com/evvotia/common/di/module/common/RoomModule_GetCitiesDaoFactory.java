package com.evvotia.common.di.module.common;

import injection.Factory;
import injection.InjectionProvider;
import injection.Preconditions;

import com.evvotia.common.model.data.storage.common.AppDatabase;
import com.evvotia.common.model.data.storage.db.dao.CitiesDao;

/**
 * Supplies a CitiesDao from RoomModule and the AppDatabase given by dbProvider. Nothing built is
 * kept, so every get() asks for the database and the DAO again.
 */
public final class RoomModule_GetCitiesDaoFactory implements Factory<CitiesDao> {
    private final RoomModule module;
    private final InjectionProvider<AppDatabase> dbProvider;

    private RoomModule_GetCitiesDaoFactory(RoomModule module, InjectionProvider<AppDatabase> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    public static RoomModule_GetCitiesDaoFactory create(RoomModule module, InjectionProvider<AppDatabase> dbProvider) {
        return new RoomModule_GetCitiesDaoFactory(module, dbProvider);
    }

    public static CitiesDao getCitiesDao(RoomModule instance, AppDatabase db) {
        return Preconditions.checkNotNull(instance.getCitiesDao(db));
    }

    @Override
    public CitiesDao get() {
        return getCitiesDao(module, dbProvider.get());
    }
}
