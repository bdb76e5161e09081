/*
 * Moves a Room database from schema version 3 to 4 by wiping all order data and rebuilding
 * order_item with a new column set. migrate deletes every row from order, drops order_item and
 * recreates it with transactionId as the primary key and orderId as a foreign key to order(id)
 * that cascades updates and deletes. It then adds an index on orderId and switches on foreign key
 * enforcement. The steps must run in the written order: the drop must come before the create, or
 * the old table definition would survive.
 */
package com.evvotia.mticketing.model.data.storage.db.migration

import androidx.room.migration.Migration

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room runs migrate when it opens a database stored at version 3 with code that expects version 4.
 */
object Migration3to4 : Migration(3, 4) {

    override fun migrate(database: SupportSQLiteDatabase) {
        //Удаляем данные
        database.execSQL("DELETE FROM `order`")
        // CREATE TABLE IF NOT EXISTS below would do nothing while the old table exists, so the
        // drop is what actually replaces the schema; since order was just emptied, no existing
        // item rows are kept.
        database.execSQL("DROP TABLE `order_item`")
        // Room checks the resulting table against its entity definition after migration, so every
        // column name, type, NOT NULL flag, the primary key and the foreign key clause must match
        // it exactly, or opening the database fails.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `order_item`" +
                    " (" +
                    "`transactionId` INTEGER NOT NULL," +
                    " `number` TEXT," +
                    " `bookingTime` INTEGER," +
                    " `paymentTime` INTEGER," +
                    " `refundExpiredTime` INTEGER," +
                    " `ticketsPrice` REAL NOT NULL," +
                    " `commissionFee` REAL NOT NULL," +
                    " `status` TEXT," +
                    " `paymentStatus` TEXT," +
                    " `isEticketPrintPoint` INTEGER NOT NULL," +
                    " `coupeType` TEXT," +
                    " `creationTime` INTEGER," +
                    " `info` TEXT," +
                    " `discount` REAL NOT NULL," +
                    " `orderId` INTEGER NOT NULL," +
                    " `krsLink` TEXT NOT NULL," +
                    " `ticketLink` TEXT NOT NULL," +
                    " `serviceChargeCertLink` TEXT NOT NULL," +
                    " `microcabinetLink` TEXT NOT NULL," +
                    " `wagon_number` TEXT NOT NULL," +
                    " `wagon_type` TEXT," +
                    " `wagon_displayType` TEXT NOT NULL," +
                    " `wagon_owner` TEXT NOT NULL," +
                    " `wagon_twoStorey` INTEGER NOT NULL," +
                    " `wagon_suburban` INTEGER NOT NULL," +
                    " `wagon_animals` INTEGER NOT NULL," +
                    " `wagon_vip` TEXT," +
                    " `wagon_serviceClass` TEXT NOT NULL," +
                    " `wagon_interServiceClass` TEXT NOT NULL," +
                    " `wagon_description` TEXT NOT NULL," +
                    " `wagon_scheme_code` TEXT," +
                    " `wagon_scheme_direction` TEXT," +
                    " `train_id` TEXT NOT NULL," +
                    " `train_number` TEXT NOT NULL," +
                    " `train_title` TEXT NOT NULL," +
                    " `train_duration` INTEGER NOT NULL," +
                    " `train_directionGroup` TEXT," +
                    " `train_carrier` TEXT NOT NULL," +
                    " `train_departure_city` TEXT NOT NULL," +
                    " `train_departure_date` INTEGER NOT NULL," +
                    " `train_departure_timeOffset` TEXT NOT NULL," +
                    " `train_departure_timeOffsetType` TEXT NOT NULL," +
                    " `train_departure_station_code` TEXT," +
                    " `train_departure_station_name` TEXT," +
                    " `train_arrival_city` TEXT NOT NULL," +
                    " `train_arrival_date` INTEGER NOT NULL," +
                    " `train_arrival_timeOffset` TEXT NOT NULL," +
                    " `train_arrival_timeOffsetType` TEXT NOT NULL," +
                    " `train_arrival_station_code` TEXT," +
                    " `train_arrival_station_name` TEXT," +
                    " PRIMARY KEY(`transactionId`)," +
                    " FOREIGN KEY(`orderId`) REFERENCES `order`(`id`) ON UPDATE CASCADE ON DELETE CASCADE" +
                    " )"
        )
        // The index name and column must match what Room expects for the orderId foreign key;
        // lookups and cascades by orderId use it.
        database.execSQL(
            "CREATE  INDEX `index_order_item_orderId` ON `order_item` (`orderId`)"
        )
        database.execSQL("PRAGMA foreign_keys=on")
    }

}
