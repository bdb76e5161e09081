/*
 * Adds a `cities` table when upgrading from version 7 to 8.
 */
package com.evvotia.common.model.data.storage.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object Migration7to8 : Migration(7, 8) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // Rows are keyed by local_id, which SQLite assigns automatically and, with AUTOINCREMENT,
        // does not reuse after deletes. id and cityId carry no unique constraint, so the same city
        // can be stored more than once. All other columns are NOT NULL, so inserts must supply
        // every value.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `cities` " +
                    "(`local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`id` INTEGER NOT NULL, " +
                    "`cityId` TEXT NOT NULL, " +
                    "`cityNameRu` TEXT NOT NULL, " +
                    "`stationNameRu` TEXT NOT NULL, " +
                    "`cityNameEn` TEXT NOT NULL, " +
                    "`cityNameDe` TEXT NOT NULL, " +
                    "`countryCode` INTEGER NOT NULL, " +
                    "`stationCode` INTEGER NOT NULL, " +
                    "`range` INTEGER NOT NULL, " +
                    "`latitude` REAL NOT NULL, " +
                    "`longitude` REAL NOT NULL, " +
                    "`deleted` INTEGER NOT NULL, " +
                    "`updatedAt` INTEGER NOT NULL, " +
                    "`createdAt` INTEGER NOT NULL)"
        )
    }
}
