/*
 * Creates and migrates the SQLite file of saved passengers, one row per passenger in a single
 * passengers table. SQLiteOpenHelper calls onCreate for a new file, onUpgrade when the stored
 * version is below 4 and onDowngrade when it is above. An upgrade adds the loyalityCards column
 * only if it is missing and keeps existing rows. A downgrade drops the table and every saved
 * passenger before recreating it empty.
 */
package com.evvotia.mticketing.data.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DB_PassengersHelper extends SQLiteOpenHelper {

    private final static int DATABASE_VERSION = 4;
    private final static String DB_PASSENGERS_FILENAME = "UFS_Passengers.db";

    public DB_PassengersHelper(Context context) {
        super(context, DB_PASSENGERS_FILENAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS lets onUpgrade call this on every upgrade; on an existing table it does
        // nothing, so a new column must also be added through ALTER TABLE in onUpgrade.
        db.execSQL("CREATE TABLE IF NOT EXISTS passengers (id integer PRIMARY KEY, " +
                "birthDate integer, " +
                "documentId text, " +
                "documentType text, " +
                "gender text, " +
                "firstName text, " +
                "middleName text, " +
                "lastName text, " +
                "countryCode text, " +
                "loyalityCards text )");
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion < oldVersion) {
            db.execSQL("DROP TABLE IF EXISTS passengers");
            onCreate(db);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Checking for the column first keeps ALTER TABLE from failing with a duplicate column
        // error when the file already has loyalityCards.
        if (newVersion > oldVersion && !hasColumn(db, "passengers", "loyalityCards")) {
            db.execSQL("ALTER TABLE passengers ADD COLUMN loyalityCards TEXT DEFAULT \"\"");
        }
        onCreate(db);
    }

    private static boolean hasColumn(SQLiteDatabase db, String table, String column) {
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                if (column.equalsIgnoreCase(cursor.getString(nameIndex))) {
                    return true;
                }
            }
            return false;
        } finally {
            cursor.close();
        }
    }

}
