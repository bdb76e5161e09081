/*
 * Moves `promo_actions` from version 5 to 6 by dropping it and creating it again with two added
 * text columns, trains and cities.
 */
package com.evvotia.common.model.data.storage.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object Migration5to6 : Migration(5, 6) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // The table is dropped rather than altered, so all stored promo rows are discarded. IF
        // EXISTS keeps the step from failing if the table is missing.
        database.execSQL("DROP TABLE IF EXISTS `promo_actions`")
        // Same columns as the version 5 table, plus trains and cities at the end, all nullable.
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
                    "`trains` TEXT, " +
                    "`cities` TEXT, " +
                    "PRIMARY KEY(`id`))"
        )
    }
}
