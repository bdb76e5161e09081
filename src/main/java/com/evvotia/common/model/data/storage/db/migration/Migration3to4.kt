/*
 * Upgrades the database from version 3 to 4 by emptying `order` and replacing `order_item` with a
 * fresh table instead of converting its rows, so every saved order and item is lost on upgrade.
 * The new table flattens wagon and train details into prefixed columns, links each item to its
 * order through a cascading foreign key, and indexes that key. Room checks the result against its
 * expected schema, so every column name, type and NOT NULL flag here must match the entity.
 */
package com.evvotia.common.model.data.storage.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object Migration3to4 : Migration(3, 4) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.apply {
            // Orders are cleared before the item table is dropped, so no order row is left behind
            // without the items that go with the old table.
            execSQL("DELETE FROM `order`")
            execSQL("DROP TABLE `order_item`")
            // transactionId is the primary key, so two items with the same transaction cannot
            // coexist. orderId must name an existing `order`.`id`, and updating or deleting that
            // order cascades to its items.
            execSQL("CREATE TABLE IF NOT EXISTS `order_item` " +
                    "(`transactionId` INTEGER NOT NULL, " +
                    "`number` TEXT, " +
                    "`bookingTime` INTEGER, " +
                    "`paymentTime` INTEGER, " +
                    "`refundExpiredTime` INTEGER, " +
                    "`ticketsPrice` REAL NOT NULL, " +
                    "`commissionFee` REAL NOT NULL, " +
                    "`status` TEXT, " +
                    "`paymentStatus` TEXT, " +
                    "`isEticketPrintPoint` INTEGER NOT NULL, " +
                    "`coupeType` TEXT, " +
                    "`creationTime` INTEGER, " +
                    "`info` TEXT, " +
                    "`discount` REAL NOT NULL, " +
                    "`orderId` INTEGER NOT NULL, " +
                    "`krsLink` TEXT NOT NULL, " +
                    "`ticketLink` TEXT NOT NULL, " +
                    "`serviceChargeCertLink` TEXT NOT NULL, " +
                    "`microcabinetLink` TEXT NOT NULL, " +
                    "`wagon_number` TEXT NOT NULL, " +
                    "`wagon_type` TEXT, " +
                    "`wagon_displayType` TEXT NOT NULL, " +
                    "`wagon_owner` TEXT NOT NULL, " +
                    "`wagon_twoStorey` INTEGER NOT NULL, " +
                    "`wagon_suburban` INTEGER NOT NULL, " +
                    "`wagon_animals` INTEGER NOT NULL, " +
                    "`wagon_vip` TEXT, " +
                    "`wagon_serviceClass` TEXT NOT NULL, " +
                    "`wagon_interServiceClass` TEXT NOT NULL, " +
                    "`wagon_description` TEXT NOT NULL, " +
                    "`wagon_scheme_code` TEXT, " +
                    "`wagon_scheme_direction` TEXT, " +
                    "`train_id` TEXT NOT NULL, " +
                    "`train_number` TEXT NOT NULL, " +
                    "`train_title` TEXT NOT NULL, " +
                    "`train_duration` INTEGER NOT NULL, " +
                    "`train_directionGroup` TEXT, " +
                    "`train_carrier` TEXT NOT NULL, " +
                    "`train_departure_city` TEXT NOT NULL, " +
                    "`train_departure_date` INTEGER NOT NULL, " +
                    "`train_departure_timeOffset` TEXT NOT NULL, " +
                    "`train_departure_timeOffsetType` TEXT NOT NULL, " +
                    "`train_departure_station_code` TEXT, " +
                    "`train_departure_station_name` TEXT, " +
                    "`train_arrival_city` TEXT NOT NULL, " +
                    "`train_arrival_date` INTEGER NOT NULL, " +
                    "`train_arrival_timeOffset` TEXT NOT NULL, " +
                    "`train_arrival_timeOffsetType` TEXT NOT NULL, " +
                    "`train_arrival_station_code` TEXT, " +
                    "`train_arrival_station_name` TEXT, " +
                    "PRIMARY KEY(`transactionId`), FOREIGN KEY(`orderId`) REFERENCES `order`(`id`) " +
                    "ON UPDATE CASCADE ON DELETE CASCADE )")
            // The index on orderId lets lookups of an order's items and the cascade checks avoid
            // scanning the whole table. Its name and column must match what Room expects.
            execSQL("CREATE  INDEX `index_order_item_orderId` ON `order_item` (`orderId`)")
            // Turns foreign key enforcement on for this connection so the constraints declared
            // above are applied.
            execSQL("PRAGMA foreign_keys=on")
        }
    }
}
