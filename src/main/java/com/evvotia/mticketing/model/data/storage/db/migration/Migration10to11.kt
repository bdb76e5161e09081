package com.evvotia.mticketing.model.data.storage.db.migration

import g2.b_2 as Migration
import k2.j_2 as SupportSQLiteDatabase

object Migration10to11 : Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Both columns are nullable with no default, so existing passengers get NULL.
        database.i("ALTER TABLE `passengers` ADD COLUMN `email` TEXT")
        database.i("ALTER TABLE `passengers` ADD COLUMN `phone` TEXT")
    }
}
