/*
 * Adds the `promo_actions` table when upgrading from version 4 to 5, without touching existing
 * tables.
 */
package com.evvotia.common.model.data.storage.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object Migration4to5 : Migration(4, 5) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // Every column, including id, is nullable. IF NOT EXISTS makes the statement a no-op when
        // a table of that name is already present, and that table then keeps its existing columns.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `promo_actions` " +
                    "(`id` INTEGER, " +
                    "`name` TEXT, " +
                    "`mobilePictureURL` TEXT, " +
                    "`shortText` TEXT, " +
                    "`termsMobile` TEXT, " +
                    "`termsSite` TEXT, " +
                    "`active` INTEGER, " +
                    "`activeFrom` INTEGER, " +
                    "`activeTo` INTEGER, " +
                    "`sort` INTEGER, " +
                    "`alias` TEXT, " +
                    "`url` TEXT, " +
                    "`sitePictureURL` TEXT, " +
                    "`priceText` TEXT, " +
                    "`periodText` TEXT, " +
                    "`promoCode` TEXT, " +
                    "`additionalTerms` TEXT, " +
                    "PRIMARY KEY(`id`))"
        )
    }
}
