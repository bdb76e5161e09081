/*
 * Adds the promo_actions table when moving from version 4 to 5; the migration creates it with id
 * as the primary key and every column nullable, and copies no data.
 */
package com.evvotia.mticketing.model.data.storage.db.migration

import androidx.room.migration.Migration

import androidx.sqlite.db.SupportSQLiteDatabase

object Migration4to5 : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // IF NOT EXISTS leaves an existing promo_actions table untouched; because no column has
        // NOT NULL, Room's schema check expects each matching entity field, id included, to be
        // nullable.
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
                    "PRIMARY KEY(`id`))"
        )
    }
}
