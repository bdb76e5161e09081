/*
 * Adds erExpiredTime and isRefundAvailable to order_item; existing rows read 0, but neither column
 * is NOT NULL, so later inserts may store NULL.
 */
package com.evvotia.mticketing.model.data.storage.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migration12to13 : Migration(12, 13) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `order_item` ADD COLUMN `erExpiredTime` INTEGER DEFAULT 0")
        database.execSQL("ALTER TABLE `order_item` ADD COLUMN `isRefundAvailable` INTEGER DEFAULT 0")
    }
}
