package com.evvotia.mticketing.model.data.storage.db.migration

import g2.b_2 as Migration
import k2.j_2 as SupportSQLiteDatabase

object Migration13to14 : Migration(13, 14) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing order items get 0 here, and the column stays nullable.
        database.i("ALTER TABLE `order_item` ADD COLUMN `isCancelErAvailable` INTEGER DEFAULT 0")
    }
}
