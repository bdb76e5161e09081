package com.evvotia.common.data.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

@SuppressWarnings({"PMD.UncommentedEmptyConstructor", "PMD.UncommentedEmptyMethod"})
public class DB_PassengersHelper extends SQLiteOpenHelper {

    private static final String DB_PASSENGERS_FILENAME = "UFS_Passengers.db";

    // Raising this runs onUpgrade on existing installs. Lowering it runs onDowngrade, which drops
    // all stored passengers.
    private static final int DATABASE_VERSION = 4;

    public DB_PassengersHelper(Context context) {
        super(context, DB_PASSENGERS_FILENAME, null, DATABASE_VERSION);
    }

    /**
     * Создание БД
     *
     * @param database экземпляр БД
     */
    public void onCreate(SQLiteDatabase database) {
        // IF NOT EXISTS lets onUpgrade and onDowngrade call this on an existing table without
        // failing.
        database.execSQL("CREATE TABLE IF NOT EXISTS passengers (" +
                "id integer PRIMARY KEY, " +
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

    /**
     * Понижение версии БД: таблица пассажиров пересоздаётся.
     *
     * @param database   экземпляр БД
     * @param oldVersion старая версия БД
     * @param newVersion новая версия БД
     */
    @Override
    public void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // SQLiteOpenHelper calls this only when the version decreased, so the check always holds.
        if (newVersion < oldVersion) {
            database.execSQL("DROP TABLE IF EXISTS passengers");
            onCreate(database);
        }
    }

    /**
     * Обновление структуры БД. Данный метод будет вызван в случае если версия БД отличается от установленной.
     *
     * @param database   экземпляр БД
     * @param oldVersion старая версия БД
     * @param newVersion новая версия БД
     */
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        if (newVersion > oldVersion && !hasLoyalityCardsColumn(database)) {
            // Existing rows get an empty string in the new column.
            database.execSQL("ALTER TABLE passengers ADD COLUMN loyalityCards TEXT DEFAULT \"\"");

        }
        onCreate(database);
    }

    private static boolean hasLoyalityCardsColumn(SQLiteDatabase database) {
        Cursor cursor = database.rawQuery("PRAGMA table_info(passengers)", null);
        try {
            while (cursor.moveToNext()) {
                if ("loyalityCards".equalsIgnoreCase(cursor.getString(cursor.getColumnIndexOrThrow("name")))) {
                    return true;
                }
            }
            return false;
        } finally {
            cursor.close();
        }
    }

}
