/*
 * Serves city, station, country and rail-terminal lookups from two prebuilt SQLite databases
 * shipped as assets. The constructor copies each asset file into the app's database directory the
 * first time and then keeps a readable handle to each. geocity_db serves searchGeoCities and db
 * serves the other queries. Query methods build SQL or query() arguments from the column names in
 * UfsTable and turn rows into models through the *FromCursor helpers, which read columns by name
 * via getString, getInt and getDouble. Exceptions other than StorageException are wrapped in
 * StorageException.
 */
package com.evvotia.common.data.storage;

import static com.evvotia.common.data.storage.UfsTable.CITIES;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evvotia.common.R;
import com.evvotia.common.data.services.GeoFunc;
import com.evvotia.common.data.services.common.StationTypeService;
import com.evvotia.common.data.storage.UfsTable.Cities;
import com.evvotia.common.data.storage.UfsTable.Countries;
import com.evvotia.common.data.storage.UfsTable.GeoCity;
import com.evvotia.common.data.storage.UfsTable.RailTerminals;
import com.evvotia.common.domain.models.CityModel;
import com.evvotia.common.domain.models.CountryModel;
import com.evvotia.common.domain.models.GeoCityModel;
import com.evvotia.common.domain.models.RailTerminalModel;
import com.evvotia.common.utils.ThrowableHelper;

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

public class UfsStationStorage implements StationStorage {

	/**
	 * Used both as the asset name and as the file name in the app's database directory; copying is
	 * skipped whenever a file with this name already exists there.
	 */
	private static final String DB_FILENAME = "databaseUFS_v4.db";
	private static final String DB_GEOCITY_FILENAME = "geocity.db";

	/**
	 * Number of rows inserted between yieldIfContendedSafely calls in importCSVIntoDb.
	 */
	private static final int CSV_READ_AND_SAVE_STEP = 10;

	/**
	 * Readable handle to the database holding cities, countries and rail terminals; it stays null
	 * if the constructor's copy or open failed before it was set.
	 */
	private SQLiteDatabase db;
	/**
	 * Readable handle used by searchGeoCities.
	 */
	private SQLiteDatabase geocity_db;

	private final StationTypeService stationTypeService;

	/**
	 * The geocity database is copied and opened first, so an exception there also skips the main
	 * database. Any failure is logged rather than thrown, so construction still completes and
	 * stationTypeService is always set.
	 */
	public UfsStationStorage(Context context, StationTypeService stationTypeService) {
		try {
			copyGeoCityDbFromAssets(context);
			copyDbFromAssets(context);
		} catch(Exception e) {
			ThrowableHelper.INSTANCE.logError(e, false);
		}
		this.stationTypeService = stationTypeService;
	}

	private void generateDbFromCsv(Context context) {
	}

	@Deprecated
	private void copyDbFromAssets(final Context context) throws IOException {
		// The copy runs only when no file exists yet, so the asset is written once and later
		// constructions just open the existing file.
		File db = context.getDatabasePath(DB_FILENAME);
		if(!db.exists()) {
			File dbPath =	db.getParentFile();
			File importDatabaseFile = db;

			// mkdirs creates the databases directory on first use, and createNewFile makes an
			// empty file that copyDataBase then fills.
			dbPath.mkdirs();
			importDatabaseFile.createNewFile();

			try {
				copyDataBase(context, DB_FILENAME, db);
			} catch (IOException e) {
				// Deleting the partly written file makes the exists() check fail next time, so the
				// copy is retried instead of a truncated database being opened.
				db.delete();
				throw e;
			}
		}

		UfsOpenHelper dbOpenHelper = new UfsOpenHelper(context,DB_FILENAME,false);
		this.db = dbOpenHelper.getReadableDatabase();
	}

	/**
	 * Копирование БД из asset в БД приложения
	 */
	private void copyGeoCityDbFromAssets(final Context context) throws IOException {
		// Follows the same copy-once and delete-on-failure steps as copyDbFromAssets, but for the
		// geocity database file.
		File db_geocity = context.getDatabasePath(DB_GEOCITY_FILENAME);
		if(!db_geocity.exists()) {
			db_geocity.getParentFile().mkdirs();
			db_geocity.createNewFile();
			try {
				copyDataBase(context, DB_GEOCITY_FILENAME, db_geocity);
			} catch (IOException e) {
				db_geocity.delete();
				throw e;
			}
		}
		UfsOpenHelper dbGeocityOpenHelper = new UfsOpenHelper(context, DB_GEOCITY_FILENAME, false);
		this.geocity_db = dbGeocityOpenHelper.getReadableDatabase();
	}

	/**
	 * Копирует файл БД из asset
	 */
	private void copyDataBase(Context context, String filename, File destination) throws IOException {
		// Streams the asset in 1 KB chunks until read reports end of stream. The output is closed
		// in the inner finally before the input, both are closed even when a read or write throws,
		// and the error goes to the caller.
		final AssetManager manager = context.getAssets();
		final InputStream inputStream = manager.open(filename);
		try {
			OutputStream outputStream = new FileOutputStream(destination);
			try {
				byte[] buf = new byte[1024];
				int len;
				while ((len = inputStream.read(buf)) > 0) {
					outputStream.write(buf, 0, len);
				}
			} finally {
				outputStream.close();
			}
		} finally {
			inputStream.close();
		}
	}

	/**
	 * Reads a UTF-8 asset file with ';'-separated fields, one row per line, and inserts each line
	 * into table inside a single transaction; the field order for each table is fixed by
	 * prepareContentValues.
	 */
	private void importCSVIntoDb(final Context context, final SQLiteDatabase db, final String path, final String table) throws IOException {
		final AssetManager manager = context.getAssets();
		final InputStream in = manager.open(path);

		final BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		try {
			String line;
			// start a transaction
			db.beginTransaction();

			try {
				for (int i = 0; (line = reader.readLine()) != null;) {
					// String.split drops trailing empty fields, so a line whose last fields are
					// empty yields a shorter array than the indexes prepareContentValues reads.
					final String[] column_items = line.split(";");

					final ContentValues contentValues = prepareContentValues(table, column_items);

					db.insert(table, null, contentValues);

					// let other threads use the database every CSV_READ_AND_SAVE_STEP rows
					if (++i % CSV_READ_AND_SAVE_STEP == 0) {
						db.yieldIfContendedSafely();
					}
				}

			} finally {
				db.setTransactionSuccessful();
				db.endTransaction();

			}
		} finally {
			reader.close(); // also closes InputStream in
		}

	}

	/**
	 * Maps a split line onto the named table's columns by position. Numeric columns go through
	 * Integer.valueOf, so a non-integer field throws NumberFormatException. A table other than the
	 * three handled gets an empty ContentValues.
	 */
	private ContentValues prepareContentValues(String table, String[] items) {
		final ContentValues contentValues = new ContentValues(12);
		if(UfsTable.CITIES.equals(table)) {
			// A cities line needs at least 11 fields, indexes 0 to 10; latitude and longitude are
			// stored as integers.
			contentValues.put(Cities.CITY_ID, items[0]);
			contentValues.put(Cities.CITY_NAME_RU, 			items[1]);
			contentValues.put(Cities.STATION_NAME_RU, 	items[2]);
			contentValues.put(Cities.CITY_NAME_EN, 			items[3]);
			contentValues.put(Cities.CITY_NAME_DE, 			items[4]);
			contentValues.put(Cities.COUNTRY_ID, 				Integer.valueOf(items[5]));
			contentValues.put(Cities.COUNTRY_CODE,			items[6]);
			contentValues.put(Cities.STATION_CODE,			Integer.valueOf(items[7]));
			contentValues.put(Cities.RANGE, 						Integer.valueOf(items[8]));
			contentValues.put(Cities.LATITUDE, 					Integer.valueOf(items[9]));
			contentValues.put(Cities.LONGITUDE, 				Integer.valueOf(items[10]));
		} else if(UfsTable.COUNTRIES.equals(table)) {
			// id, name_Ru, name_En, alpha3_Code, rzhd_Code, range
			contentValues.put(Countries.COUNTRY_ID, items[0]);
			contentValues.put(Countries.NAME_RU, 				items[1]);
			contentValues.put(Countries.NAME_EN, 				items[2]);
			contentValues.put(Countries.ALPHA3_CODE, 			items[3]);
			contentValues.put(Countries.RZHD_CODE, 				items[4]);
			contentValues.put(Countries.RANGE, 						Integer.valueOf(items[5]));
		} else if(UfsTable.RAIL_TERMINALS.equals(table)) {
			//терминалы: [name en, short original name, code, name ru]
			contentValues.put(RailTerminals.TERMINAL_NAME_EN, 		items[0]);
			contentValues.put(RailTerminals.ORIGINAL_SHORT_NAME, 	items[1]);
			contentValues.put(RailTerminals.STATION_CODE, 				items[2]);
			contentValues.put(RailTerminals.TERMINAL_NAME_RU, 		items[3]);
		}
		return contentValues;

	}

	/**
	 * Walks the cursor from its start position, converts every row and closes the cursor; a null
	 * cursor gives an immutable empty list.
	 */
	private List<CityModel> queryCities(Cursor cur) {
		if(cur == null) {
			return Collections.emptyList();
		}
		List<CityModel> cities = new ArrayList<>();
		while (cur.moveToNext()) {
			CityModel mdl = cityModelFromCursor(cur);
			if(mdl != null) {
				cities.add(mdl);
			}
		}

		cur.close();
		return cities;
	}

	/**
	 * moveToFirst returns false on an empty cursor, so no model is built and an empty list comes
	 * back once the cursor is closed.
	 */
	private List<GeoCityModel> queryGeoCities(Cursor cur) {
		if(cur == null) {
			return Collections.emptyList();
		}
		List<GeoCityModel> cities = new ArrayList<>();
		if (cur.moveToFirst()) {
			do {
				GeoCityModel mdl = geoCityModelFromCursor(cur);
				cities.add(mdl);
			} while (cur.moveToNext());
		}
		cur.close();
		return cities;
	}

	/**
	 * Метод конвертирует результат SQL выборки в CityModel
	 * @param cur - результат выборки из базы по стандартному запросу
	 * @return CityModel объект
	 */
	private CityModel cityModelFromCursor(Cursor cur) {
		String cityNameRu = getString(cur, Cities.CITY_NAME_RU);
		String cityNameEn = getString(cur, Cities.CITY_NAME_EN);
		String cityNameDe = getString(cur, Cities.CITY_NAME_DE);
		int stationCode = getInt(cur, Cities.STATION_CODE);
		// The service lookups take the station code as text, so the int is converted once; code
		// 2000000 is passed as "2000000".
		String stationCode_temp = String.valueOf(stationCode);

		double latitude = getDouble(cur, Cities.LATITUDE);
		double longitude = getDouble(cur, Cities.LONGITUDE);

		// The same station code fills both int arguments of CityModel.
		CityModel city = new CityModel(cityNameRu, cityNameEn, cityNameDe,
				stationTypeService.getDirectionType(stationCode_temp),
				Boolean.valueOf(stationTypeService.isMoscowTime(stationCode_temp)),
				stationCode, stationCode, latitude, longitude);
		return city;
	}

	private GeoCityModel geoCityModelFromCursor(Cursor cur) {
		int geoCityId = getInt(cur, GeoCity.GEO_CITY_ID);
		String cityNameRu = getString(cur, GeoCity.CITY_NAME_RU);
		String cityNameEn = getString(cur, GeoCity.CITY_NAME_EN);
		String cityNameDe = getString(cur, GeoCity.CITY_NAME_DE);

		return new GeoCityModel(geoCityId, cityNameRu, cityNameEn, cityNameDe);
	}

	/**
	 * A column missing from the cursor has index -1, which is mapped to column 0, so the first
	 * projected column's value is returned instead of an error.
	 */
	private String getString(Cursor cursor, String column) {
		final int idx = cursor.getColumnIndex(column);
		return cursor.getString(idx < 0 ? 0 : idx);
	}

	/**
	 * Uses the same column-0 fallback for a missing column as getString.
	 */
	private int getInt(Cursor cursor, String column) {
		final int idx = cursor.getColumnIndex(column);
		return cursor.getInt(idx < 0 ? 0 : idx);

	}

	/**
	 * Uses the same column-0 fallback for a missing column as getString.
	 */
	private double getDouble(Cursor cursor, String column){
		final int idx = cursor.getColumnIndex(column);
		return cursor.getDouble(idx < 0 ? 0 : idx);
	}

	/**
	 * Returns null when either coordinate is NaN. Otherwise it searches a box around the point,
	 * starting at range and growing by 10, until at least three rows come back or the next size
	 * would pass 50; the last result is then returned even with fewer rows. With range 5, boxes of
	 * 5, 15, 25, 35 and 45 are tried, and if 45 still finds two rows, distance becomes 55 and
	 * those two are returned.
	 */
	@Deprecated
	@Override
	public List<CityModel> searchCities(double lattitude, double longitude, int range) {
		if (Double.isNaN(lattitude) || Double.isNaN(longitude)) {
			return null;
		}

		Cursor cur;
		double distance = range;
		final double maxDistance = 50.0;
		// widen the search area until at least 3 cities are found or the limit is reached
		while (true) {
			// In the WHERE clause below, bounds.minX and maxX limit latitude, and minY and maxY
			// limit longitude.
			GeoFunc geo = new GeoFunc();
			GeoFunc.Bounds bounds = geo.getLatLngBounds(lattitude, longitude, distance);

			// Keeps rows with range at least 2 and merges rows that share Russian, English and
			// German names and country code into one, taking the largest coordinates. Higher range
			// comes first.
			final String query = "SELECT DISTINCT " +
					Cities.CITY_NAME_RU + ", " +
					Cities.CITY_NAME_EN + ", " +
					Cities.CITY_NAME_DE + ", " +
					Cities.STATION_CODE + ", " +
					"max("+Cities.LATITUDE + ") as " + Cities.LATITUDE + ", " +
					"max("+Cities.LONGITUDE + ") as " + Cities.LONGITUDE + " " +
					"FROM " + UfsTable.CITIES + " " +
					"WHERE " +
					Cities.LATITUDE + " BETWEEN " + bounds.minX + " AND " + bounds.maxX + " " +
					"AND " + Cities.LONGITUDE + " BETWEEN " + bounds.minY + " AND " + bounds.maxY +
					" AND " + Cities.RANGE + " >= 2" +
					" GROUP BY " + Cities.CITY_NAME_RU + ", " + Cities.COUNTRY_CODE + ", " + Cities.CITY_NAME_EN + ", " + Cities.CITY_NAME_DE +
					" ORDER BY " + Cities.RANGE + " DESC ";

			try {
				cur = this.db.rawQuery(query, null);

				// A result with fewer than three rows is closed before the next, wider attempt,
				// unless the limit has been passed, in which case it is returned as it is.
				if (cur.getCount() < 3) {
					distance += 10;
					if (distance > maxDistance) {
						return queryCities(cur);
					}
					cur.close();
				} else {
					return queryCities(cur);
				}
			} catch (StorageException e) {
				throw e;
			} catch (Exception e) {
				throw new StorageException(e);
			}
		}
	}

	@Deprecated
	@Override
	public List<CityModel> searchCitiesForCheckMultiStation(String name) {
		// With no groupBy and raw coordinates, rows differing in station code or coordinates stay
		// separate, so a name served by several stations appears once per station.
		return searchCitiesInternal(name, null, true);
	}

	@Deprecated
	@Override
	public CityModel searchCity(String stationCode) {
		// A null code returns null without querying.
		if (stationCode == null) {
			return null;
		}
		final String q = "SELECT * FROM " + CITIES + " WHERE " + Cities.STATION_CODE + " = ?";
		CityModel city = null;

		Cursor cur;
		try {
			cur = this.db.rawQuery(q, new String[]{stationCode});

			// If several rows share the station code, each one is converted and the last is
			// returned; when no row matches, city stays null.
			if (cur.moveToFirst()) {
				do
					city = cityModelFromCursor(cur);
				while (cur.moveToNext());
			}
			cur.close();
		} catch (StorageException e) {
			throw e;
		} catch (Exception e) {
			throw new StorageException(e);
		}

		return city;
	}


	@Override
	public List<GeoCityModel> searchGeoCities(String name) {
		// name must not be null: toUpperCase runs before the try, so null fails with
		// NullPointerException rather than StorageException. The patterns match the name at the
		// start of a field, after a space, or after a hyphen; for "mos" they are MOS%, % MOS% and
		// %-MOS%.
		final String query1 = name.toUpperCase() + "%";
		final String query2 = "% " + name.toUpperCase() + "%";
		final String query3 = "%-" + name.toUpperCase() + "%";

		final String[] projection = new String[]{
				GeoCity.GEO_CITY_ID,
				GeoCity.CITY_NAME_RU,
				GeoCity.CITY_NAME_EN,
				GeoCity.CITY_NAME_DE
		};

		// The numbered parameters ?1 to ?3 are each reused for the three name columns, so args
		// holds only three values.
		final String query = "" +
				GeoCity.CITY_NAME_RU + " LIKE ?1 OR " +
				GeoCity.CITY_NAME_RU + " LIKE ?2 OR " +
				GeoCity.CITY_NAME_RU + " LIKE ?3 OR " +
				GeoCity.CITY_NAME_EN + " LIKE ?1 OR " +
				GeoCity.CITY_NAME_EN + " LIKE ?2 OR " +
				GeoCity.CITY_NAME_EN + " LIKE ?3 OR " +
				GeoCity.CITY_NAME_DE + " LIKE ?1 OR " +
				GeoCity.CITY_NAME_DE + " LIKE ?2 OR " +
				GeoCity.CITY_NAME_DE + " LIKE ?3"
				;
		final String[] args = new String[] { query1, query2, query3 };
		// Grouping by Russian name leaves one row per name, and at most 20 rows are returned,
		// highest range first and then alphabetical.
		final String groupBy = GeoCity.CITY_NAME_RU;
		String order = GeoCity.RANGE + " DESC, " + GeoCity.CITY_NAME_RU + " ASC";
		final String limit = "20";

		Cursor cur;
		try {
			cur = this.geocity_db.query(true, UfsTable.GEOCITY, projection, query, args, groupBy, null, order, limit);
			return queryGeoCities(cur);
		} catch (StorageException e) {
			throw e;
		} catch (Exception e) {
			throw new StorageException(e);
		}
	}

    @Deprecated
	@Override
	public List<CityModel> searchCities(String name) {
        // Groups by Russian name, so the MAX coordinates give one row per city name.
        return searchCitiesInternal(name, Cities.CITY_NAME_RU, false);
	}

	@Deprecated
    private List<CityModel> searchCitiesInternal(String name, String groupBy, boolean insertLatLong) {
        final String query1 = name.toUpperCase() + "%";
        final String query2 = "% " + name.toUpperCase() + "%";
		final String query3 = "%-" + name.toUpperCase() + "%";
        final String[] projection_base = new String[]{
                Cities.CITY_NAME_RU,
				Cities.COUNTRY_CODE,
                Cities.CITY_NAME_EN,
                Cities.CITY_NAME_DE,
                Cities.STATION_CODE,
				Cities.RANGE,
        };

		String[] projection_latlng;
        // Without grouping, the raw coordinates are selected; with grouping, MAX picks one
        // coordinate pair per group.
        if (insertLatLong) {
            projection_latlng = new String[]{
                    Cities.LATITUDE,
                    Cities.LONGITUDE,
            };
        } else {
            projection_latlng = new String[]{
                    "MAX(" + Cities.LATITUDE + ") AS " + Cities.LATITUDE,
                    "MAX(" + Cities.LONGITUDE + ") AS " + Cities.LONGITUDE
            };
		}

        // Joins the six base columns and the two coordinate columns into one eight-column
        // projection.
        final String[] projection = new String[projection_base.length + projection_latlng.length];
        System.arraycopy(projection_base, 0, projection, 0, projection_base.length);
        System.arraycopy(projection_latlng, 0, projection, projection_base.length, projection_latlng.length);

		final String query = "" +
				Cities.CITY_NAME_RU + " LIKE ? OR " +
                Cities.CITY_NAME_RU + " LIKE ? OR " +
                Cities.CITY_NAME_RU + " LIKE ? OR " +

				Cities.CITY_NAME_EN + " LIKE ? OR " +
                Cities.CITY_NAME_EN + " LIKE ? OR " +
                Cities.CITY_NAME_EN + " LIKE ? OR " +

				Cities.CITY_NAME_DE + " LIKE ? OR " +
                Cities.CITY_NAME_DE + " LIKE ? OR " +
                Cities.CITY_NAME_DE + " LIKE ?";

        // Plain ? placeholders bind in order, so the three patterns are repeated for each name
        // column, nine values in all.
        final String[] args = new String[] {query1, query2, query3, query1, query2, query3, query1, query2, query3};
        final String order = Cities.RANGE + " DESC, " + Cities.CITY_NAME_RU + " ASC";
        // Returns at most ten cities, highest range first and then by Russian name.
        final String limit = "10";

        try {
            Cursor cur = this.db.query(true, CITIES, projection, query, args, groupBy, null, order, limit);
			return queryCities(cur);

        } catch (StorageException e) {
            throw e;
        } catch (Exception e) {
            throw new StorageException(e);
        }
    }

	/**
	 * Returns the countries sorted by Russian name, with an extra entry at index 0 that carries
	 * only the prompt text from resources. A null cursor returns an empty list without that entry.
	 */
	@Override
	public List<CountryModel> getCountries(Context context) {
		final String[] projection = new String[]{
				Countries.COUNTRY_ID,
				Countries.NAME_RU,
				Countries.ALPHA3_CODE,
		};
		final String order = Countries.NAME_RU + " ASC";
		try {
			Cursor cur = this.db.query(true, UfsTable.COUNTRIES, projection, null, null, null, null, order, null);
			List<CountryModel> countries = new ArrayList<>();
			if (cur == null) {
				return countries;
			}
			while (cur.moveToNext()) {
				final CountryModel model = new CountryModel();
				model.id = getInt(cur, Countries.COUNTRY_ID);
				model.name = getString(cur, Countries.NAME_RU);
				model.alpha3Code = getString(cur, Countries.ALPHA3_CODE);
				countries.add(model);
			}
			cur.close();
			CountryModel model = new CountryModel();
			model.name = context.getString(R.string.сountry_of_document_select);
			countries.add(0, model);
			return countries;
		} catch (StorageException e) {
			throw e;
		} catch (Exception e) {
			throw new StorageException(e);
		}
	}

    /**
     * Reads the four terminal columns by name; getRailTerminal's projection requests all four.
     */
    private RailTerminalModel railTerminalModelFromCursor(Cursor cur) {
        RailTerminalModel model = new RailTerminalModel();
        model.originalShortName = getString(cur, RailTerminals.ORIGINAL_SHORT_NAME);
        model.stationCode = getString(cur, RailTerminals.STATION_CODE);
        model.terminalNameRu = getString(cur, RailTerminals.TERMINAL_NAME_RU);
        model.terminalNameEn = getString(cur, RailTerminals.TERMINAL_NAME_EN);
        return model;
    }

	/**
	 * A null code returns null. Otherwise the method looks up at most one terminal with that
	 * station code and returns null when none matches.
	 */
	@Override
	public RailTerminalModel getRailTerminal(String stationCode) {
		if (stationCode == null) {
			return null;
		}

		String[] projection = new String[]{
				RailTerminals.ORIGINAL_SHORT_NAME,
				RailTerminals.STATION_CODE,
				RailTerminals.TERMINAL_NAME_RU,
				RailTerminals.TERMINAL_NAME_EN,
		};
		final String limit = "1";
		String groupBy = null;
		String orderBy = null;
		String query = RailTerminals.STATION_CODE + " = ?";

		final String[] args = new String[] {stationCode};
		try {
			Cursor cur = this.db.query(true, UfsTable.RAIL_TERMINALS, projection, query, args, groupBy, null, orderBy, limit);
			if (cur == null) {
				return null;
			}
			if (cur.getCount() == 0){
                cur.close();
				return null;
            }
			// A fresh cursor sits before the first row, so this moves it onto the single row.
			cur.moveToNext();
            RailTerminalModel terminal = railTerminalModelFromCursor(cur);
			cur.close();
			return terminal;

		} catch (StorageException e) {
			throw e;
		} catch (Exception e) {
			throw new StorageException(e);
		}
	}
}
