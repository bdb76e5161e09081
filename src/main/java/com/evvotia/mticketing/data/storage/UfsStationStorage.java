/*
 * Looks up stations, cities, countries, rail terminals and geographic cities in two SQLite
 * databases that ship as app assets. The constructor copies each asset into the app's database
 * directory when the file is not there yet, then opens it, keeping the handles in db and
 * geocity_db for every later query. Query methods build SQL from the UfsTable column names and
 * turn each cursor row into a domain model through the *FromCursor helpers. They close the cursor
 * and rethrow StorageException as is, wrapping any other failure in it. City rows also get a
 * direction type and a Moscow-time flag from StationTypeService.
 */
package com.evvotia.mticketing.data.storage;

import static com.evvotia.mticketing.data.storage.UfsTable.CITIES;
import static com.evvotia.mticketing.data.storage.UfsTable.COUNTRIES;
import static com.evvotia.mticketing.data.storage.UfsTable.GEOCITY;
import static com.evvotia.mticketing.data.storage.UfsTable.RAIL_TERMINALS;

import ae.Logger;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.data.services.GeoFunc;
import com.evvotia.mticketing.data.services.common.StationTypeService;
import com.evvotia.mticketing.data.storage.UfsTable.Cities;
import com.evvotia.mticketing.data.storage.UfsTable.Countries;
import com.evvotia.mticketing.data.storage.UfsTable.GeoCity;
import com.evvotia.mticketing.data.storage.UfsTable.RailTerminals;
import com.evvotia.mticketing.domain.models.CityModel;
import com.evvotia.mticketing.domain.models.CountryModel;
import com.evvotia.mticketing.domain.models.GeoCityModel;
import com.evvotia.mticketing.domain.models.RailTerminalModel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Реализация {@link StationStorage} хранилищем в виде UFS базы данных (databaseUFS_v4.db).
 */
public class UfsStationStorage implements StationStorage {
    private static final String DB_FILENAME = "databaseUFS_v4.db";
    private static final String DB_GEOCITY_FILENAME = "geocity.db";
    /**
     * Number of inserted CSV rows between calls to yieldIfContendedSafely in importCSVIntoDb, so
     * other threads waiting on the database get a turn every 10 rows.
     */
    private static final int CSV_READ_AND_SAVE_STEP = 10;

    /**
     * Handle to the main database, set by copyDbFromAssets and used by the country, rail terminal
     * and city queries.
     */
    private SQLiteDatabase db;
    /**
     * Handle to the geo-city database, set by copyGeoCityDbFromAssets and read only by
     * searchGeoCities.
     */
    private SQLiteDatabase geocity_db;
    /**
     * Supplies the direction type and Moscow-time flag that cityModelFromCursor adds to each city.
     */
    private final StationTypeService stationTypeService;

    public UfsStationStorage(Context context, StationTypeService stationTypeService) {
        try {
            // The geo-city database is prepared first; if its copy throws, the catch below is
            // reached before the main database copy starts.
            copyGeoCityDbFromAssets(context);
            copyDbFromAssets(context);
        } catch (Exception e) {
            Logger.tag("111").e(e.getLocalizedMessage());
        }
        this.stationTypeService = stationTypeService;
    }

    /**
     * Streams the named asset into dbFile in 1 KB chunks, replacing the file's contents; the loop
     * ends once read returns 0 or -1, and the output stream is closed before the input stream.
     */
    private void copyDataBase(Context context, String assetName, File dbFile) throws IOException {
        InputStream inputStream = context.getAssets().open(assetName);
        try {
            OutputStream outputStream = new FileOutputStream(dbFile);
            try {
                byte[] buffer = new byte[1024];
                int bytesRead;
                while ((bytesRead = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, bytesRead);
                }
            } finally {
                outputStream.close();
            }
        } finally {
            inputStream.close();
        }
    }

    @Deprecated
    private void copyDbFromAssets(Context context) throws IOException {

        final File dbFile = context.getDatabasePath(DB_FILENAME);

        // The copy runs only when the file is absent, so later launches reuse the copied file and
        // never read the asset again.
        if (!dbFile.exists()) {
            dbFile.getParentFile().mkdirs();
            dbFile.createNewFile();

            try {
                copyDataBase(context, DB_FILENAME, dbFile);
            } catch (IOException e) {
                // Removes the partly written file so the next start finds it absent and copies
                // again.
                dbFile.delete();
                throw e;
            }
        }

        // The opened database is kept in db for all queries against the main tables.
        db = new UfsOpenHelper(context, DB_FILENAME, false).getReadableDatabase();
    }

    private void copyGeoCityDbFromAssets(Context context) throws IOException {
        final File dbFile = context.getDatabasePath(DB_GEOCITY_FILENAME);

        if (!dbFile.exists()) {
            dbFile.getParentFile().mkdirs();
            dbFile.createNewFile();

            try {
                copyDataBase(context, DB_GEOCITY_FILENAME, dbFile);
            } catch (IOException e) {
                dbFile.delete();
                throw e;
            }
        }
        // The opened database is kept in geocity_db, which only searchGeoCities queries.
        geocity_db = new UfsOpenHelper(context, DB_GEOCITY_FILENAME, false).getReadableDatabase();
    }

    private void generateDbFromCsv(Context context) {
    }


    /**
     * Reads a UTF-8 CSV asset line by line, splits each line on ';' and inserts the row built by
     * prepareContentValues into tableName, all inside one transaction.
     */
    private void importCSVIntoDb(Context context, SQLiteDatabase db, String filename, String tableName) throws IOException {
        final InputStream inputStream = context.getAssets().open(filename);

        BufferedReader br = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        try {
            String line;
            db.beginTransaction();
            try {
                int counter = 0;
                while (true) {
                    line = br.readLine();
                    if (line == null) {
                        break;
                    }
                    db.insert(tableName, null, prepareContentValues(tableName, line.split(";")));
                    counter++;

                    // With a step of 10, the transaction yields after rows 10, 20, 30 and so on.
                    if (counter % CSV_READ_AND_SAVE_STEP == 0) {
                        db.yieldIfContendedSafely();
                    }
                }
            } finally {
                db.setTransactionSuccessful();
                db.endTransaction();
            }
        } finally {
            br.close();
        }
    }

    /**
     * Maps CSV fields by position onto the columns of the table named by tableName; any other
     * table name gives empty values.
     */
    private ContentValues prepareContentValues(String tableName, String[] cols) {
        ContentValues values = new ContentValues(12);

        // A "cities" line needs at least 11 fields, and fields 5 and 7 to 10 must parse as
        // integers, otherwise Integer.valueOf or the array access throws.
        if ("cities".equals(tableName)) {
            values.put("cityID", cols[0]);
            values.put("cityNameRu", cols[1]);
            values.put("stationNameRu", cols[2]);
            values.put("cityNameEn", cols[3]);
            values.put("cityNameDe", cols[4]);
            values.put("countryId", Integer.valueOf(cols[5]));
            values.put("countryCode", cols[6]);
            values.put("stationCode", Integer.valueOf(cols[7]));
            values.put("range", Integer.valueOf(cols[8]));
            values.put("latitude", Integer.valueOf(cols[9]));
            values.put("longitude", Integer.valueOf(cols[10]));
        } else if ("countries".equals(tableName)) {
            values.put("countryID", cols[0]);
            values.put("name_Ru", cols[1]);
            values.put("name_En", cols[2]);
            values.put("alpha3_Code", cols[3]);
            values.put("rzhd_Code", cols[4]);
            values.put("range", Integer.valueOf(cols[5]));
        } else if ("rail_terminal".equals(tableName)) {
            values.put("terminalNameEn", cols[0]);
            values.put("originalShortName", cols[1]);
            values.put("stationCode", cols[2]);
            values.put("terminalNameRu", cols[3]);
        }

        return values;
    }

    /**
     * The station code is read as an int and passed as its decimal string to stationTypeService,
     * so a code with leading zeros loses them before the lookup; the same int fills both code
     * arguments of CityModel.
     */
    private CityModel cityModelFromCursor(Cursor cursor) {
        String min_cityNameRu = getString(cursor, Cities.CITY_NAME_RU);
        String min_cityNameEn = getString(cursor, Cities.CITY_NAME_EN);
        String min_cityNameDe = getString(cursor, Cities.CITY_NAME_DE);
        int min_stationCode = getInt(cursor, Cities.STATION_CODE);
        String min_stationCodeString = String.valueOf(min_stationCode);
        double min_latitude = getDouble(cursor, Cities.LATITUDE);
        double min_longitude = getDouble(cursor, Cities.LONGITUDE);

        return new CityModel(
                min_cityNameRu,
                min_cityNameEn,
                min_cityNameDe,
                stationTypeService.getDirectionType(min_stationCodeString),
                stationTypeService.isMoscowTime(min_stationCodeString),
                min_stationCode,
                min_stationCode,
                min_latitude,
                min_longitude);

    }

    /**
     * When the column is not in the cursor, getColumnIndex gives -1, which is replaced by 0, so
     * the first column is read instead; the same rule holds in getInt and getString.
     */
    private double getDouble(Cursor cursor, String columnName) {
        final int columnIndex = cursor.getColumnIndex(columnName);

        return cursor.getDouble(columnIndex < 0 ? 0 : columnIndex);
    }

    private int getInt(Cursor cursor, String columnName) {
        final int columnIndex = cursor.getColumnIndex(columnName);

        return cursor.getInt(columnIndex < 0 ? 0 : columnIndex);
    }

    private String getString(Cursor cursor, String columnName) {
        final int columnIndex = cursor.getColumnIndex(columnName);

        return cursor.getString(columnIndex < 0 ? 0 : columnIndex);
    }

    @Override
    public List<CountryModel> getCountries(Context context) {
        try {
            String[] columns = {
                    Countries.COUNTRY_ID,
                    Countries.NAME_RU,
                    Countries.ALPHA3_CODE,

            };
            Cursor cursor = db.query(true, COUNTRIES,
                    columns, null, null, null, null, Countries.NAME_RU + " ASC", null);

            List<CountryModel> countries = new ArrayList<>();
            // A null cursor gives an empty list without the prompt entry.
            if (cursor == null) {
                return countries;
            }
            while (cursor.moveToNext()) {
                CountryModel country = new CountryModel();
                country.id = getInt(cursor, Countries.COUNTRY_ID);
                country.name = getString(cursor, Countries.NAME_RU);
                country.alpha3Code = getString(cursor, Countries.ALPHA3_CODE);
                countries.add(country);
            }
            cursor.close();

            // The prompt entry has only its name set, from a string resource, and goes to index 0
            // so it comes before every country.
            CountryModel countryModel = new CountryModel();
            countryModel.name = context.getString(R.string.сountry_of_document_select);
            countries.add(0, countryModel);

            return countries;
        } catch (StorageException e) {
            throw e;
        } catch (Exception e) {
            throw new StorageException(e);
        }
    }

    private RailTerminalModel railTerminalModelFromCursor(Cursor cursor) {
        RailTerminalModel railTerminalModel = new RailTerminalModel();
        railTerminalModel.originalShortName = getString(cursor, RailTerminals.ORIGINAL_SHORT_NAME);
        railTerminalModel.stationCode = getString(cursor, RailTerminals.STATION_CODE);
        railTerminalModel.terminalNameRu = getString(cursor, RailTerminals.TERMINAL_NAME_RU);
        railTerminalModel.terminalNameEn = getString(cursor, RailTerminals.TERMINAL_NAME_EN);

        return railTerminalModel;
    }

    @Override
    public RailTerminalModel getRailTerminal(String stationCode) {
        if (stationCode == null) return null;

        try {
            String[] columns = {
                    RailTerminals.ORIGINAL_SHORT_NAME,
                    RailTerminals.STATION_CODE,
                    RailTerminals.TERMINAL_NAME_RU,
                    RailTerminals.TERMINAL_NAME_EN,

            };

            String selection = RailTerminals.STATION_CODE + " = ?";
            String[] selectionArgs = {stationCode};
            Cursor cursor = db.query(true, RAIL_TERMINALS,
                    columns, selection, selectionArgs, null, null, null, "1");

            if (cursor == null) return null;
            if (cursor.getCount() == 0) {
                cursor.close();
                return null;
            }

            // The cursor starts before the first row, so one moveToNext lands on the single row
            // allowed by the limit of "1".
            cursor.moveToNext();
            RailTerminalModel model = railTerminalModelFromCursor(cursor);
            cursor.close();

            return model;
        } catch (StorageException e) {
            throw e;
        } catch (Exception e) {
            throw new StorageException(e);
        }
    }

    /**
     * Turns every row into a CityModel and closes the cursor; a null cursor gives an immutable
     * empty list.
     */
    private List<CityModel> queryCities(Cursor cursor) {
        if (cursor == null) {
            return Collections.emptyList();
        }

        List<CityModel> cities = new ArrayList<>();

        while (cursor.moveToNext()) {
            CityModel city = cityModelFromCursor(cursor);

            if (city != null) {
                cities.add(city);
            }
        }

        cursor.close();

        return cities;
    }

    private GeoCityModel geoCityModelFromCursor(Cursor cursor) {
        int id = getInt(cursor, GeoCity.GEO_CITY_ID);
        String name_Ru = getString(cursor, GeoCity.CITY_NAME_RU);
        String name_En = getString(cursor, GeoCity.CITY_NAME_EN);
        String name_De = getString(cursor, GeoCity.CITY_NAME_DE);

        return new GeoCityModel(id, name_Ru, name_En, name_De);
    }

    /**
     * Builds a GeoCityModel from every row and closes the cursor; a null cursor gives an immutable
     * empty list.
     */
    private List<GeoCityModel> queryGeoCities(Cursor cursor) {
        if (cursor == null) {
            return Collections.emptyList();
        }

        List<GeoCityModel> geoCities = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {
                GeoCityModel city = geoCityModelFromCursor(cursor);

                geoCities.add(city);

            } while (cursor.moveToNext());
        }

        cursor.close();

        return geoCities;
    }

    @Deprecated
    @Override
    public CityModel searchCity(String stationCode) {
        // a null code matches no row
        if (stationCode == null) {
            return null;
        }
        String sql = "SELECT * FROM " + CITIES + " WHERE " + Cities.STATION_CODE + " = ?";
        String[] selectionArgs = {stationCode};
        // When several rows share the code, each one replaces model, so the last row read is
        // returned; with no rows the result stays null.
        CityModel model = null;

        try {
            Cursor cursor = db.rawQuery(sql, selectionArgs);

            try {
                if (cursor.moveToFirst()) {
                    do {
                        model = cityModelFromCursor(cursor);
                    } while (cursor.moveToNext());
                }
            } finally {
                cursor.close();
            }

        } catch (StorageException e) {
            throw e;
        } catch (Exception e) {
            throw new StorageException(e);
        }
        return model;
    }

    @Deprecated
    @Override
    public List<CityModel> searchCities(String term) {
        // Grouping by Russian name leaves one row per city name.
        return searchCitiesInternal(term, Cities.CITY_NAME_RU, false);
    }

    @Deprecated
    @Override
    public List<CityModel> searchCitiesForCheckMultiStation(String term) {
        // Without grouping, every station row that matches is returned, so several stations of one
        // city all appear.
        return searchCitiesInternal(term, null, true);
    }

    @Deprecated
    @Override
    public List<CityModel> searchCities(double latitude, double longitude, int distance) {
        // NaN coordinates give null rather than an empty list.
        if (Double.isNaN(latitude) || Double.isNaN(longitude)) {
            return null;
        }

        int MAX_DISTANCE = 50;
        // For a starting distance of 25, queries run at 25, 35 and 45; if each finds fewer than 3
        // rows, the distance becomes 55, which passes 50, and the rows from the 45 query are
        // returned. A start above 50 still runs one query.
        double _distance = distance;
        int MIN_COUNTS = 3;
        int STEP = 10;
        // widen the search area until enough cities are found or the maximum distance is passed
        while (true) {
            GeoFunc.Bounds bounds = new GeoFunc().getLatLngBounds(latitude, longitude, _distance);

            // Keeps rows inside the bounding box from GeoFunc (latitude between minX and maxX,
            // longitude between minY and maxY) with range at least 2. It groups them by name and
            // country code with the largest coordinates per group and orders them by range,
            // highest first.
            String sql = String.format(
                    "SELECT DISTINCT %s, %s, %s, %s, max(%s) as %s, max(%s) as %s FROM %s " +
                            "WHERE %s BETWEEN %s AND %s " +
                            "AND %s BETWEEN %s AND %s " +
                            "AND %s >= 2 " +
                            "GROUP BY %s, %s, %s, %s " +
                            "ORDER BY %s DESC "
                    ,
                    Cities.CITY_NAME_RU, Cities.CITY_NAME_EN, Cities.CITY_NAME_DE, Cities.STATION_CODE,
                    Cities.LATITUDE, Cities.LATITUDE,
                    Cities.LONGITUDE, Cities.LONGITUDE,
                    CITIES,
                    Cities.LATITUDE, bounds.minX, bounds.maxX,
                    Cities.LONGITUDE, bounds.minY, bounds.maxY,
                    Cities.RANGE,
                    Cities.CITY_NAME_RU, Cities.COUNTRY_CODE, Cities.CITY_NAME_EN, Cities.CITY_NAME_DE,
                    Cities.RANGE

            );
            try {
                Cursor cursor = db.rawQuery(sql, null);

                // Counting the rows runs the query, and that count decides whether the radius
                // grows or the rows are returned.
                if (cursor.getCount() < MIN_COUNTS) {
                    _distance = _distance + STEP;

                    if (_distance > MAX_DISTANCE) {
                        return queryCities(cursor);
                    }
                } else {
                    return queryCities(cursor);
                }
            } catch (StorageException e) {
                throw e;
            } catch (Exception e) {
                throw new StorageException(e);
            }
        }
    }

    @Override
    public List<GeoCityModel> searchGeoCities(String term) {
        String[] columns = {
                GeoCity.GEO_CITY_ID,
                GeoCity.CITY_NAME_RU,
                GeoCity.CITY_NAME_EN,
                GeoCity.CITY_NAME_DE
        };
        // the same three numbered patterns are matched against each name column
        String selection = GeoCity.CITY_NAME_RU + " LIKE ?1 OR " +
                GeoCity.CITY_NAME_RU + " LIKE ?2 OR " +
                GeoCity.CITY_NAME_RU + " LIKE ?3 OR " +
                GeoCity.CITY_NAME_EN + " LIKE ?1 OR " +
                GeoCity.CITY_NAME_EN + " LIKE ?2 OR " +
                GeoCity.CITY_NAME_EN + " LIKE ?3 OR " +
                GeoCity.CITY_NAME_DE + " LIKE ?1 OR " +
                GeoCity.CITY_NAME_DE + " LIKE ?2 OR " +
                GeoCity.CITY_NAME_DE + " LIKE ?3";
        // The term is uppercased in the default locale. For "nov" the patterns are "NOV%" (name
        // starts with it), "% NOV%" (a word after a space starts with it) and "%-NOV%" (a part
        // after a hyphen starts with it). A null term throws NullPointerException here, outside
        // the try, so it is not wrapped.
        String[] selectionArgs = {
                term.toUpperCase() + "%",
                "% " + term.toUpperCase() + "%",
                "%-" + term.toUpperCase() + "%"
        };
        String groupBy = GeoCity.CITY_NAME_RU;
        String having = null;
        String orderBy = GeoCity.RANGE + " DESC, " + GeoCity.CITY_NAME_RU + " ASC";

        String limit = "20";

        try {
            Cursor cursor = geocity_db.query(
                    true, GEOCITY,
                    columns, selection, selectionArgs, groupBy, having, orderBy, limit
            );

            return queryGeoCities(cursor);
        } catch (StorageException e) {
            throw e;
        } catch (Exception e) {
            throw new StorageException(e);
        }
    }

    @Deprecated
    private List<CityModel> searchCitiesInternal(String term, String groupBy, boolean forCheckingMultiStation) {
        String[] columns;

        if (forCheckingMultiStation) {
            columns = new String[]{
                    Cities.CITY_NAME_RU,
                    Cities.COUNTRY_CODE,
                    Cities.CITY_NAME_EN,
                    Cities.CITY_NAME_DE,
                    Cities.STATION_CODE,
                    Cities.RANGE,
                    Cities.LATITUDE,
                    Cities.LONGITUDE
            };
        } else {
            // With grouping, MAX picks one latitude and one longitude per group while keeping the
            // column names that cityModelFromCursor looks up.
            columns = new String[]{
                    Cities.CITY_NAME_RU,
                    Cities.COUNTRY_CODE,
                    Cities.CITY_NAME_EN,
                    Cities.CITY_NAME_DE,
                    Cities.STATION_CODE,
                    Cities.RANGE,
                    "MAX(" + Cities.LATITUDE + ") AS " + Cities.LATITUDE,
                    "MAX(" + Cities.LONGITUDE + ") AS " + Cities.LONGITUDE
            };
        }

        String selection = Cities.CITY_NAME_RU + " LIKE ? OR " +
                Cities.CITY_NAME_RU + " LIKE ? OR " +
                Cities.CITY_NAME_RU + " LIKE ? OR " +
                Cities.CITY_NAME_EN + " LIKE ? OR " +
                Cities.CITY_NAME_EN + " LIKE ? OR " +
                Cities.CITY_NAME_EN + " LIKE ? OR " +
                Cities.CITY_NAME_DE + " LIKE ? OR " +
                Cities.CITY_NAME_DE + " LIKE ? OR " +
                Cities.CITY_NAME_DE + " LIKE ?";


        // The placeholders are positional, so the three patterns (starts with, after a space,
        // after a hyphen) repeat once for each name column in the order of the selection; as in
        // searchGeoCities, a null term throws here, before the try.
        String[] selectionArgs = {
                term.toUpperCase() + "%",
                "% " + term.toUpperCase() + "%",
                "%-" + term.toUpperCase() + "%",
                term.toUpperCase() + "%",
                "% " + term.toUpperCase() + "%",
                "%-" + term.toUpperCase() + "%",
                term.toUpperCase() + "%",
                "% " + term.toUpperCase() + "%",
                "%-" + term.toUpperCase() + "%"
        };

        String having = null;
        String orderBy = Cities.RANGE + " DESC, " + Cities.CITY_NAME_RU + " ASC";
        String limit = "10";

        try {
            Cursor cursor = db.query(
                    true, CITIES,
                    columns, selection, selectionArgs, groupBy, having, orderBy, limit
            );

            return queryCities(cursor);
        } catch (StorageException e) {
            throw e;
        } catch (Exception e) {
            throw new StorageException(e);
        }
    }
}
