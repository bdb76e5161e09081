/*
 * Supplies an InsuranceDao by obtaining an AppDatabase from its provider and passing it to
 * RoomModule.getInsuranceDao. Each get() call resolves the database again and calls the module
 * again, and a null DAO causes checkNotNull to throw a NullPointerException.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.evvotia.common.model.data.storage.common.AppDatabase;
import com.evvotia.common.model.data.storage.db.dao.InsuranceDao;

public final class RoomModule_GetInsuranceDaoFactory implements Factory<InsuranceDao> {
    private final RoomModule module;
    private final Provider<AppDatabase> dbProvider;

    private RoomModule_GetInsuranceDaoFactory(RoomModule module, Provider<AppDatabase> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    public static RoomModule_GetInsuranceDaoFactory create(RoomModule module, Provider<AppDatabase> dbProvider) {
        return new RoomModule_GetInsuranceDaoFactory(module, dbProvider);
    }

    /**
     * Shared by get() and by callers that already hold a database, so both paths apply the same
     * null check.
     */
    public static InsuranceDao getInsuranceDao(RoomModule instance, AppDatabase db) {
        return Preconditions.checkNotNull(instance.getInsuranceDao(db));
    }

    @Override
    public InsuranceDao get() {
        return getInsuranceDao(module, dbProvider.get());
    }
}
