package com.evvotia.mticketing.model.data.storage.db.migration

import g2.b_2 as Migration
import k2.j_2 as SupportSQLiteDatabase

object Migration11to12 : Migration(11, 12) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite requires a non-null default for a NOT NULL added column, so existing rows get 0.
        database.i("ALTER TABLE `order_item` ADD COLUMN `wagon_isSpecialSaleMode` INTEGER DEFAULT 0 NOT NULL")
    }
}
