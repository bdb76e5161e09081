/*
 * Moves the schema from 14 to 15 by adding a nullable `isPassengerBoardingControl` integer column
 * to `order_item` that defaults to 0.
 */
package com.evvotia.common.model.data.storage.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migration14to15 : Migration(14, 15) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `order_item` ADD COLUMN `isPassengerBoardingControl` INTEGER DEFAULT 0")
    }
}
