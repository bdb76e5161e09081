/*
 * Adds wagon_isSpecialSaleMode to order_item; the NOT NULL column needs DEFAULT 0, which also
 * fills every existing row with 0.
 */
package com.evvotia.mticketing.model.data.storage.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migration11to12 : Migration(11, 12) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `order_item` ADD COLUMN `wagon_isSpecialSaleMode` INTEGER DEFAULT 0 NOT NULL")
    }
}
