/*
 * Adds the nullable isPassengerBoardingControl column to order_item; existing rows, and inserts
 * that omit it, read 0.
 */
package com.evvotia.mticketing.model.data.storage.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migration14to15 : Migration(14, 15) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `order_item` ADD COLUMN `isPassengerBoardingControl` INTEGER DEFAULT 0")
    }
}
