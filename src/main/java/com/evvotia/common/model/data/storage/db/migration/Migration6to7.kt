/*
 * Moves `promo_actions` from version 6 to 7 by dropping it and recreating it with three more
 * nullable text columns: vkUrl, facebookUrl and instagramUrl.
 */
package com.evvotia.common.model.data.storage.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object Migration6to7 : Migration(6, 7) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // Dropping first means any promo rows saved under version 6 are lost. It also means the
        // CREATE below always builds the new layout instead of being skipped by IF NOT EXISTS.
        database.execSQL("DROP TABLE IF EXISTS `promo_actions`")
        // The social link columns sit before trains and cities. All other columns match the
        // version 6 table.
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
                    "`vkUrl` TEXT, " +
                    "`facebookUrl` TEXT, " +
                    "`instagramUrl` TEXT, " +
                    "`trains` TEXT, " +
                    "`cities` TEXT, " +
                    "PRIMARY KEY(`id`))"
        )
    }
}
