/*
 * Rebuilds promo_actions when moving from version 5 to 6, adding the trains and cities text
 * columns. Any stored promo rows are discarded, because the table is dropped rather than altered.
 */
package com.evvotia.mticketing.model.data.storage.db.migration

import androidx.room.migration.Migration

import androidx.sqlite.db.SupportSQLiteDatabase

object Migration5to6 : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Dropping first is needed because the CREATE TABLE IF NOT EXISTS below would otherwise
        // keep the old column set; IF EXISTS keeps the drop from failing when the table is absent.
        database.execSQL("DROP TABLE IF EXISTS `promo_actions`")
        // Same columns as the version 5 table, plus trains and cities, all nullable.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `promo_actions` (" +
                    "`id` INTEGER, " +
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
