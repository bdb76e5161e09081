/*
 * Upgrades the schema from 1 to 2 by creating `trip_tariff` and adding a non-null `train_carrier`
 * column to `order_item`. Both steps keep existing data.
 */
package com.evvotia.common.model.data.storage.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Adds the `trip_tariff` table and the `train_carrier` column of `order_item`.
 */
object Migration1to2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Each tariff row is keyed by `code` and holds Ru, En and De variants of its name and
        // descriptions. The age bounds and their enabled flags may be null.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `trip_tariff` ("
                + "`code` INTEGER NOT NULL, "
                + "`nameRu` TEXT NOT NULL, "
                + "`nameEn` TEXT NOT NULL, "
                + "`nameDe` TEXT NOT NULL, "
                + "`type` TEXT NOT NULL, "
                + "`ageFrom` INTEGER, "
                + "`ageTo` INTEGER, "
                + "`ageFromEnabled` INTEGER, "
                + "`ageToEnabled` INTEGER, "
                + "`chooseDescriptionRu` TEXT, "
                + "`chooseDescriptionEn` TEXT, "
                + "`chooseDescriptionDe` TEXT, "
                + "`confirmDescriptionRu` TEXT, "
                + "`confirmDescriptionEn` TEXT, "
                + "`confirmDescriptionDe` TEXT, "
                + "`sortOrder` INTEGER NOT NULL, "
                + "`nonRefundable` INTEGER, "
                + "PRIMARY KEY(`code`))",
        )

        // A NOT NULL column can be added to a table that has rows only when it carries a default,
        // which every existing row then receives.
        database.execSQL("ALTER TABLE `order_item` ADD COLUMN `train_carrier` TEXT DEFAULT '' NOT NULL")
    }
}
