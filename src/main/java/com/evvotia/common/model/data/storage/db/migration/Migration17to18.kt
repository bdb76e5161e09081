/*
 * Upgrades the schema from 17 to 18: it clears `order`, then drops and recreates `order` and
 * `order_item` in that order, indexes `orderId` and turns foreign keys on. The parent table is
 * rebuilt first, so the table named in the item table's foreign key exists by the time the item
 * table is created. Everything stored in either table before the upgrade is lost.
 */
package com.evvotia.common.model.data.storage.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Discards stored orders and rebuilds `order` and `order_item` with the current schema.
 */
object Migration17to18 : Migration(17, 18) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // This DELETE runs before both drops, so no order data reaches either rebuilt table.
        database.execSQL("DELETE FROM `order`")

        // Dropping and recreating leaves the table with exactly the columns declared below,
        // whatever it held at version 17.
        database.execSQL("DROP TABLE IF EXISTS`order`")
        // `customerEmail`, `customerPhone` and the other NOT NULL columns have no default. That is
        // allowed here only because the table is empty, and every insert must supply them.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `order` (" +
                "`id` INTEGER NOT NULL, " +
                "`oneWayTrip` INTEGER NOT NULL, " +
                "`amountTicketsPrice` REAL NOT NULL, " +
                "`amountCommissionFee` REAL NOT NULL, " +
                "`relevanceStatus` TEXT, " +
                "`wasArchiveFromLastUpdate` INTEGER, " +
                "`isCorporate` INTEGER NOT NULL, " +
                "`lastUpdate` INTEGER NOT NULL, " +
                "`customerEmail` TEXT NOT NULL, " +
                "`customerPhone` TEXT NOT NULL, " +
                "PRIMARY KEY(`id`))",
        )

        // Dropping `order_item` also removes its old index, so the CREATE INDEX below does not
        // collide with one left over.
        database.execSQL("DROP TABLE IF EXISTS`order_item`")
        // This uses the same column list, primary key and foreign key as the table Migration15to16
        // creates. With ON DELETE CASCADE, deleting order 7 removes every item whose `orderId` is
        // 7, and ON UPDATE CASCADE carries an `id` change from 7 to 8 into those items.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `order_item` (" +
                "`transactionId` INTEGER NOT NULL, " +
                "`number` TEXT, " +
                "`bookingTime` INTEGER, " +
                "`paymentTime` INTEGER, " +
                "`refundExpiredTime` INTEGER, " +
                "`erExpiredTime` INTEGER, " +
                "`isRefundAvailable` INTEGER, " +
                "`isCancelErAvailable` INTEGER, " +
                "`isPassengerBoardingControl` INTEGER, " +
                "`ticketsPrice` REAL NOT NULL, " +
                "`commissionFee` REAL NOT NULL, " +
                "`status` TEXT, " +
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
                "`wagon_serviceClassByUFS` TEXT NOT NULL, " +
                "`wagon_interServiceClass` TEXT NOT NULL, " +
                "`wagon_description` TEXT NOT NULL, " +
                "`wagon_isSpecialSaleMode` INTEGER NOT NULL, " +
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
                "`train_departure_localOffset` TEXT NOT NULL, " +
                "`train_departure_moscowOffset` TEXT NOT NULL, " +
                "`train_departure_station_code` TEXT, " +
                "`train_departure_station_name` TEXT, " +
                "`train_arrival_city` TEXT NOT NULL, " +
                "`train_arrival_date` INTEGER NOT NULL, " +
                "`train_arrival_timeOffset` TEXT NOT NULL, " +
                "`train_arrival_timeOffsetType` TEXT NOT NULL, " +
                "`train_arrival_localOffset` TEXT NOT NULL, " +
                "`train_arrival_moscowOffset` TEXT NOT NULL, " +
                "`train_arrival_station_code` TEXT, " +
                "`train_arrival_station_name` TEXT, " +
                "PRIMARY KEY(`transactionId`), " +
                "FOREIGN KEY(`orderId`) REFERENCES `order`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
        )
        // Indexes `orderId`, so the lookups the cascades make when an order changes need not scan
        // the whole table.
        database.execSQL("CREATE  INDEX `index_order_item_orderId` ON `order_item` (`orderId`)")

        database.execSQL("PRAGMA foreign_keys=on")
    }
}
