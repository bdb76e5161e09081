/*
 * Adds the nullable isCancelErAvailable column to order_item; existing rows, and inserts that omit
 * it, read 0.
 */
package com.evvotia.mticketing.model.data.storage.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migration13to14 : Migration(13, 14) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `order_item` ADD COLUMN `isCancelErAvailable` INTEGER DEFAULT 0")
    }
}
