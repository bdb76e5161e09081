/*
 * Upgrades the schema from 2 to 3 by clearing `order`, then dropping and recreating
 * `order_item_ticket` with its index, and turning foreign keys on.
 */
package com.evvotia.common.model.data.storage.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Discards stored orders and rebuilds `order_item_ticket` with the current schema.
 */
object Migration2to3 : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `order`")

        // Without IF EXISTS this throws if the table is missing, which fails the whole upgrade, so
        // the table must exist at version 2.
        database.execSQL("DROP TABLE `order_item_ticket`")
        // `index` is quoted because it is an SQL keyword. Through the cascade, deleting an
        // `order_item` row removes its tickets.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `order_item_ticket` ("
                + "`id` INTEGER NOT NULL, "
                + "`blankId` INTEGER NOT NULL, "
                + "`number` TEXT, "
                + "`index` INTEGER NOT NULL, "
                + "`price` REAL NOT NULL, "
                + "`priceInPoints` INTEGER NOT NULL, "
                + "`tariff` TEXT, "
                + "`code2d` TEXT, "
                + "`passengerId` INTEGER NOT NULL, "
                + "`status` TEXT, "
                + "`orderItemId` INTEGER NOT NULL, "
                + "`seat_number` TEXT NOT NULL, "
                + "`seat_layer` TEXT NOT NULL, "
                + "`seat_description` TEXT NOT NULL, "
                + "PRIMARY KEY(`id`), "
                + "FOREIGN KEY(`orderItemId`) REFERENCES `order_item`(`transactionId`) ON UPDATE CASCADE ON DELETE CASCADE )",
        )
        // Indexes `orderItemId` for the lookups the cascades make.
        database.execSQL("CREATE  INDEX `index_order_item_ticket_orderItemId` ON `order_item_ticket` (`orderItemId`)")

        database.execSQL("PRAGMA foreign_keys=on")
    }
}
