/*
 * Replaces order_item_ticket with a new layout and clears all orders so that no order outlives its
 * tickets. The new table gives each ticket a seat number, layer and description. Each ticket is
 * tied to its item by orderItemId, which references order_item(transactionId) with cascading
 * update and delete, and an index on orderItemId supports lookups by item.
 */
package com.evvotia.mticketing.model.data.storage.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migration2to3 : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The recreated ticket table starts empty, so the orders are cleared first; any order left
        // behind would have lost its tickets.
        database.execSQL("DELETE FROM `order`")
        database.execSQL("DROP TABLE `order_item_ticket`")
        database.execSQL("CREATE TABLE IF NOT EXISTS `order_item_ticket` (`id` INTEGER NOT NULL, `blankId` INTEGER NOT NULL, `number` TEXT, `index` INTEGER NOT NULL, `price` REAL NOT NULL, `priceInPoints` INTEGER NOT NULL, `tariff` TEXT, `code2d` TEXT, `passengerId` INTEGER NOT NULL, `status` TEXT, `orderItemId` INTEGER NOT NULL, `seat_number` TEXT NOT NULL, `seat_layer` TEXT NOT NULL, `seat_description` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`orderItemId`) REFERENCES `order_item`(`transactionId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // This index name follows Room's index_<table>_<column> pattern, which its schema check
        // compares against the entity.
        database.execSQL("CREATE  INDEX `index_order_item_ticket_orderItemId` ON `order_item_ticket` (`orderItemId`)")
        database.execSQL("PRAGMA foreign_keys=on")
    }
}
