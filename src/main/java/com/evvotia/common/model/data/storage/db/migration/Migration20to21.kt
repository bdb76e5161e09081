/*
 * Moves the schema from 20 to 21 by adding a nullable `millitaryCategory` text column and a
 * `dateOfDuty` integer column to `passengers`, and existing rows hold null in both.
 */
package com.evvotia.common.model.data.storage.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migration20to21 : Migration(20, 21) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `passengers` ADD COLUMN `millitaryCategory` TEXT")
        database.execSQL("ALTER TABLE `passengers` ADD COLUMN `dateOfDuty` INTEGER")
    }
}
