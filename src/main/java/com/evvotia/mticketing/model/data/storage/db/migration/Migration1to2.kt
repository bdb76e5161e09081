/*
 * Creates the trip_tariff table and adds a train_carrier column to order_item. Each tariff has a
 * primary key code, names in three languages, optional age limits with enable flags, optional
 * descriptions for choosing and confirming, and a sort order. IF NOT EXISTS keeps the create from
 * failing if the table is already there.
 */
package com.evvotia.mticketing.model.data.storage.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migration1to2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `trip_tariff` (`code` INTEGER NOT NULL, `nameRu` TEXT NOT NULL, `nameEn` TEXT NOT NULL, `nameDe` TEXT NOT NULL, `type` TEXT NOT NULL, `ageFrom` INTEGER, `ageTo` INTEGER, `ageFromEnabled` INTEGER, `ageToEnabled` INTEGER, `chooseDescriptionRu` TEXT, `chooseDescriptionEn` TEXT, `chooseDescriptionDe` TEXT, `confirmDescriptionRu` TEXT, `confirmDescriptionEn` TEXT, `confirmDescriptionDe` TEXT, `sortOrder` INTEGER NOT NULL, `nonRefundable` INTEGER, PRIMARY KEY(`code`))")
        // SQLite only allows adding a NOT NULL column to a table that may hold rows when a
        // non-null default is given, and every existing item receives that default.
        database.execSQL("ALTER TABLE `order_item` ADD COLUMN `train_carrier` TEXT DEFAULT '' NOT NULL")
    }
}
