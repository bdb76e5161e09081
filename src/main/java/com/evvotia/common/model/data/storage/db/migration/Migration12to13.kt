/*
 * Moves the schema from 12 to 13 by adding two nullable integer columns to `order_item`, and
 * existing rows read 0 in both.
 */
package com.evvotia.common.model.data.storage.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migration12to13 : Migration(12, 13) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `order_item` ADD COLUMN `erExpiredTime` INTEGER DEFAULT 0")
        database.execSQL("ALTER TABLE `order_item` ADD COLUMN `isRefundAvailable` INTEGER DEFAULT 0")
    }
}
