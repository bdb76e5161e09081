/*
 * Moves the schema from 19 to 20. IF EXISTS lets each drop succeed even when the table is already
 * absent, and none of the five tables is recreated here.
 */
package com.evvotia.common.model.data.storage.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Drops all order-related tables.
 */
object Migration19to20 :
    Migration(19, 20) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS`order`")
        database.execSQL("DROP TABLE IF EXISTS`order_item`")
        database.execSQL("DROP TABLE IF EXISTS`order_insurance`")
        database.execSQL("DROP TABLE IF EXISTS`order_passenger`")
        database.execSQL("DROP TABLE IF EXISTS`order_item_ticket`")
    }
}
