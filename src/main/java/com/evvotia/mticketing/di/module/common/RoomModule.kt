/*
 * Opens the app's single Room database and exposes each of its DAOs to Dagger. provideRoom is
 * @Singleton, so the component opens the database once, while each DAO method is unscoped, so
 * Dagger calls it again for every injection but always against that one database. Repositories
 * such as CitiesRepository and PromoActionsRepository get their DAOs through these methods.
 */
package com.evvotia.mticketing.di.module.common

import android.content.Context

import androidx.room.Room

import com.evvotia.mticketing.model.data.storage.common.AppDatabase
import com.evvotia.mticketing.model.data.storage.db.dao.AdviceDao
import com.evvotia.mticketing.model.data.storage.db.dao.AdviceShowDao
import com.evvotia.mticketing.model.data.storage.db.dao.CitiesDao
import com.evvotia.mticketing.model.data.storage.db.dao.InsuranceDao
import com.evvotia.mticketing.model.data.storage.db.dao.PassengerDao
import com.evvotia.mticketing.model.data.storage.db.dao.PromoActionsDao
import com.evvotia.mticketing.model.data.storage.db.dao.TariffDao
import com.evvotia.mticketing.model.data.storage.db.dao.TokenDao
import com.evvotia.mticketing.model.data.storage.db.dao.UserDao
import com.evvotia.mticketing.model.data.storage.db.migration.Migration10to11
import com.evvotia.mticketing.model.data.storage.db.migration.Migration11to12
import com.evvotia.mticketing.model.data.storage.db.migration.Migration12to13
import com.evvotia.mticketing.model.data.storage.db.migration.Migration13to14
import com.evvotia.mticketing.model.data.storage.db.migration.Migration14to15
import com.evvotia.mticketing.model.data.storage.db.migration.Migration15to16
import com.evvotia.mticketing.model.data.storage.db.migration.Migration16to17
import com.evvotia.mticketing.model.data.storage.db.migration.Migration17to18
import com.evvotia.mticketing.model.data.storage.db.migration.Migration18to19
import com.evvotia.mticketing.model.data.storage.db.migration.Migration19to20
import com.evvotia.mticketing.model.data.storage.db.migration.Migration1to2
import com.evvotia.mticketing.model.data.storage.db.migration.Migration2to3
import com.evvotia.mticketing.model.data.storage.db.migration.Migration3to4
import com.evvotia.mticketing.model.data.storage.db.migration.Migration4to5
import com.evvotia.mticketing.model.data.storage.db.migration.Migration5to6
import com.evvotia.mticketing.model.data.storage.db.migration.Migration6to7
import com.evvotia.mticketing.model.data.storage.db.migration.Migration7to8
import com.evvotia.mticketing.model.data.storage.db.migration.Migration8to9
import com.evvotia.mticketing.model.data.storage.db.migration.Migration9to10

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * No fields; Dagger builds the database the first time anything in the graph needs AppDatabase or
 * one of its DAOs.
 */
@Module
class RoomModule {

    /**
     * A DAO added to AppDatabase can only be injected once it has a matching method like this one.
     */
    @Provides
    fun getTokenDao(db: AppDatabase): TokenDao = db.tokenDao()

    @Provides
    fun getUserDao(db: AppDatabase): UserDao = db.userDao()

    @Provides
    fun getCitiesDao(db: AppDatabase): CitiesDao = db.citiesDao()

    @Provides
    fun getPassengersDao(db: AppDatabase): PassengerDao = db.passengerDao()

    @Provides
    fun getInsuranceDao(db: AppDatabase): InsuranceDao = db.insuranceDao()

    @Provides
    fun getAdviceDao(db: AppDatabase): AdviceDao = db.adviceDao()

    @Provides
    fun getAdviceShowDao(db: AppDatabase): AdviceShowDao = db.adviceShowDao()

    @Provides
    fun getPromoActionsDao(db: AppDatabase): PromoActionsDao = db.promoActionsDao()

    @Provides
    fun getTariffDao(db: AppDatabase): TariffDao = db.tariffDao()

    // Builds the app database with every schema migration registered
    @Provides
    @Singleton
    fun provideRoom(context: Context): AppDatabase {
        // The name is the database file on the device, so changing it makes Room open a different,
        // empty file. Room chains the listed migrations from the installed version up to the
        // version declared on AppDatabase; for example, if that version is 20, a database at 17
        // runs 17to18, then 18to19, then 19to20. Since no destructive fallback is set, a missing
        // step makes opening fail. allowMainThreadQueries turns off Room's check that otherwise
        // throws when a query runs on the main thread.
        return Room.databaseBuilder(context, AppDatabase::class.java, "MTicketingDB")
            .addMigrations(
                Migration1to2,
                Migration2to3,
                Migration3to4,
                Migration4to5,
                Migration5to6,
                Migration6to7,
                Migration7to8,
                Migration8to9,
                Migration9to10,
                Migration10to11,
                Migration11to12,
                Migration12to13,
                Migration13to14,
                Migration14to15,
                Migration15to16,
                Migration16to17,
                Migration17to18,
                Migration18to19,
                Migration19to20
            )
            .allowMainThreadQueries()
            .build()
    }
}
