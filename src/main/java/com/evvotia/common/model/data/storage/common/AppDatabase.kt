/*
 * Room generates the concrete subclass of this database, and each abstract getter returns the DAO
 * for one group of tables. Table keeps each table name as a compile-time constant, so it can be
 * used in annotation arguments and query strings.
 */
package com.evvotia.common.model.data.storage.common

import androidx.room.RoomDatabase

import com.evvotia.common.model.data.storage.db.dao.AdviceDao
import com.evvotia.common.model.data.storage.db.dao.AdviceShowDao
import com.evvotia.common.model.data.storage.db.dao.CitiesDao
import com.evvotia.common.model.data.storage.db.dao.InsuranceDao
import com.evvotia.common.model.data.storage.db.dao.PassengerDao
import com.evvotia.common.model.data.storage.db.dao.PromoActionsDao
import com.evvotia.common.model.data.storage.db.dao.TariffDao
import com.evvotia.common.model.data.storage.db.dao.TokenDao
import com.evvotia.common.model.data.storage.db.dao.UserDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao
    abstract fun tokenDao(): TokenDao
    abstract fun adviceDao(): AdviceDao
    abstract fun citiesDao(): CitiesDao
    abstract fun adviceShowDao(): AdviceShowDao
    abstract fun promoActionsDao(): PromoActionsDao
    abstract fun passengerDao(): PassengerDao
    abstract fun tariffDao(): TariffDao
    abstract fun insuranceDao(): InsuranceDao

    /**
     * const val values are compile-time constants, which is what lets them appear inside
     * annotation arguments and concatenated query strings.
     */
    object Table {
        const val USER = "user"
        const val CITIES = "cities"
        const val TOKEN = "token"
        const val ADVICE = "advice"
        const val ADVICESHOW = "advice_show"
        const val PROMO_ACTIONS = "promo_actions"
        const val PASSENGERS = "passengers"
        const val TARIFF = "trip_tariff"
        /**
         * ORDER is an SQL keyword, so any hand-written query that names this table must quote it,
         * for example with backticks.
         */
        const val ORDER = "order"
        const val ORDER_PASSENGER = "order_passenger"
        const val ORDER_INSURANCE = "order_insurance"
        const val ORDER_ITEM = "order_item"
        const val ORDER_ITEM_TICKET = "order_item_ticket"
        const val INSURANCE_PRODUCT = "insurance_product"
        const val INSURANCE_PRODUCT_POLICY = "insurance_product_policy"
        const val INSURANCE_PRODUCT_POLICY_RISK = "insurance_product_policy_risk"
    }
}
