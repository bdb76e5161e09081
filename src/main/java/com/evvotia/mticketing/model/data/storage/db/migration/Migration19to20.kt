package com.evvotia.mticketing.model.data.storage.db.migration

import g2.b_2 as Migration
import k2.j_2 as SupportSQLiteDatabase

object Migration19to20 : Migration(19, 20) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // This drops every order-related table. IF EXISTS lets it succeed on devices missing any
        // of them.
        database.i("DROP TABLE IF EXISTS`order`")
        database.i("DROP TABLE IF EXISTS`order_item`")
        database.i("DROP TABLE IF EXISTS`order_insurance`")
        database.i("DROP TABLE IF EXISTS`order_passenger`")
        database.i("DROP TABLE IF EXISTS`order_item_ticket`")
    }
}
