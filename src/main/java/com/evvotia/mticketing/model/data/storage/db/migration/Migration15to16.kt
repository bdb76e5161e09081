/*
 * Rebuilds order_item from scratch instead of altering it. The steps run in a fixed order: all
 * orders are cleared, then the old item table is dropped, then it is recreated with its complete
 * column list, and finally its index is restored. The new table holds the columns added one by one
 * in migrations 11 to 15 (wagon_isSpecialSaleMode, erExpiredTime, isRefundAvailable,
 * isCancelErAvailable, isPassengerBoardingControl), but without their DEFAULT 0 clauses. Any
 * cached orders and items are lost and must be loaded again.
 */
package com.evvotia.mticketing.model.data.storage.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migration15to16 : Migration(15, 16) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The rebuilt order_item starts empty, so the orders are cleared first. Otherwise order
        // rows would remain with no items behind them.
        database.execSQL("DELETE FROM `order`")
        database.execSQL("DROP TABLE IF EXISTS`order_item`")
        // After migrating, Room compares each table's columns, types, nullability, keys and
        // foreign keys with its entity. This statement must therefore match the order_item entity
        // exactly. Each item belongs to one order through orderId, and the cascade removes the
        // items when their order is deleted or its id changes.
        database.execSQL(
            """CREATE TABLE IF NOT EXISTS `order_item` (`transactionId` INTEGER NOT NULL, `number` TEXT, `bookingTime` INTEGER, """ +
            """`paymentTime` INTEGER, `refundExpiredTime` INTEGER, `erExpiredTime` INTEGER, `isRefundAvailable` INTEGER, """ +
            """`isCancelErAvailable` INTEGER, `isPassengerBoardingControl` INTEGER, `ticketsPrice` REAL NOT NULL, """ +
            """`commissionFee` REAL NOT NULL, `status` TEXT, `isEticketPrintPoint` INTEGER NOT NULL, `coupeType` TEXT, """ +
            """`creationTime` INTEGER, `info` TEXT, `discount` REAL NOT NULL, `orderId` INTEGER NOT NULL, `krsLink` TEXT NOT NULL, """ +
            """`ticketLink` TEXT NOT NULL, `serviceChargeCertLink` TEXT NOT NULL, `microcabinetLink` TEXT NOT NULL, `wagon_number` """ +
            """TEXT NOT NULL, `wagon_type` TEXT, `wagon_displayType` TEXT NOT NULL, `wagon_owner` TEXT NOT NULL, `wagon_twoStorey` """ +
            """INTEGER NOT NULL, `wagon_suburban` INTEGER NOT NULL, `wagon_animals` INTEGER NOT NULL, `wagon_vip` TEXT, """ +
            """`wagon_serviceClass` TEXT NOT NULL, `wagon_serviceClassByUFS` TEXT NOT NULL, `wagon_interServiceClass` TEXT NOT NULL, """ +
            """`wagon_description` TEXT NOT NULL, `wagon_isSpecialSaleMode` INTEGER NOT NULL, `wagon_scheme_code` TEXT, """ +
            """`wagon_scheme_direction` TEXT, `train_id` TEXT NOT NULL, `train_number` TEXT NOT NULL, `train_title` TEXT NOT NULL, """ +
            """`train_duration` INTEGER NOT NULL, `train_directionGroup` TEXT, `train_carrier` TEXT NOT NULL, `train_departure_city` """ +
            """TEXT NOT NULL, `train_departure_date` INTEGER NOT NULL, `train_departure_timeOffset` TEXT NOT NULL, `train_departure_timeOffsetType` """ +
            """TEXT NOT NULL, `train_departure_localOffset` TEXT NOT NULL, `train_departure_moscowOffset` TEXT NOT NULL, `train_departure_station_code` """ +
            """TEXT, `train_departure_station_name` TEXT, `train_arrival_city` TEXT NOT NULL, `train_arrival_date` INTEGER NOT NULL, """ +
            """`train_arrival_timeOffset` TEXT NOT NULL, `train_arrival_timeOffsetType` TEXT NOT NULL, `train_arrival_localOffset` TEXT NOT NULL, """ +
            """`train_arrival_moscowOffset` TEXT NOT NULL, `train_arrival_station_code` TEXT, `train_arrival_station_name` TEXT, """ +
            """PRIMARY KEY(`transactionId`), FOREIGN KEY(`orderId`) REFERENCES `order`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )""")
        // Dropping the table also dropped its index in SQLite, so this CREATE cannot collide.
        // Room's schema check expects the index under this index_<table>_<column> name.
        database.execSQL("CREATE  INDEX `index_order_item_orderId` ON `order_item` (`orderId`)")
        database.execSQL("PRAGMA foreign_keys=on")
    }
}
