/*
 * Upgrades from version 8 to 9 by rebuilding `cities` with cityId as its key, which drops every
 * stored city. It also adds four text columns for local and Moscow time offsets to `order_item`,
 * whose rows are kept.
 */
package com.evvotia.common.model.data.storage.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.model.data.storage.prefs.LastCitiesUpdateStorage

internal object Migration8to9 : Migration(8, 9) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // Dropping the old table discards its rows. With cityId as the primary key, a second row
        // for the same cityId is rejected by the constraint.
        database.execSQL("DROP TABLE IF EXISTS `cities`")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `cities` " +
                    "(`id` INTEGER NOT NULL, " +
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
                    "`createdAt` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`cityId`))"
        )
        // Reset the cities sync time so the recreated table gets refilled
        MTicketingApplication.INSTANCE?.let {
            // This is skipped when the application instance is null, and the old time then stays
            // stored.
            LastCitiesUpdateStorage(it).setTimeStamp(0)
        }
        // SQLite only allows adding a NOT NULL column when it has a non-null default. Each column
        // therefore gets '', and every existing order item reads that value.
        database.execSQL("ALTER TABLE `order_item` " +
                "ADD COLUMN `train_departure_localOffset` TEXT DEFAULT '' NOT NULL")
        database.execSQL("ALTER TABLE `order_item` " +
                "ADD COLUMN `train_departure_moscowOffset` TEXT DEFAULT '' NOT NULL")
        database.execSQL("ALTER TABLE `order_item` " +
                "ADD COLUMN `train_arrival_localOffset` TEXT DEFAULT '' NOT NULL")
        database.execSQL("ALTER TABLE `order_item` " +
                "ADD COLUMN `train_arrival_moscowOffset` TEXT DEFAULT '' NOT NULL")
    }
}
