package com.evvotia.mticketing.model.data.storage.db.migration

import g2.b_2 as Migration
import k2.j_2 as SupportSQLiteDatabase

object Migration14to15 : Migration(14, 15) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // This column is nullable, and existing rows default to 0.
        database.i("ALTER TABLE `order_item` ADD COLUMN `isPassengerBoardingControl` INTEGER DEFAULT 0")
    }
}
