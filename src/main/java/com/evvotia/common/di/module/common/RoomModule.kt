/*
 * Builds the app's single Room database and hands each DAO from it to the Dagger graph. Every DAO
 * provider takes AppDatabase as input, so provideRoom runs before any of them. Repositories such
 * as CitiesRepository and PromoActionsRepository then receive those DAOs.
 */
package com.evvotia.common.di.module.common

import android.content.Context
import androidx.room.Room

import com.evvotia.common.model.data.storage.common.AppDatabase
import com.evvotia.common.model.data.storage.db.dao.AdviceDao
import com.evvotia.common.model.data.storage.db.dao.AdviceShowDao
import com.evvotia.common.model.data.storage.db.dao.CitiesDao
import com.evvotia.common.model.data.storage.db.dao.InsuranceDao
import com.evvotia.common.model.data.storage.db.dao.PassengerDao
import com.evvotia.common.model.data.storage.db.dao.PromoActionsDao
import com.evvotia.common.model.data.storage.db.dao.TariffDao
import com.evvotia.common.model.data.storage.db.dao.TokenDao
import com.evvotia.common.model.data.storage.db.dao.UserDao
import com.evvotia.common.model.data.storage.db.migration.Migration10to11
import com.evvotia.common.model.data.storage.db.migration.Migration11to12
import com.evvotia.common.model.data.storage.db.migration.Migration12to13
import com.evvotia.common.model.data.storage.db.migration.Migration13to14
import com.evvotia.common.model.data.storage.db.migration.Migration14to15
import com.evvotia.common.model.data.storage.db.migration.Migration15to16
import com.evvotia.common.model.data.storage.db.migration.Migration16to17
import com.evvotia.common.model.data.storage.db.migration.Migration17to18
import com.evvotia.common.model.data.storage.db.migration.Migration18to19
import com.evvotia.common.model.data.storage.db.migration.Migration19to20
import com.evvotia.common.model.data.storage.db.migration.Migration1to2
import com.evvotia.common.model.data.storage.db.migration.Migration20to21
import com.evvotia.common.model.data.storage.db.migration.Migration2to3
import com.evvotia.common.model.data.storage.db.migration.Migration3to4
import com.evvotia.common.model.data.storage.db.migration.Migration4to5
import com.evvotia.common.model.data.storage.db.migration.Migration5to6
import com.evvotia.common.model.data.storage.db.migration.Migration6to7
import com.evvotia.common.model.data.storage.db.migration.Migration7to8
import com.evvotia.common.model.data.storage.db.migration.Migration8to9
import com.evvotia.common.model.data.storage.db.migration.Migration9to10
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Has no state. All providers are singleton-scoped, so within one component the database and each
 * DAO are created once.
 */
@Module
class RoomModule {

    /**
     * "MTicketingDB" is the database file name, so changing it would point the app at a new, empty
     * file. Room applies the registered migrations in sequence: a database stored at version 18
     * and upgraded to 21 runs 18to19, then 19to20, then 20to21. If a step between the stored and
     * declared versions were left out, opening the database would throw. allowMainThreadQueries
     * stops Room from throwing IllegalStateException when a query runs on the main thread.
     */
    @Singleton
    @Provides
    fun provideRoom(context: Context): AppDatabase =
        Room.databaseBuilder(context,AppDatabase::class.java, "MTicketingDB")
            .addMigrations(
                Migration1to2, Migration2to3, Migration3to4, Migration4to5,
                Migration5to6, Migration6to7, Migration7to8, Migration8to9,
                Migration9to10, Migration10to11, Migration11to12, Migration12to13,
                Migration13to14, Migration14to15, Migration15to16, Migration16to17,
                Migration17to18, Migration18to19, Migration19to20, Migration20to21
            )
            .allowMainThreadQueries()
            .build()

    /**
     * Each DAO provider delegates to the one AppDatabase instance, so all DAOs read and write the
     * same database.
     */
    @Singleton
    @Provides
    fun getCitiesDao(db: AppDatabase): CitiesDao =
        db.citiesDao()

    @Singleton
    @Provides
    fun getInsuranceDao(db: AppDatabase): InsuranceDao =
        db.insuranceDao()

    /**
     * Same delegation as the other DAO providers.
     */
    @Singleton
    @Provides
    fun getTokenDao(db: AppDatabase): TokenDao =
        db.tokenDao()

    @Singleton
    @Provides
    fun getAdviceDao(db: AppDatabase): AdviceDao =
        db.adviceDao()

    @Singleton
    @Provides
    fun getAdviceShowDao(db: AppDatabase): AdviceShowDao =
        db.adviceShowDao()

    @Singleton
    @Provides
    fun getTariffDao(db: AppDatabase): TariffDao =
            db.tariffDao()

    /**
     * Same delegation as the other DAO providers.
     */
    @Singleton
    @Provides
    fun getUserDao(db: AppDatabase): UserDao =
            db.userDao()

    @Singleton
    @Provides
    fun getPassengersDao(db: AppDatabase): PassengerDao =
            db.passengerDao()

    /**
     * PromoActionsRepository in RepositoryModule receives this DAO.
     */
    @Singleton
    @Provides
    fun getPromoActionsDao(db: AppDatabase): PromoActionsDao =
            db.promoActionsDao()
}
