/*
 * SQLiteOpenHelper for the station reference database at pathToDB. When createTables is true, a
 * newly created database gets empty cities, countries and rail_terminal tables; when false,
 * onCreate leaves it without tables. onUpgrade does nothing, so an upgrade only records the new
 * version and keeps the existing schema and data.
 */
package com.evvotia.common.data.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

@SuppressWarnings({"PMD.UncommentedEmptyConstructor", "PMD.UncommentedEmptyMethod"})
public class UfsOpenHelper extends SQLiteOpenHelper {

    // Raising this number runs onUpgrade, which is empty, so a schema change needs code there;
    // lowering it makes SQLiteOpenHelper's default onDowngrade throw.
    private static final int DATABASE_VERSION = 22;
    // False makes onCreate a no-op, so a newly created database file is left without tables.
    private final boolean createTables;

    public UfsOpenHelper(Context context, String pathToDB, boolean createTables) {
        super(context, pathToDB, null, DATABASE_VERSION);
        this.createTables = createTables;
    }

    /**
     * Создание БД
     *
     * @param database экземпляр БД
     */
    public void onCreate(SQLiteDatabase database) {
        if (createTables) {
            database.execSQL("CREATE TABLE cities (" +
                    "cityNameRu text, " +
                    "stationNameRu text, " +
                    "cityNameEn text, " +
                    "cityNameDe text, " +
                    "countryId integer, " +
                    "countryCode text, " +
                    "stationCode integer, " +
                    "range integer, " +
                    "latitude integer," +
                    "longitude integer)");
            database.execSQL("CREATE TABLE countries (" +
                    "rzhd_Code text, " +
                    "name_Ru text, " +
                    "alpha3_Code text, " +
                    "name_En text, " +
                    "range integer)");
            database.execSQL("CREATE TABLE rail_terminal (" +
                    "originalShortName text, " +
                    "stationCode text, " +
                    "terminalNameRu text, " +
                    "terminalNameEn text )");
        }
    }

    /**
     * Вызывается при повышении версии БД. Структура таблиц не меняется.
     *
     * @param database   экземпляр БД
     * @param oldVersion старая версия БД
     * @param newVersion новая версия БД
     */
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
