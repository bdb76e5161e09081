package com.evvotia.mticketing.model.data.storage.db.migration

import g2.b_2 as Migration
import k2.j_2 as SupportSQLiteDatabase

object Migration16to17 : Migration(16, 17) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Any earlier insurance_product rows are discarded. The table is rebuilt empty, with pid
        // as its auto-incrementing key.
        database.i("DROP TABLE IF EXISTS `insurance_product`")
        database.i("CREATE TABLE IF NOT EXISTS `insurance_product` (`pid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `title` TEXT NOT NULL, `isSelectedByDefault` INTEGER, `price` REAL, `conditionsUrl` TEXT, `orderId` INTEGER NOT NULL, `lastUpdate` INTEGER NOT NULL)")
        database.i("CREATE INDEX IF NOT EXISTS `index_insurance_product_orderId` ON `insurance_product` (`orderId`)")
        database.i("PRAGMA foreign_keys=on")
    }
}
