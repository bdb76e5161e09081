package com.evvotia.mticketing.model.data.storage.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Drops and recreates insurance_product, so any stored insurance rows are lost. The new table
 * gives each row a generated pid as its key, and id is kept as a plain non-null column, so the
 * same id may appear more than once. orderId is indexed for lookups by order, but it has no
 * foreign key, so deleting an order does not cascade to these rows.
 */
object Migration16to17 : Migration(16, 17) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS `insurance_product`")
        database.execSQL("CREATE TABLE IF NOT EXISTS `insurance_product` (`pid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `title` TEXT NOT NULL, `isSelectedByDefault` INTEGER, `price` REAL, `conditionsUrl` TEXT, `orderId` INTEGER NOT NULL, `lastUpdate` INTEGER NOT NULL)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_insurance_product_orderId` ON `insurance_product` (`orderId`)")
        database.execSQL("PRAGMA foreign_keys=on")
    }
}
