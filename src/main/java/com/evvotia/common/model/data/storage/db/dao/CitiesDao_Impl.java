/*
 * Maps the cities table to and from the app's city types through Room. Writes take CityDataEntity
 * values and bind their fields by position into prebuilt INSERT, UPDATE and DELETE statements,
 * while reads walk a cursor and fill a new CityDomainEntity for each row. The constructor builds
 * four adapters and two shared statements once, and every method then reuses them against the same
 * RoomDatabase. Each write opens a transaction, runs its statement, marks success and ends the
 * transaction in a finally block, so an exception rolls the work back. One DateTimeRoomConverter
 * turns both timestamp columns into numbers on write and back into entity values on read. Two
 * methods return Flowables that rerun their query whenever the cities table changes.
 */
package com.evvotia.common.model.data.storage.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evvotia.common.entity.cities.data.CityDataEntity;
import com.evvotia.common.entity.cities.domain.CityDomainEntity;
import com.evvotia.common.model.data.storage.common.DateTimeRoomConverter;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Writes and reads use different types for the same table: every write method takes
 * CityDataEntity, and every read method returns CityDomainEntity.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CitiesDao_Impl implements CitiesDao {
  // Every adapter and shared statement below is bound to this database, and every transaction in
  // the methods is opened on it. Statements issued through an adapter therefore run inside the
  // transaction that the calling method began.
  private final RoomDatabase __db;

  // Shared by both insert overloads and all three create overloads, so those five methods write
  // rows with the same statement and get row ids back the same way.
  private final EntityInsertionAdapter<CityDataEntity> __insertionAdapterOfCityDataEntity;

  // Used by both delete overloads, and each entity passed in runs this statement once.
  private final EntityDeletionOrUpdateAdapter<CityDataEntity> __deletionAdapterOfCityDataEntity;

  // Used by both update overloads. Its handleMultiple adds up the rows changed by each entity, and
  // that sum is what update returns.
  private final EntityDeletionOrUpdateAdapter<CityDataEntity> __updateAdapterOfCityDataEntity;

  private final EntityDeletionOrUpdateAdapter<CityDataEntity> __updateAdapterOfCityDataEntity_1;

  // Backs deleteCity, which removes rows by a key string rather than by an entity.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCity;

  // Backs deleteAll.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // One converter instance per DAO, used for both timestamp columns in both directions.
  private final DateTimeRoomConverter __dateTimeRoomConverter = new DateTimeRoomConverter();

  // Only SQL text and bind logic are set up here. No statement runs against the database until one
  // of the methods below is called.
  public CitiesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Maps one CityDataEntity onto the 14 placeholders of the insert. insertAndReturnId and
    // insertAndReturnIdsList call bind once per entity, just before each execution.
    this.__insertionAdapterOfCityDataEntity = new EntityInsertionAdapter<CityDataEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a conflict on the primary key or a unique column deletes the old row
        // first. An insert with an existing key therefore replaces the whole row instead of
        // failing. The 14 placeholders are filled by position in bind(), so this column order must
        // match it.
        return "INSERT OR REPLACE INTO `cities` (`id`,`cityId`,`cityNameRu`,`stationNameRu`,`cityNameEn`,`cityNameDe`,`countryCode`,`stationCode`,`range`,`latitude`,`longitude`,`deleted`,`updatedAt`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, final CityDataEntity value) {
        // Positions 1 to 14 follow the column list in createQuery. Reordering either side without
        // the other silently writes values into the wrong columns.
        stmt.bindLong(1, value.getId());
        // bindString does not accept null, so each nullable text field goes through bindNull
        // instead. The same pattern repeats for every text column in every adapter below.
        if (value.getCityId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCityId());
        }
        if (value.getCityNameRu() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCityNameRu());
        }
        if (value.getStationNameRu() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStationNameRu());
        }
        if (value.getCityNameEn() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCityNameEn());
        }
        if (value.getCityNameDe() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCityNameDe());
        }
        // countryCode, stationCode and range are all written as 64-bit integers. On read,
        // stationCode comes back through getInt, so a value outside the int range does not survive
        // a round trip.
        stmt.bindLong(7, value.getCountryCode());
        stmt.bindLong(8, value.getStationCode());
        stmt.bindLong(9, value.getRange());
        // Latitude and longitude are bound as doubles and written as given, with no range check
        // here. On read they come back through getDouble.
        stmt.bindDouble(10, value.getLatitude());
        stmt.bindDouble(11, value.getLongitude());
        final int _tmp;
        // Booleans are stored as 0 or 1. Every reader in this class treats any nonzero value as
        // true.
        _tmp = value.getDeleted() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final Long _tmp_1;
        // Timestamps pass through the converter. When it yields null, the column gets SQL NULL
        // rather than a number.
        _tmp_1 = __dateTimeRoomConverter.convertToDatabaseValue(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_1);
        }
        final Long _tmp_2;
        // createdAt follows the same rule as updatedAt: a null from the converter becomes SQL NULL
        // at position 14.
        _tmp_2 = __dateTimeRoomConverter.convertToDatabaseValue(value.getCreatedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_2);
        }
      }
    };
    // Binds only the entity's cityId, so the other 13 fields of the entity play no part in which
    // rows are deleted.
    this.__deletionAdapterOfCityDataEntity = new EntityDeletionOrUpdateAdapter<CityDataEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches cityId only, so every row sharing that cityId is removed. An entity
        // with a null cityId binds NULL, and "= NULL" is never true in SQL, so such an entity
        // deletes nothing.
        return "DELETE FROM `cities` WHERE `cityId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, final CityDataEntity value) {
        if (value.getCityId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCityId());
        }
      }
    };
    // handle and handleMultiple call bind and then run this UPDATE once per entity, each returning
    // how many rows that run changed.
    this.__updateAdapterOfCityDataEntity = new EntityDeletionOrUpdateAdapter<CityDataEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by cityId, not by the id column, and the entity's cityId is bound a
        // second time at position 15 for the WHERE clause. Changing an entity's cityId therefore
        // targets a different row, or none at all. With OR REPLACE, if the new values collide with
        // a unique constraint on another row, SQLite deletes that other row and the update still
        // goes through.
        return "UPDATE OR REPLACE `cities` SET `id` = ?,`cityId` = ?,`cityNameRu` = ?,`stationNameRu` = ?,`cityNameEn` = ?,`cityNameDe` = ?,`countryCode` = ?,`stationCode` = ?,`range` = ?,`latitude` = ?,`longitude` = ?,`deleted` = ?,`updatedAt` = ?,`createdAt` = ? WHERE `cityId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, final CityDataEntity value) {
        // The id column is overwritten from the entity as well, so the matched row takes the
        // entity's id whatever it held before.
        stmt.bindLong(1, value.getId());
        if (value.getCityId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCityId());
        }
        if (value.getCityNameRu() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCityNameRu());
        }
        if (value.getStationNameRu() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStationNameRu());
        }
        if (value.getCityNameEn() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCityNameEn());
        }
        if (value.getCityNameDe() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCityNameDe());
        }
        stmt.bindLong(7, value.getCountryCode());
        stmt.bindLong(8, value.getStationCode());
        stmt.bindLong(9, value.getRange());
        stmt.bindDouble(10, value.getLatitude());
        stmt.bindDouble(11, value.getLongitude());
        final int _tmp;
        _tmp = value.getDeleted() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final Long _tmp_1;
        // Timestamps are written exactly as the entity carries them. Nothing here sets updatedAt
        // to the current time, so a caller that wants it refreshed must set it before the call.
        _tmp_1 = __dateTimeRoomConverter.convertToDatabaseValue(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = __dateTimeRoomConverter.convertToDatabaseValue(value.getCreatedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_2);
        }
        // Binds the WHERE key from the same entity, after the 14 SET values. The key is the cityId
        // the entity carries now, not the one stored in the row.
        if (value.getCityId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCityId());
        }
      }
    };
    // Binds the same 15 values in the same order as the REPLACE update adapter. Keeping the two
    // bind methods identical keeps updateCity and update behaving alike on rows that do not
    // conflict.
    this.__updateAdapterOfCityDataEntity_1 = new EntityDeletionOrUpdateAdapter<CityDataEntity>(__db) {
      @Override
      public String createQuery() {
        // Same statement as the REPLACE variant above, except for the conflict clause. With OR
        // ABORT a constraint conflict throws, the exception leaves the method before
        // setTransactionSuccessful, and the whole transaction rolls back. updateCity and
        // updateCities use this adapter, while both update(...) overloads use the REPLACE one.
        return "UPDATE OR ABORT `cities` SET `id` = ?,`cityId` = ?,`cityNameRu` = ?,`stationNameRu` = ?,`cityNameEn` = ?,`cityNameDe` = ?,`countryCode` = ?,`stationCode` = ?,`range` = ?,`latitude` = ?,`longitude` = ?,`deleted` = ?,`updatedAt` = ?,`createdAt` = ? WHERE `cityId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, final CityDataEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getCityId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCityId());
        }
        if (value.getCityNameRu() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCityNameRu());
        }
        if (value.getStationNameRu() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStationNameRu());
        }
        if (value.getCityNameEn() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCityNameEn());
        }
        if (value.getCityNameDe() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCityNameDe());
        }
        stmt.bindLong(7, value.getCountryCode());
        stmt.bindLong(8, value.getStationCode());
        stmt.bindLong(9, value.getRange());
        stmt.bindDouble(10, value.getLatitude());
        stmt.bindDouble(11, value.getLongitude());
        final int _tmp;
        _tmp = value.getDeleted() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final Long _tmp_1;
        _tmp_1 = __dateTimeRoomConverter.convertToDatabaseValue(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = __dateTimeRoomConverter.convertToDatabaseValue(value.getCreatedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_2);
        }
        if (value.getCityId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCityId());
        }
      }
    };
    // Prepared once and reused by every deleteCity call through acquire and release.
    this.__preparedStmtOfDeleteCity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite column names are case-insensitive, so cityID names the cityId column. This
        // statement takes a raw key string instead of an entity.
        final String _query = "DELETE FROM cities WHERE cityID = ?";
        return _query;
      }
    };
    // Has no WHERE clause, so every row goes, including those whose deleted column is 1.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cities";
        return _query;
      }
    };
  }

  // The only converter is created inside this class, so nothing has to be supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Empties the table in one statement and returns no count. Once the transaction commits, Room
  // sees that the cities table changed, so Flowables from getAllWithUpdates and getWithUpdates
  // query again and emit an empty list.
  @Override
  public void deleteAll() {
    // Room's guard against running blocking DAO work inside a suspending transaction; it throws
    // rather than risk a deadlock.
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused across calls. It must be released in the finally block so the
    // next caller can acquire it, even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Reached only when nothing threw. endTransaction then commits; without this call it rolls
      // back.
      __db.setTransactionSuccessful();
    } finally {
      // The transaction is ended before the statement is released, so the statement stays held
      // until the transaction is closed.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns how many rows were removed, and 0 when no row has that key. A null key binds NULL,
  // which equals nothing in SQL, so it removes nothing and returns 0.
  @Override
  public int deleteCity(final String cityCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCity.acquire();
    // Placeholders count from 1, and this statement has just one.
    int _argIndex = 1;
    if (cityCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cityCode);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the DELETE removed. That count is taken
      // before the commit, and it is returned only if setTransactionSuccessful is reached.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCity.release(_stmt);
    }
  }

  // Reads every row, including those with deleted set, because the query has no WHERE. It has no
  // ORDER BY either, so callers must not rely on row order.
  @Override
  public List<CityDomainEntity> getAll() {
    final String _sql = "SELECT * FROM cities";
    // 0 is the number of bind arguments. The pooled query is released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if called while a suspending Room transaction is open, before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    // The false argument asks for the cursor as the query returns it rather than a copied one, and
    // null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if SELECT * yields no column of that name. A table missing any of the 14 columns
      // therefore fails here, before a single row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfCityNameRu = CursorUtil.getColumnIndexOrThrow(_cursor, "cityNameRu");
      final int _cursorIndexOfStationNameRu = CursorUtil.getColumnIndexOrThrow(_cursor, "stationNameRu");
      final int _cursorIndexOfCityNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "cityNameEn");
      final int _cursorIndexOfCityNameDe = CursorUtil.getColumnIndexOrThrow(_cursor, "cityNameDe");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfStationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "stationCode");
      final int _cursorIndexOfRange = CursorUtil.getColumnIndexOrThrow(_cursor, "range");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      // The cursor's row count sizes the list up front.
      final List<CityDomainEntity> _result = new ArrayList<CityDomainEntity>(_cursor.getCount());
      // A fresh cursor sits before the first row, so the first moveToNext lands on row 0. An empty
      // table skips the loop and returns an empty list, never null.
      while(_cursor.moveToNext()) {
        final CityDomainEntity _item;
        _item = new CityDomainEntity();
        final long _tmpId;
        // id, the two code columns, range, the coordinates and deleted are read with no null
        // check, so a NULL in any of them arrives as 0, 0.0 or false.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCityId;
        // The null check keeps SQL NULL distinct from an empty string in the domain entity.
        if (_cursor.isNull(_cursorIndexOfCityId)) {
          _tmpCityId = null;
        } else {
          _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
        }
        _item.setCityId(_tmpCityId);
        final String _tmpCityNameRu;
        if (_cursor.isNull(_cursorIndexOfCityNameRu)) {
          _tmpCityNameRu = null;
        } else {
          _tmpCityNameRu = _cursor.getString(_cursorIndexOfCityNameRu);
        }
        _item.setCityNameRu(_tmpCityNameRu);
        final String _tmpStationNameRu;
        if (_cursor.isNull(_cursorIndexOfStationNameRu)) {
          _tmpStationNameRu = null;
        } else {
          _tmpStationNameRu = _cursor.getString(_cursorIndexOfStationNameRu);
        }
        _item.setStationNameRu(_tmpStationNameRu);
        final String _tmpCityNameEn;
        if (_cursor.isNull(_cursorIndexOfCityNameEn)) {
          _tmpCityNameEn = null;
        } else {
          _tmpCityNameEn = _cursor.getString(_cursorIndexOfCityNameEn);
        }
        _item.setCityNameEn(_tmpCityNameEn);
        final String _tmpCityNameDe;
        if (_cursor.isNull(_cursorIndexOfCityNameDe)) {
          _tmpCityNameDe = null;
        } else {
          _tmpCityNameDe = _cursor.getString(_cursorIndexOfCityNameDe);
        }
        _item.setCityNameDe(_tmpCityNameDe);
        // countryCode is read as a long, matching the bindLong used on write, so its full 64-bit
        // range survives a round trip.
        final long _tmpCountryCode;
        _tmpCountryCode = _cursor.getLong(_cursorIndexOfCountryCode);
        _item.setCountryCode(_tmpCountryCode);
        final int _tmpStationCode;
        _tmpStationCode = _cursor.getInt(_cursorIndexOfStationCode);
        _item.setStationCode(_tmpStationCode);
        final long _tmpRange;
        _tmpRange = _cursor.getLong(_cursorIndexOfRange);
        _item.setRange(_tmpRange);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final boolean _tmpDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp != 0;
        _item.setDeleted(_tmpDeleted);
        final Long _tmp_1;
        // getLong cannot express NULL, so the null check keeps an absent timestamp from turning
        // into a zero value before conversion.
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        // The converter receives null when the column is NULL. What the domain field then holds
        // depends on the converter.
        _item.setUpdatedAt(__dateTimeRoomConverter.convertToEntityProperty(_tmp_1));
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _item.setCreatedAt(__dateTimeRoomConverter.convertToEntityProperty(_tmp_2));
        // Items are added in cursor order, one per row, so the list size equals the row count.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both run on every exit, including when a column lookup throws. After release, _statement
      // goes back to Room's shared pool and must not be used again.
      _cursor.close();
      _statement.release();
    }
  }

  // No database work happens in this method itself. The query first runs when the Flowable is
  // subscribed to.
  @Override
  public Flowable<List<CityDomainEntity>> getAllWithUpdates() {
    final String _sql = "SELECT * FROM cities";
    // Acquired once and held for the whole life of the returned Flowable, because every rerun
    // reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flowable reruns call() whenever the cities table is invalidated and emits a fresh list
    // each time, not only when the rows it returned change. The false flag means each run is not
    // wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"cities"}, new Callable<List<CityDomainEntity>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<CityDomainEntity> call() throws Exception {
        // Each run opens and closes its own cursor. The query itself is not released here, because
        // later reruns still need it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
          final int _cursorIndexOfCityNameRu = CursorUtil.getColumnIndexOrThrow(_cursor, "cityNameRu");
          final int _cursorIndexOfStationNameRu = CursorUtil.getColumnIndexOrThrow(_cursor, "stationNameRu");
          final int _cursorIndexOfCityNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "cityNameEn");
          final int _cursorIndexOfCityNameDe = CursorUtil.getColumnIndexOrThrow(_cursor, "cityNameDe");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfStationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "stationCode");
          final int _cursorIndexOfRange = CursorUtil.getColumnIndexOrThrow(_cursor, "range");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final List<CityDomainEntity> _result = new ArrayList<CityDomainEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CityDomainEntity _item;
            _item = new CityDomainEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpCityId;
            if (_cursor.isNull(_cursorIndexOfCityId)) {
              _tmpCityId = null;
            } else {
              _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
            }
            _item.setCityId(_tmpCityId);
            final String _tmpCityNameRu;
            if (_cursor.isNull(_cursorIndexOfCityNameRu)) {
              _tmpCityNameRu = null;
            } else {
              _tmpCityNameRu = _cursor.getString(_cursorIndexOfCityNameRu);
            }
            _item.setCityNameRu(_tmpCityNameRu);
            final String _tmpStationNameRu;
            if (_cursor.isNull(_cursorIndexOfStationNameRu)) {
              _tmpStationNameRu = null;
            } else {
              _tmpStationNameRu = _cursor.getString(_cursorIndexOfStationNameRu);
            }
            _item.setStationNameRu(_tmpStationNameRu);
            final String _tmpCityNameEn;
            if (_cursor.isNull(_cursorIndexOfCityNameEn)) {
              _tmpCityNameEn = null;
            } else {
              _tmpCityNameEn = _cursor.getString(_cursorIndexOfCityNameEn);
            }
            _item.setCityNameEn(_tmpCityNameEn);
            final String _tmpCityNameDe;
            if (_cursor.isNull(_cursorIndexOfCityNameDe)) {
              _tmpCityNameDe = null;
            } else {
              _tmpCityNameDe = _cursor.getString(_cursorIndexOfCityNameDe);
            }
            _item.setCityNameDe(_tmpCityNameDe);
            final long _tmpCountryCode;
            _tmpCountryCode = _cursor.getLong(_cursorIndexOfCountryCode);
            _item.setCountryCode(_tmpCountryCode);
            final int _tmpStationCode;
            _tmpStationCode = _cursor.getInt(_cursorIndexOfStationCode);
            _item.setStationCode(_tmpStationCode);
            final long _tmpRange;
            _tmpRange = _cursor.getLong(_cursorIndexOfRange);
            _item.setRange(_tmpRange);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _item.setLatitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item.setLongitude(_tmpLongitude);
            final boolean _tmpDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp != 0;
            _item.setDeleted(_tmpDeleted);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _item.setUpdatedAt(__dateTimeRoomConverter.convertToEntityProperty(_tmp_1));
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _item.setCreatedAt(__dateTimeRoomConverter.convertToEntityProperty(_tmp_2));
            _result.add(_item);
          }
          // Each run returns a new list of new objects. A subscriber therefore cannot tell
          // unchanged rows from changed ones by object identity.
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Runs any query the caller builds, with no transaction and no table observation. The caller
  // owns the query object, so it is never released here.
  @Override
  public List<CityDomainEntity> getCitiesInternal(final SupportSQLiteQuery query) {
    // Same guard as the other blocking reads, checked before the query executes.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // -1 marks a column absent from the query's projection. Each field below is set only when
      // its index is not -1.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndex(_cursor, "cityId");
      final int _cursorIndexOfCityNameRu = CursorUtil.getColumnIndex(_cursor, "cityNameRu");
      final int _cursorIndexOfStationNameRu = CursorUtil.getColumnIndex(_cursor, "stationNameRu");
      final int _cursorIndexOfCityNameEn = CursorUtil.getColumnIndex(_cursor, "cityNameEn");
      final int _cursorIndexOfCityNameDe = CursorUtil.getColumnIndex(_cursor, "cityNameDe");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndex(_cursor, "countryCode");
      final int _cursorIndexOfStationCode = CursorUtil.getColumnIndex(_cursor, "stationCode");
      final int _cursorIndexOfRange = CursorUtil.getColumnIndex(_cursor, "range");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndex(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndex(_cursor, "longitude");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndex(_cursor, "deleted");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updatedAt");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
      // Example: for SELECT cityId, cityNameEn FROM cities, only those two indexes are found. Each
      // item then gets only setCityId and setCityNameEn, and every other field keeps whatever a
      // new CityDomainEntity starts with.
      final List<CityDomainEntity> _result = new ArrayList<CityDomainEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CityDomainEntity _item;
        _item = new CityDomainEntity();
        if (_cursorIndexOfId != -1) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          _item.setId(_tmpId);
        }
        if (_cursorIndexOfCityId != -1) {
          final String _tmpCityId;
          if (_cursor.isNull(_cursorIndexOfCityId)) {
            _tmpCityId = null;
          } else {
            _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
          }
          _item.setCityId(_tmpCityId);
        }
        if (_cursorIndexOfCityNameRu != -1) {
          final String _tmpCityNameRu;
          if (_cursor.isNull(_cursorIndexOfCityNameRu)) {
            _tmpCityNameRu = null;
          } else {
            _tmpCityNameRu = _cursor.getString(_cursorIndexOfCityNameRu);
          }
          _item.setCityNameRu(_tmpCityNameRu);
        }
        if (_cursorIndexOfStationNameRu != -1) {
          final String _tmpStationNameRu;
          if (_cursor.isNull(_cursorIndexOfStationNameRu)) {
            _tmpStationNameRu = null;
          } else {
            _tmpStationNameRu = _cursor.getString(_cursorIndexOfStationNameRu);
          }
          _item.setStationNameRu(_tmpStationNameRu);
        }
        if (_cursorIndexOfCityNameEn != -1) {
          final String _tmpCityNameEn;
          if (_cursor.isNull(_cursorIndexOfCityNameEn)) {
            _tmpCityNameEn = null;
          } else {
            _tmpCityNameEn = _cursor.getString(_cursorIndexOfCityNameEn);
          }
          _item.setCityNameEn(_tmpCityNameEn);
        }
        if (_cursorIndexOfCityNameDe != -1) {
          final String _tmpCityNameDe;
          if (_cursor.isNull(_cursorIndexOfCityNameDe)) {
            _tmpCityNameDe = null;
          } else {
            _tmpCityNameDe = _cursor.getString(_cursorIndexOfCityNameDe);
          }
          _item.setCityNameDe(_tmpCityNameDe);
        }
        if (_cursorIndexOfCountryCode != -1) {
          final long _tmpCountryCode;
          _tmpCountryCode = _cursor.getLong(_cursorIndexOfCountryCode);
          _item.setCountryCode(_tmpCountryCode);
        }
        if (_cursorIndexOfStationCode != -1) {
          final int _tmpStationCode;
          _tmpStationCode = _cursor.getInt(_cursorIndexOfStationCode);
          _item.setStationCode(_tmpStationCode);
        }
        if (_cursorIndexOfRange != -1) {
          final long _tmpRange;
          _tmpRange = _cursor.getLong(_cursorIndexOfRange);
          _item.setRange(_tmpRange);
        }
        if (_cursorIndexOfLatitude != -1) {
          final double _tmpLatitude;
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          _item.setLatitude(_tmpLatitude);
        }
        if (_cursorIndexOfLongitude != -1) {
          final double _tmpLongitude;
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          _item.setLongitude(_tmpLongitude);
        }
        if (_cursorIndexOfDeleted != -1) {
          final boolean _tmpDeleted;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfDeleted);
          _tmpDeleted = _tmp != 0;
          _item.setDeleted(_tmpDeleted);
        }
        if (_cursorIndexOfUpdatedAt != -1) {
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
          }
          _item.setUpdatedAt(__dateTimeRoomConverter.convertToEntityProperty(_tmp_1));
        }
        if (_cursorIndexOfCreatedAt != -1) {
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
          }
          _item.setCreatedAt(__dateTimeRoomConverter.convertToEntityProperty(_tmp_2));
        }
        // An item is added for every row even when the projection holds none of these columns. A
        // query with only unrelated columns therefore yields one default-filled entity per row.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Matches the argument against the stationCode column and binds it as text, not as a number.
  @Override
  public CityDomainEntity getCity(final String cityCode) {
    final String _sql = "SELECT * FROM cities WHERE stationCode = ?";
    // 1 is the number of placeholders, and binding index 1 below fills the only one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cityCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cityCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfCityNameRu = CursorUtil.getColumnIndexOrThrow(_cursor, "cityNameRu");
      final int _cursorIndexOfStationNameRu = CursorUtil.getColumnIndexOrThrow(_cursor, "stationNameRu");
      final int _cursorIndexOfCityNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "cityNameEn");
      final int _cursorIndexOfCityNameDe = CursorUtil.getColumnIndexOrThrow(_cursor, "cityNameDe");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfStationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "stationCode");
      final int _cursorIndexOfRange = CursorUtil.getColumnIndexOrThrow(_cursor, "range");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final CityDomainEntity _result;
      // Only the first row is read, and any further matches are ignored.
      if(_cursor.moveToFirst()) {
        _result = new CityDomainEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpCityId;
        if (_cursor.isNull(_cursorIndexOfCityId)) {
          _tmpCityId = null;
        } else {
          _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
        }
        _result.setCityId(_tmpCityId);
        final String _tmpCityNameRu;
        if (_cursor.isNull(_cursorIndexOfCityNameRu)) {
          _tmpCityNameRu = null;
        } else {
          _tmpCityNameRu = _cursor.getString(_cursorIndexOfCityNameRu);
        }
        _result.setCityNameRu(_tmpCityNameRu);
        final String _tmpStationNameRu;
        if (_cursor.isNull(_cursorIndexOfStationNameRu)) {
          _tmpStationNameRu = null;
        } else {
          _tmpStationNameRu = _cursor.getString(_cursorIndexOfStationNameRu);
        }
        _result.setStationNameRu(_tmpStationNameRu);
        final String _tmpCityNameEn;
        if (_cursor.isNull(_cursorIndexOfCityNameEn)) {
          _tmpCityNameEn = null;
        } else {
          _tmpCityNameEn = _cursor.getString(_cursorIndexOfCityNameEn);
        }
        _result.setCityNameEn(_tmpCityNameEn);
        final String _tmpCityNameDe;
        if (_cursor.isNull(_cursorIndexOfCityNameDe)) {
          _tmpCityNameDe = null;
        } else {
          _tmpCityNameDe = _cursor.getString(_cursorIndexOfCityNameDe);
        }
        _result.setCityNameDe(_tmpCityNameDe);
        final long _tmpCountryCode;
        _tmpCountryCode = _cursor.getLong(_cursorIndexOfCountryCode);
        _result.setCountryCode(_tmpCountryCode);
        final int _tmpStationCode;
        _tmpStationCode = _cursor.getInt(_cursorIndexOfStationCode);
        _result.setStationCode(_tmpStationCode);
        final long _tmpRange;
        _tmpRange = _cursor.getLong(_cursorIndexOfRange);
        _result.setRange(_tmpRange);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _result.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _result.setLongitude(_tmpLongitude);
        final boolean _tmpDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp != 0;
        _result.setDeleted(_tmpDeleted);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _result.setUpdatedAt(__dateTimeRoomConverter.convertToEntityProperty(_tmp_1));
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _result.setCreatedAt(__dateTimeRoomConverter.convertToEntityProperty(_tmp_2));
      } else {
        // No matching row gives null rather than an exception.
        _result = null;
      }
      // Null only when no row matched. A matching row always yields a fully filled entity, because
      // every column is read unconditionally.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a list rather than a single entity, so a missing id shows up as an empty list; RxJava
  // 2 streams cannot carry null.
  @Override
  public Flowable<List<CityDomainEntity>> getWithUpdates(final long id) {
    // Same SQL and bound id as get(id), but observed instead of read once.
    final String _sql = "SELECT * FROM cities WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once here, so every rerun of the Flowable queries the same value.
    _statement.bindLong(_argIndex, id);
    // Only the cities table is observed, and any change to it reruns the query. A change to a row
    // with another id also triggers a rerun, so subscribers may see the same single-item list
    // again.
    return RxRoom.createFlowable(__db, false, new String[]{"cities"}, new Callable<List<CityDomainEntity>>() {
      @Override
      protected void finalize() {
        // Same release-on-collection rule as in getAllWithUpdates, for this query with its bound
        // id.
        _statement.release();
      }

      @Override
      public List<CityDomainEntity> call() throws Exception {
        // Each run opens a new cursor from the same bound query and closes it before returning.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
          final int _cursorIndexOfCityNameRu = CursorUtil.getColumnIndexOrThrow(_cursor, "cityNameRu");
          final int _cursorIndexOfStationNameRu = CursorUtil.getColumnIndexOrThrow(_cursor, "stationNameRu");
          final int _cursorIndexOfCityNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "cityNameEn");
          final int _cursorIndexOfCityNameDe = CursorUtil.getColumnIndexOrThrow(_cursor, "cityNameDe");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfStationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "stationCode");
          final int _cursorIndexOfRange = CursorUtil.getColumnIndexOrThrow(_cursor, "range");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final List<CityDomainEntity> _result = new ArrayList<CityDomainEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CityDomainEntity _item;
            _item = new CityDomainEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpCityId;
            if (_cursor.isNull(_cursorIndexOfCityId)) {
              _tmpCityId = null;
            } else {
              _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
            }
            _item.setCityId(_tmpCityId);
            final String _tmpCityNameRu;
            if (_cursor.isNull(_cursorIndexOfCityNameRu)) {
              _tmpCityNameRu = null;
            } else {
              _tmpCityNameRu = _cursor.getString(_cursorIndexOfCityNameRu);
            }
            _item.setCityNameRu(_tmpCityNameRu);
            final String _tmpStationNameRu;
            if (_cursor.isNull(_cursorIndexOfStationNameRu)) {
              _tmpStationNameRu = null;
            } else {
              _tmpStationNameRu = _cursor.getString(_cursorIndexOfStationNameRu);
            }
            _item.setStationNameRu(_tmpStationNameRu);
            final String _tmpCityNameEn;
            if (_cursor.isNull(_cursorIndexOfCityNameEn)) {
              _tmpCityNameEn = null;
            } else {
              _tmpCityNameEn = _cursor.getString(_cursorIndexOfCityNameEn);
            }
            _item.setCityNameEn(_tmpCityNameEn);
            final String _tmpCityNameDe;
            if (_cursor.isNull(_cursorIndexOfCityNameDe)) {
              _tmpCityNameDe = null;
            } else {
              _tmpCityNameDe = _cursor.getString(_cursorIndexOfCityNameDe);
            }
            _item.setCityNameDe(_tmpCityNameDe);
            final long _tmpCountryCode;
            _tmpCountryCode = _cursor.getLong(_cursorIndexOfCountryCode);
            _item.setCountryCode(_tmpCountryCode);
            final int _tmpStationCode;
            _tmpStationCode = _cursor.getInt(_cursorIndexOfStationCode);
            _item.setStationCode(_tmpStationCode);
            final long _tmpRange;
            _tmpRange = _cursor.getLong(_cursorIndexOfRange);
            _item.setRange(_tmpRange);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _item.setLatitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item.setLongitude(_tmpLongitude);
            final boolean _tmpDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp != 0;
            _item.setDeleted(_tmpDeleted);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _item.setUpdatedAt(__dateTimeRoomConverter.convertToEntityProperty(_tmp_1));
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _item.setCreatedAt(__dateTimeRoomConverter.convertToEntityProperty(_tmp_2));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Returns the row id that SQLite reports for the inserted row. Because the insert uses OR
  // REPLACE, an entity that clashes with an existing row replaces it and still returns an id
  // instead of failing.
  @Override
  public long insert(final CityDataEntity city) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCityDataEntity.insertAndReturnId(city);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs one UPDATE per entity inside a single transaction and returns no count. An entity whose
  // cityId matches no row changes nothing and raises no error.
  @Override
  public void updateCities(final List<CityDataEntity> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // On an empty list no statement runs, and the empty transaction still commits.
      __updateAdapterOfCityDataEntity_1.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single-entity form of updateCities, with the same ABORT behaviour. A missing row is not
  // reported.
  @Override
  public void updateCity(final CityDataEntity city) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, but the value is dropped here.
      __updateAdapterOfCityDataEntity_1.handle(city);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The logic lives in CitiesDao.DefaultImpls. Any DAO methods it calls open their own
  // transactions nested inside this one. Android commits nested transactions only when the outer
  // one succeeds, so the whole upsert commits or rolls back as one unit.
  @Override
  public void upsert(final CityDataEntity city) {
    __db.beginTransaction();
    try {
      // The DAO itself is passed in, so the default logic calls back into these same methods and
      // adapters.
      CitiesDao.DefaultImpls.upsert(this, city);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Each entity runs one DELETE by its cityId, all inside one transaction. Nothing is returned, so
  // callers cannot tell how many rows were removed.
  @Override
  public void delete(final CityDataEntity... cities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCityDataEntity.handleMultiple(cities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // One-time lookup by the numeric id column, bound with bindLong. It maps the row the same way as
  // getCity and returns null when no row matches.
  @Override
  public CityDomainEntity get(final long id) {
    final String _sql = "SELECT * FROM cities WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfCityNameRu = CursorUtil.getColumnIndexOrThrow(_cursor, "cityNameRu");
      final int _cursorIndexOfStationNameRu = CursorUtil.getColumnIndexOrThrow(_cursor, "stationNameRu");
      final int _cursorIndexOfCityNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "cityNameEn");
      final int _cursorIndexOfCityNameDe = CursorUtil.getColumnIndexOrThrow(_cursor, "cityNameDe");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfStationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "stationCode");
      final int _cursorIndexOfRange = CursorUtil.getColumnIndexOrThrow(_cursor, "range");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final CityDomainEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new CityDomainEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpCityId;
        if (_cursor.isNull(_cursorIndexOfCityId)) {
          _tmpCityId = null;
        } else {
          _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
        }
        _result.setCityId(_tmpCityId);
        final String _tmpCityNameRu;
        if (_cursor.isNull(_cursorIndexOfCityNameRu)) {
          _tmpCityNameRu = null;
        } else {
          _tmpCityNameRu = _cursor.getString(_cursorIndexOfCityNameRu);
        }
        _result.setCityNameRu(_tmpCityNameRu);
        final String _tmpStationNameRu;
        if (_cursor.isNull(_cursorIndexOfStationNameRu)) {
          _tmpStationNameRu = null;
        } else {
          _tmpStationNameRu = _cursor.getString(_cursorIndexOfStationNameRu);
        }
        _result.setStationNameRu(_tmpStationNameRu);
        final String _tmpCityNameEn;
        if (_cursor.isNull(_cursorIndexOfCityNameEn)) {
          _tmpCityNameEn = null;
        } else {
          _tmpCityNameEn = _cursor.getString(_cursorIndexOfCityNameEn);
        }
        _result.setCityNameEn(_tmpCityNameEn);
        final String _tmpCityNameDe;
        if (_cursor.isNull(_cursorIndexOfCityNameDe)) {
          _tmpCityNameDe = null;
        } else {
          _tmpCityNameDe = _cursor.getString(_cursorIndexOfCityNameDe);
        }
        _result.setCityNameDe(_tmpCityNameDe);
        final long _tmpCountryCode;
        _tmpCountryCode = _cursor.getLong(_cursorIndexOfCountryCode);
        _result.setCountryCode(_tmpCountryCode);
        final int _tmpStationCode;
        _tmpStationCode = _cursor.getInt(_cursorIndexOfStationCode);
        _result.setStationCode(_tmpStationCode);
        final long _tmpRange;
        _tmpRange = _cursor.getLong(_cursorIndexOfRange);
        _result.setRange(_tmpRange);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _result.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _result.setLongitude(_tmpLongitude);
        final boolean _tmpDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp != 0;
        _result.setDeleted(_tmpDeleted);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _result.setUpdatedAt(__dateTimeRoomConverter.convertToEntityProperty(_tmp_1));
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _result.setCreatedAt(__dateTimeRoomConverter.convertToEntityProperty(_tmp_2));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the total rows changed across all entities. Example: three entities whose cityIds
  // match one row, one row and no row return 1 + 1 + 0 = 2. A cityId shared by two rows counts 2
  // for that entity.
  @Override
  public int update(final CityDataEntity... cities) {
    __db.assertNotSuspendingTransaction();
    // Starts at 0, so an empty argument returns 0.
    int _total = 0;
    __db.beginTransaction();
    try {
      // With a single handleMultiple call, adding to 0 just yields that call's result.
      _total += __updateAdapterOfCityDataEntity.handleMultiple(cities);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Same statement and transaction as insert(CityDataEntity), and it returns the new row id the
  // same way.
  @Override
  public long create(final CityDataEntity city) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCityDataEntity.insertAndReturnId(city);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // List form of upsert. The whole list runs under one outer transaction, so a failure on any item
  // rolls back every item.
  @Override
  public void upsert(final List<CityDataEntity> cities) {
    __db.beginTransaction();
    try {
      CitiesDao.DefaultImpls.upsert(this, cities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts each entity in list order and returns their row ids in the same order, one per entity.
  // An empty list gives an empty list.
  @Override
  public List<Long> insert(final List<CityDataEntity> cities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity runs the same OR REPLACE insert. If one throws, the ids gathered so far are
      // discarded along with the rollback.
      List<Long> _result = __insertionAdapterOfCityDataEntity.insertAndReturnIdsList(cities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same as the varargs delete. The wildcard type accepts lists of any subtype of CityDataEntity.
  @Override
  public void delete(final List<? extends CityDataEntity> cities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCityDataEntity.handleMultiple(cities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // List form of update(CityDataEntity...), with the same summed count and the same REPLACE
  // conflict handling.
  @Override
  public int update(final List<? extends CityDataEntity> cities) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfCityDataEntity.handleMultiple(cities);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Varargs form of the list create, and the ids come back in argument order.
  @Override
  public List<Long> create(final CityDataEntity... cities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfCityDataEntity.insertAndReturnIdsList(cities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same as insert(List) apart from the wildcard element type, and both end in
  // insertAndReturnIdsList.
  @Override
  public List<Long> create(final List<? extends CityDataEntity> cities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfCityDataEntity.insertAndReturnIdsList(cities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
