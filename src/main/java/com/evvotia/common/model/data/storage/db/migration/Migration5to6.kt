package com.evvotia.common.model.data.storage.db.migration

import L0.a_2
import P0.g_2

internal object Migration5to6 : a_2(5, 6) {

    override fun migrate(database: g_2) {
        // Dropping and recreating discards any stored promo rows rather than copying them. IF
        // EXISTS keeps the drop from failing when the table is absent.
        database.q("DROP TABLE IF EXISTS `promo_actions`")
        database.q(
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
