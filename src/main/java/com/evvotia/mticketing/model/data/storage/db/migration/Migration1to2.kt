package com.evvotia.mticketing.model.data.storage.db.migration

import g2.b_2 as Migration
import k2.j_2 as SupportSQLiteDatabase

object Migration1to2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // IF NOT EXISTS lets this succeed even if trip_tariff is already present.
        database.i("CREATE TABLE IF NOT EXISTS `trip_tariff` (`code` INTEGER NOT NULL, `nameRu` TEXT NOT NULL, `nameEn` TEXT NOT NULL, `nameDe` TEXT NOT NULL, `type` TEXT NOT NULL, `ageFrom` INTEGER, `ageTo` INTEGER, `ageFromEnabled` INTEGER, `ageToEnabled` INTEGER, `chooseDescriptionRu` TEXT, `chooseDescriptionEn` TEXT, `chooseDescriptionDe` TEXT, `confirmDescriptionRu` TEXT, `confirmDescriptionEn` TEXT, `confirmDescriptionDe` TEXT, `sortOrder` INTEGER NOT NULL, `nonRefundable` INTEGER, PRIMARY KEY(`code`))")
        // SQLite rejects ADD COLUMN with NOT NULL unless the default is non-null, so existing
        // items get an empty carrier.
        database.i("ALTER TABLE `order_item` ADD COLUMN `train_carrier` TEXT DEFAULT '' NOT NULL")
    }
}
