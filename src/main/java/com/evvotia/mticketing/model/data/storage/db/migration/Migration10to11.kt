/*
 * Adds nullable email and phone TEXT columns to passengers; no default is given, so existing rows
 * read NULL for both.
 */
package com.evvotia.mticketing.model.data.storage.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migration10to11 : Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `passengers` ADD COLUMN `email` TEXT")
        database.execSQL("ALTER TABLE `passengers` ADD COLUMN `phone` TEXT")
    }
}
