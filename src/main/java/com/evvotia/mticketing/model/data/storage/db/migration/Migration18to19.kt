/*
 * Repeats the rebuild from Migration17to18, clearing and recreating order and then order_item. The
 * only schema change is a new non-null isActiveOrder column on order. Because that column has no
 * default, existing order rows could not simply be altered. Both tables are emptied and cached
 * orders must be fetched again. An upgrade from 17 to 19 therefore wipes the order data twice,
 * once in each step.
 */
package com.evvotia.mticketing.model.data.storage.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migration18to19 : Migration(18, 19) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // All orders are deleted before the table is dropped, so the drop leaves no order_item
        // rows pointing at a missing order.
        database.execSQL("DELETE FROM `order`")
        database.execSQL("DROP TABLE IF EXISTS`order`")
        // isActiveOrder sits between relevanceStatus and wasArchiveFromLastUpdate, and the rest of
        // the layout matches the version 18 table. Room's schema check after migration compares
        // this table with the order entity.
        database.execSQL(
            """CREATE TABLE IF NOT EXISTS `order` (`id` INTEGER NOT NULL, `oneWayTrip` INTEGER NOT NULL, `amountTicketsPrice` REAL NOT NULL, `amountCommissionFee` REAL NOT NULL, """ +
            """`relevanceStatus` TEXT, `isActiveOrder` INTEGER NOT NULL, `wasArchiveFromLastUpdate` INTEGER, `isCorporate` INTEGER NOT NULL, """ +
            """`lastUpdate` INTEGER NOT NULL, `customerEmail` TEXT NOT NULL, `customerPhone` TEXT NOT NULL, """ +
            """PRIMARY KEY(`id`))""")
        // order_item is recreated empty alongside order, keeping the two tables consistent; its
        // definition is unchanged from version 18.
        database.execSQL("DROP TABLE IF EXISTS`order_item`")
        // The orderId foreign key with cascading update and delete ties each item to its order in
        // the rebuilt order table.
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
        // This restores the orderId index that was dropped with the old table, using the name
        // Room's schema check looks for.
        database.execSQL("CREATE  INDEX `index_order_item_orderId` ON `order_item` (`orderId`)")
        database.execSQL("PRAGMA foreign_keys=on")
    }
}
