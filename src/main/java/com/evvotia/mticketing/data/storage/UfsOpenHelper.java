/*
 * Opens a SQLite file with the given name at schema version 22 and creates its cities, countries
 * and rail_terminal tables only when createTables is true. onUpgrade is empty, so a file at a
 * lower version is marked as version 22 with its tables and rows unchanged.
 */
package com.evvotia.mticketing.data.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class UfsOpenHelper extends SQLiteOpenHelper {

    private final static int DATABASE_VERSION = 22;
    /**
     * When false, onCreate leaves a newly created file with no tables.
     */
    private final boolean createTables;

    public UfsOpenHelper(final Context context, final String fileName, final boolean createTables) {
        super(context, fileName, null, DATABASE_VERSION);
        this.createTables = createTables;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        if (createTables) {
            // Plain CREATE TABLE without IF NOT EXISTS is enough because SQLiteOpenHelper calls
            // onCreate only for a file that has no schema version yet.
            db.execSQL("CREATE TABLE cities (cityNameRu text, stationNameRu text, cityNameEn text, cityNameDe text, countryId integer, countryCode text, stationCode integer, range integer, latitude integer,longitude integer)");
            db.execSQL("CREATE TABLE countries (rzhd_Code text, name_Ru text, alpha3_Code text, name_En text, range integer)");
            db.execSQL("CREATE TABLE rail_terminal (originalShortName text, stationCode text, terminalNameRu text, terminalNameEn text )");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
