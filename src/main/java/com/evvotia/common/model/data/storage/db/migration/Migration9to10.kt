/*
 * Adds wagon_serviceClassByUFS to `order_item` when upgrading from version 9 to 10, filling
 * existing rows with an empty string.
 */
package com.evvotia.common.model.data.storage.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object Migration9to10 : Migration(9, 10) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `order_item` " +
                "ADD COLUMN `wagon_serviceClassByUFS` TEXT DEFAULT '' NOT NULL")
    }
}
