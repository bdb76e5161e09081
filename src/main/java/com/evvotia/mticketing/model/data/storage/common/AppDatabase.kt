/*
 * Declares the Room database as an abstract RoomDatabase subclass that exposes one accessor per
 * DAO and a shared set of table names. The DAO getters have no body here, so DAO instances come
 * only from a concrete subclass. The Table constants give entities and queries one place to take
 * table names from.
 */
package com.evvotia.mticketing.model.data.storage.common

import androidx.room.RoomDatabase

import com.evvotia.mticketing.model.data.storage.db.dao.AdviceDao
import com.evvotia.mticketing.model.data.storage.db.dao.AdviceShowDao
import com.evvotia.mticketing.model.data.storage.db.dao.CitiesDao
import com.evvotia.mticketing.model.data.storage.db.dao.InsuranceDao
import com.evvotia.mticketing.model.data.storage.db.dao.PassengerDao
import com.evvotia.mticketing.model.data.storage.db.dao.PromoActionsDao
import com.evvotia.mticketing.model.data.storage.db.dao.TariffDao
import com.evvotia.mticketing.model.data.storage.db.dao.TokenDao
import com.evvotia.mticketing.model.data.storage.db.dao.UserDao

abstract class AppDatabase : RoomDatabase() {

    /**
     * The names are const val, so they are compile-time constants that can be used inside
     * annotation arguments such as entity table names and query strings.
     */
    object Table {
        const val INSURANCE_PRODUCT_POLICY = "insurance_product_policy"
        const val INSURANCE_PRODUCT_POLICY_RISK = "insurance_product_policy_risk"
        const val INSURANCE_PRODUCT = "insurance_product"

        const val ORDER_PASSENGER = "order_passenger"
        const val ORDER_ITEM_TICKET = "order_item_ticket"
        const val ORDER_ITEM = "order_item"
        const val ORDER_INSURANCE = "order_insurance"
        const val ORDER = "order"

        const val PASSENGERS = "passengers"
        const val TARIFF = "trip_tariff"
        const val TOKEN = "token"
        const val USER = "user"
        const val ADVICE = "advice"
        const val ADVICESHOW = "advice_show"
        const val PROMO_ACTIONS = "promo_actions"
        const val CITIES = "cities"
    }

    abstract fun tariffDao(): TariffDao
    abstract fun insuranceDao(): InsuranceDao
    abstract fun passengerDao(): PassengerDao
    abstract fun userDao(): UserDao
    abstract fun adviceDao(): AdviceDao
    abstract fun adviceShowDao(): AdviceShowDao
    abstract fun tokenDao(): TokenDao
    abstract fun promoActionsDao(): PromoActionsDao
    abstract fun citiesDao(): CitiesDao
}
