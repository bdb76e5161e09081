/*
 * Adds wagon_serviceClassByUFS to order_item when moving from version 9 to 10; the empty default
 * lets existing rows meet NOT NULL.
 */
package com.evvotia.mticketing.model.data.storage.db.migration

import androidx.room.migration.Migration

import androidx.sqlite.db.SupportSQLiteDatabase

object Migration9to10 : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Support serviceClassByUFS
        database.execSQL(
            "ALTER TABLE `order_item` ADD COLUMN `wagon_serviceClassByUFS` TEXT DEFAULT '' NOT NULL"
        )
    }
}
