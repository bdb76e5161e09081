package com.evvotia.common.di.module.common

import K0.u_2

import android.content.Context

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

@MModule
class RoomModule {

    /**
     * The migrations are handed over together in the order given by their names, Migration1to2
     * through Migration20to21, with no step missing between those two. A new schema step belongs
     * after Migration20to21.
     */
    @MPersistence
    @MProvides
    fun provideRoom(context: Context): AppDatabase =
        u_2.a(context,AppDatabase::class.java, "MTicketingDB")
            .b(
                Migration1to2, Migration2to3, Migration3to4, Migration4to5,
                Migration5to6, Migration6to7, Migration7to8, Migration8to9,
                Migration9to10, Migration10to11, Migration11to12, Migration12to13,
                Migration13to14, Migration14to15, Migration15to16, Migration16to17,
                Migration17to18, Migration18to19, Migration19to20, Migration20to21
            )
            .c()
            .d()

    /**
     * Every DAO provider below takes the AppDatabase that provideRoom returns. This module has no
     * other AppDatabase source, so all DAOs come from that one database.
     */
    @MPersistence
    @MProvides
    fun getCitiesDao(db: AppDatabase): CitiesDao =
        db.citiesDao()

    @MPersistence
    @MProvides
    fun getInsuranceDao(db: AppDatabase): InsuranceDao =
        db.insuranceDao()

    @MPersistence
    @MProvides
    fun getTokenDao(db: AppDatabase): TokenDao =
        db.tokenDao()

    @MPersistence
    @MProvides
    fun getAdviceDao(db: AppDatabase): AdviceDao =
        db.adviceDao()

    @MPersistence
    @MProvides
    fun getAdviceShowDao(db: AppDatabase): AdviceShowDao =
        db.adviceShowDao()

    @MPersistence
    @MProvides
    fun getTariffDao(db: AppDatabase): TariffDao =
            db.tariffDao()

    @MPersistence
    @MProvides
    fun getUserDao(db: AppDatabase): UserDao =
            db.userDao()

    @MPersistence
    @MProvides
    fun getPassengersDao(db: AppDatabase): PassengerDao =
            db.passengerDao()

    @MPersistence
    @MProvides
    fun getPromoActionsDao(db: AppDatabase): PromoActionsDao =
            db.promoActionsDao()
}
