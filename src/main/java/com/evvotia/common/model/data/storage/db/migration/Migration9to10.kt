package com.evvotia.common.model.data.storage.db.migration

import L0.a_2
import P0.g_2

internal object Migration9to10 : a_2(9, 10) {

    override fun migrate(database: g_2) {
        // Existing rows get '' because a NOT NULL column needs a default.
        database.q("ALTER TABLE `order_item` " +
                "ADD COLUMN `wagon_serviceClassByUFS` TEXT DEFAULT '' NOT NULL")
    }
}
