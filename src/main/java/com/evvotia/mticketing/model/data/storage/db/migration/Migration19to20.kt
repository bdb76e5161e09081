/*
 * Drops the five order-related tables and creates nothing in their place. IF EXISTS lets the step
 * succeed even when a table is already absent, so all of the cached order data is simply
 * discarded.
 */
package com.evvotia.mticketing.model.data.storage.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migration19to20 : Migration(19, 20) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS`order`")
        database.execSQL("DROP TABLE IF EXISTS`order_item`")
        database.execSQL("DROP TABLE IF EXISTS`order_insurance`")
        database.execSQL("DROP TABLE IF EXISTS`order_passenger`")
        database.execSQL("DROP TABLE IF EXISTS`order_item_ticket`")
    }
}
