/*
 * Supplies a PassengerDao by resolving the AppDatabase provider and passing the database to
 * RoomModule.getPassengersDao. On every get() the provider and the module are consulted again, and
 * a null DAO makes checkNotNull throw a NullPointerException.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.evvotia.common.model.data.storage.common.AppDatabase;
import com.evvotia.common.model.data.storage.db.dao.PassengerDao;

public final class RoomModule_GetPassengersDaoFactory implements Factory<PassengerDao> {
    private final RoomModule module;
    private final Provider<AppDatabase> dbProvider;

    private RoomModule_GetPassengersDaoFactory(RoomModule module, Provider<AppDatabase> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    public static RoomModule_GetPassengersDaoFactory create(RoomModule module, Provider<AppDatabase> dbProvider) {
        return new RoomModule_GetPassengersDaoFactory(module, dbProvider);
    }

    public static PassengerDao getPassengersDao(RoomModule instance, AppDatabase db) {
        return Preconditions.checkNotNull(instance.getPassengersDao(db));
    }

    /**
     * Makes one database lookup and one module call per request; the DAO returned is whatever the
     * module produces for that database.
     */
    @Override
    public PassengerDao get() {
        return getPassengersDao(module, dbProvider.get());
    }
}
