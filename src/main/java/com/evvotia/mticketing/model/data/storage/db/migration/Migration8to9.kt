/*
 * Moves the database from version 8 to 9 in two parts. It rebuilds cities without local_id, keying
 * it by cityId, and stores 0 as the last cities update timestamp. It then adds four text offset
 * columns to order_item. All existing city rows are dropped, while order_item rows are kept and
 * given empty-string values in the new columns.
 */
package com.evvotia.mticketing.model.data.storage.db.migration

import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.model.data.storage.prefs.LastCitiesUpdateStorage

import androidx.room.migration.Migration

import androidx.sqlite.db.SupportSQLiteDatabase

object Migration8to9 : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Recreate cities table - drop old and create new with Primary key constraint
        database.execSQL("DROP TABLE IF EXISTS `cities`")
        // With cityId as the primary key, a second row with the same cityId is rejected instead of
        // stored alongside. The table starts empty because it was just dropped.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `cities` (" +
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
                    "`createdAt` INTEGER NOT NULL," +
                    " PRIMARY KEY(`cityId`)" +
                    ")"
        )

        // Reset the stored cities update time.
        MTicketingApplication.INSTANCE?.also {
            // Runs only when MTicketingApplication.INSTANCE is non-null; otherwise the stored
            // timestamp is left as it was, even though the cities rows are gone.
            LastCitiesUpdateStorage(it).setTimeStamp(0L)
        }

        // Add local and Moscow time offsets for departure and arrival
        database.execSQL("ALTER TABLE `order_item` ADD COLUMN `train_departure_localOffset` TEXT DEFAULT '' NOT NULL")
        // SQLite rejects ADD COLUMN with NOT NULL unless a non-null default is given, so each of
        // the four new columns uses DEFAULT '' and existing rows read an empty string.
        database.execSQL("ALTER TABLE `order_item` ADD COLUMN `train_departure_moscowOffset` TEXT DEFAULT '' NOT NULL")
        database.execSQL("ALTER TABLE `order_item` ADD COLUMN `train_arrival_localOffset` TEXT DEFAULT '' NOT NULL")
        database.execSQL("ALTER TABLE `order_item` ADD COLUMN `train_arrival_moscowOffset` TEXT DEFAULT '' NOT NULL")
    }
}
