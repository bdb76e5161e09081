/*
 * Stores promotion records in the promo_actions SQLite table through Room and turns each row into
 * a PromoActionDataEntity, and back, across 22 columns. Writes use three adapters built once in
 * the constructor: an insert-or-replace adapter, a delete-by-id adapter and an update-or-replace
 * adapter. A reusable statement empties the table. Reads run SELECT queries, look up each column's
 * position by name and rebuild entities field by field, using three converter fields for the
 * dates, the train list and the city list. Every write and every one-shot read opens its own
 * transaction and ends it in a finally block, while the two Flowable readers re-run their query
 * whenever Room reports that promo_actions changed.
 */
package com.evvotia.mticketing.model.data.storage.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evvotia.mticketing.entity.promo_actions.data.PromoActionDataEntity;
import com.evvotia.mticketing.entity.promo_actions.data.PromoActionTrainDataEntity;
import com.evvotia.mticketing.model.data.storage.common.DateTimeRoomConverter;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

/**
 * Implements PromoActionsDao over one RoomDatabase. Instances keep no row data, only the adapters,
 * converters and a shared delete statement, all built in the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PromoActionsDao_Impl implements PromoActionsDao {
  // The database that every method runs against. It also supplies the transactions and the
  // table-change tracking that the Flowable readers depend on.
  private final RoomDatabase __db;

  // Writes whole entities with INSERT OR REPLACE. The single-entity create uses it once, and the
  // multi-entity create overloads use it for each element in turn.
  private final EntityInsertionAdapter<PromoActionDataEntity> __insertionAdapterOfPromoActionDataEntity;

  // Converts activeFrom and activeTo between DateTime and the Long stored in columns 8 and 9. The
  // bind code and every reader share this instance, so both directions go through one converter.
  private final DateTimeRoomConverter __dateTimeRoomConverter = new DateTimeRoomConverter();

  // Converts the trains list to and from the single text value stored in the trains column.
  // Whatever format it writes is the format the readers must parse back.
  private final PromoActionTrainDataEntity.Companion.PromoActionTrainConverter __promoActionTrainConverter = new PromoActionTrainDataEntity.Companion.PromoActionTrainConverter();

  // Converts the cities list of strings to and from one text value in the cities column, in both
  // directions.
  private final PromoActionDataEntity.Companion.CitiesConverter __citiesConverter = new PromoActionDataEntity.Companion.CitiesConverter();

  // Deletes by id alone. Every other field of the entity passed in is ignored when the row is
  // chosen.
  private final EntityDeletionOrUpdateAdapter<PromoActionDataEntity> __deletionAdapterOfPromoActionDataEntity;

  // Rewrites all 22 columns of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<PromoActionDataEntity> __updateAdapterOfPromoActionDataEntity;

  // Compiled once and lent out through acquire and release. deleteAll must hand it back in a
  // finally block, or later calls cannot reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds every adapter and the shared statement against the given database. None of them runs
  // SQL until a DAO method calls it.
  public PromoActionsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPromoActionDataEntity = new EntityInsertionAdapter<PromoActionDataEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indices used in bind below, from id at 1 to cities
        // at 22. Adding a column means changing this list and every index that follows it.
        return "INSERT OR REPLACE INTO `promo_actions` (`id`,`name`,`mobilePictureURL`,`shortText`,`termsMobile`,`termsSite`,`active`,`activeFrom`,`activeTo`,`sort`,`alias`,`url`,`sitePictureURL`,`priceText`,`periodText`,`promoCode`,`additionalTerms`,`vkUrl`,`facebookUrl`,`instagramUrl`,`trains`,`cities`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromoActionDataEntity value) {
        // Each nullable field binds SQL NULL when it is absent instead of a default value, so a
        // missing id or sort is never stored as 0.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getMobilePictureURL() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMobilePictureURL());
        }
        if (value.getShortText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getShortText());
        }
        if (value.getTermsMobile() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTermsMobile());
        }
        if (value.getTermsSite() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTermsSite());
        }
        // A Boolean becomes 1 or 0, and null passes through as NULL, so all three states survive a
        // round trip through the table.
        final Integer _tmp;
        if (value.getActive() == null) {
          _tmp = null;
        } else {
          _tmp = value.getActive() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        final Long _tmp_1;
        // Any Long the converter returns is bound as is. A null result from the converter is
        // written as NULL.
        _tmp_1 = __dateTimeRoomConverter.convertToDatabaseValue(value.getActiveFrom());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = __dateTimeRoomConverter.convertToDatabaseValue(value.getActiveTo());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_2);
        }
        if (value.getSort() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getSort());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAlias());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUrl());
        }
        if (value.getSitePictureURL() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSitePictureURL());
        }
        if (value.getPriceText() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPriceText());
        }
        if (value.getPeriodText() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPeriodText());
        }
        if (value.getPromoCode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPromoCode());
        }
        if (value.getAdditionalTerms() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAdditionalTerms());
        }
        if (value.getVkUrl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getVkUrl());
        }
        if (value.getFacebookUrl() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFacebookUrl());
        }
        if (value.getInstagramUrl() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getInstagramUrl());
        }
        final String _tmp_3;
        // The converter flattens the trains list into one string. Readers must use the same
        // converter to restore it, or the list will not parse back.
        _tmp_3 = __promoActionTrainConverter.convertToDatabaseValue(value.getTrains());
        if (_tmp_3 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_3);
        }
        final String _tmp_4;
        // Same pattern for cities: one string goes in column 22, or NULL when the converter yields
        // null.
        _tmp_4 = __citiesConverter.convertToDatabaseValue(value.getCities());
        if (_tmp_4 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_4);
        }
      }
    };
    this.__deletionAdapterOfPromoActionDataEntity = new EntityDeletionOrUpdateAdapter<PromoActionDataEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id column picks the row to remove.
        return "DELETE FROM `promo_actions` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromoActionDataEntity value) {
        // When the id is null, the statement compares id = NULL, which in SQL matches no row. Such
        // an entity is therefore skipped without an error.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfPromoActionDataEntity = new EntityDeletionOrUpdateAdapter<PromoActionDataEntity>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 22 carry the new values and parameter 23 selects the row. OR REPLACE
        // means that if the new values clash with another row on a unique or primary-key column,
        // SQLite deletes that other row instead of failing.
        return "UPDATE OR REPLACE `promo_actions` SET `id` = ?,`name` = ?,`mobilePictureURL` = ?,`shortText` = ?,`termsMobile` = ?,`termsSite` = ?,`active` = ?,`activeFrom` = ?,`activeTo` = ?,`sort` = ?,`alias` = ?,`url` = ?,`sitePictureURL` = ?,`priceText` = ?,`periodText` = ?,`promoCode` = ?,`additionalTerms` = ?,`vkUrl` = ?,`facebookUrl` = ?,`instagramUrl` = ?,`trains` = ?,`cities` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromoActionDataEntity value) {
        // Indices 1 to 22 bind exactly as in the insert adapter. Keep the two bind methods in step
        // whenever a field is added or reordered.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getMobilePictureURL() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMobilePictureURL());
        }
        if (value.getShortText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getShortText());
        }
        if (value.getTermsMobile() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTermsMobile());
        }
        if (value.getTermsSite() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTermsSite());
        }
        // Uses the same 1/0/NULL encoding as the insert, so rows written by either path read back
        // identically.
        final Integer _tmp;
        if (value.getActive() == null) {
          _tmp = null;
        } else {
          _tmp = value.getActive() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __dateTimeRoomConverter.convertToDatabaseValue(value.getActiveFrom());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = __dateTimeRoomConverter.convertToDatabaseValue(value.getActiveTo());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_2);
        }
        if (value.getSort() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getSort());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAlias());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUrl());
        }
        if (value.getSitePictureURL() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSitePictureURL());
        }
        if (value.getPriceText() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPriceText());
        }
        if (value.getPeriodText() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPeriodText());
        }
        if (value.getPromoCode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPromoCode());
        }
        if (value.getAdditionalTerms() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAdditionalTerms());
        }
        if (value.getVkUrl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getVkUrl());
        }
        if (value.getFacebookUrl() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFacebookUrl());
        }
        if (value.getInstagramUrl() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getInstagramUrl());
        }
        final String _tmp_3;
        _tmp_3 = __promoActionTrainConverter.convertToDatabaseValue(value.getTrains());
        if (_tmp_3 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __citiesConverter.convertToDatabaseValue(value.getCities());
        if (_tmp_4 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_4);
        }
        // Index 23 fills the WHERE clause with the same id as index 1, so the row is found by its
        // current id. A null id matches nothing and the update counts zero rows.
        if (value.getId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, this single statement removes every row.
        final String _query = "DELETE FROM promo_actions";
        return _query;
      }
    };
  }

  // Reports no converter classes that must be supplied from outside. The three converters used
  // here are created as fields of this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Empties promo_actions. The count of deleted rows returned by executeUpdateDelete is discarded.
  @Override
  public void deleteAll() {
    // Fails fast if called from a coroutine context that inherits a suspending transaction running
    // on another thread.
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released after endTransaction in
    // the finally block, so it is freed even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Marking the transaction successful before endTransaction is what commits the delete. If an
      // exception skips this step, endTransaction rolls the delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Reads every row once into a new list. An empty table yields an empty list, never null.
  @Override
  public List<PromoActionDataEntity> getAll() {
    final String _sql = "SELECT * FROM promo_actions";
    // Zero bind arguments, because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Reading inside a transaction keeps the row count used to size the list consistent with the
    // rows the cursor then returns.
    __db.beginTransaction();
    try {
      // Runs the query with no cancellation signal. The statement must be released in the inner
      // finally block once the cursor is done.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Column positions are looked up by name once per query, not once per row. A column
        // missing from the table throws here, before any row is read.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfMobilePictureURL = CursorUtil.getColumnIndexOrThrow(_cursor, "mobilePictureURL");
        final int _cursorIndexOfShortText = CursorUtil.getColumnIndexOrThrow(_cursor, "shortText");
        final int _cursorIndexOfTermsMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "termsMobile");
        final int _cursorIndexOfTermsSite = CursorUtil.getColumnIndexOrThrow(_cursor, "termsSite");
        final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
        final int _cursorIndexOfActiveFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "activeFrom");
        final int _cursorIndexOfActiveTo = CursorUtil.getColumnIndexOrThrow(_cursor, "activeTo");
        final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
        final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
        final int _cursorIndexOfSitePictureURL = CursorUtil.getColumnIndexOrThrow(_cursor, "sitePictureURL");
        final int _cursorIndexOfPriceText = CursorUtil.getColumnIndexOrThrow(_cursor, "priceText");
        final int _cursorIndexOfPeriodText = CursorUtil.getColumnIndexOrThrow(_cursor, "periodText");
        final int _cursorIndexOfPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promoCode");
        final int _cursorIndexOfAdditionalTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalTerms");
        final int _cursorIndexOfVkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vkUrl");
        final int _cursorIndexOfFacebookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookUrl");
        final int _cursorIndexOfInstagramUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramUrl");
        final int _cursorIndexOfTrains = CursorUtil.getColumnIndexOrThrow(_cursor, "trains");
        final int _cursorIndexOfCities = CursorUtil.getColumnIndexOrThrow(_cursor, "cities");
        // Presized with the cursor's row count, so a table of 50 rows fills the list without it
        // growing.
        final List<PromoActionDataEntity> _result = new ArrayList<PromoActionDataEntity>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final PromoActionDataEntity _item;
          final Long _tmpId;
          // isNull is checked first because getLong alone cannot tell a NULL id from a stored
          // value. This keeps a missing id as null rather than a number.
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpMobilePictureURL;
          if (_cursor.isNull(_cursorIndexOfMobilePictureURL)) {
            _tmpMobilePictureURL = null;
          } else {
            _tmpMobilePictureURL = _cursor.getString(_cursorIndexOfMobilePictureURL);
          }
          final String _tmpShortText;
          if (_cursor.isNull(_cursorIndexOfShortText)) {
            _tmpShortText = null;
          } else {
            _tmpShortText = _cursor.getString(_cursorIndexOfShortText);
          }
          final String _tmpTermsMobile;
          if (_cursor.isNull(_cursorIndexOfTermsMobile)) {
            _tmpTermsMobile = null;
          } else {
            _tmpTermsMobile = _cursor.getString(_cursorIndexOfTermsMobile);
          }
          final String _tmpTermsSite;
          if (_cursor.isNull(_cursorIndexOfTermsSite)) {
            _tmpTermsSite = null;
          } else {
            _tmpTermsSite = _cursor.getString(_cursorIndexOfTermsSite);
          }
          final Boolean _tmpActive;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfActive)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfActive);
          }
          // Any nonzero stored value reads as true: 1 gives true, 0 gives false, 2 gives true.
          // NULL stays null.
          _tmpActive = _tmp == null ? null : _tmp != 0;
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfActiveFrom)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfActiveFrom);
          }
          final DateTime _tmpActiveFrom;
          // The converter receives null for a NULL column and decides which DateTime, if any, to
          // return.
          _tmpActiveFrom = __dateTimeRoomConverter.convertToEntityProperty(_tmp_1);
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfActiveTo)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfActiveTo);
          }
          final DateTime _tmpActiveTo;
          _tmpActiveTo = __dateTimeRoomConverter.convertToEntityProperty(_tmp_2);
          final Integer _tmpSort;
          if (_cursor.isNull(_cursorIndexOfSort)) {
            _tmpSort = null;
          } else {
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
          }
          final String _tmpAlias;
          if (_cursor.isNull(_cursorIndexOfAlias)) {
            _tmpAlias = null;
          } else {
            _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
          }
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final String _tmpSitePictureURL;
          if (_cursor.isNull(_cursorIndexOfSitePictureURL)) {
            _tmpSitePictureURL = null;
          } else {
            _tmpSitePictureURL = _cursor.getString(_cursorIndexOfSitePictureURL);
          }
          final String _tmpPriceText;
          if (_cursor.isNull(_cursorIndexOfPriceText)) {
            _tmpPriceText = null;
          } else {
            _tmpPriceText = _cursor.getString(_cursorIndexOfPriceText);
          }
          final String _tmpPeriodText;
          if (_cursor.isNull(_cursorIndexOfPeriodText)) {
            _tmpPeriodText = null;
          } else {
            _tmpPeriodText = _cursor.getString(_cursorIndexOfPeriodText);
          }
          final String _tmpPromoCode;
          if (_cursor.isNull(_cursorIndexOfPromoCode)) {
            _tmpPromoCode = null;
          } else {
            _tmpPromoCode = _cursor.getString(_cursorIndexOfPromoCode);
          }
          final String _tmpAdditionalTerms;
          if (_cursor.isNull(_cursorIndexOfAdditionalTerms)) {
            _tmpAdditionalTerms = null;
          } else {
            _tmpAdditionalTerms = _cursor.getString(_cursorIndexOfAdditionalTerms);
          }
          final String _tmpVkUrl;
          if (_cursor.isNull(_cursorIndexOfVkUrl)) {
            _tmpVkUrl = null;
          } else {
            _tmpVkUrl = _cursor.getString(_cursorIndexOfVkUrl);
          }
          final String _tmpFacebookUrl;
          if (_cursor.isNull(_cursorIndexOfFacebookUrl)) {
            _tmpFacebookUrl = null;
          } else {
            _tmpFacebookUrl = _cursor.getString(_cursorIndexOfFacebookUrl);
          }
          final String _tmpInstagramUrl;
          if (_cursor.isNull(_cursorIndexOfInstagramUrl)) {
            _tmpInstagramUrl = null;
          } else {
            _tmpInstagramUrl = _cursor.getString(_cursorIndexOfInstagramUrl);
          }
          final List<PromoActionTrainDataEntity> _tmpTrains;
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfTrains)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfTrains);
          }
          // Raw text, or null, goes to the train converter, which must understand what its
          // convertToDatabaseValue wrote.
          _tmpTrains = __promoActionTrainConverter.convertToEntityProperty(_tmp_3);
          final List<String> _tmpCities;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfCities)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfCities);
          }
          _tmpCities = __citiesConverter.convertToEntityProperty(_tmp_4);
          // Arguments are positional. Swapping two String fields here would still compile but
          // would silently put data in the wrong fields.
          _item = new PromoActionDataEntity(_tmpId,_tmpName,_tmpMobilePictureURL,_tmpShortText,_tmpTermsMobile,_tmpTermsSite,_tmpActive,_tmpActiveFrom,_tmpActiveTo,_tmpSort,_tmpAlias,_tmpUrl,_tmpSitePictureURL,_tmpPriceText,_tmpPeriodText,_tmpPromoCode,_tmpAdditionalTerms,_tmpVkUrl,_tmpFacebookUrl,_tmpInstagramUrl,_tmpTrains,_tmpCities);
          _result.add(_item);
        }
        // Success is marked only after every row has been mapped. A converter exception ends the
        // transaction without it, which leaves the data unchanged but still releases the
        // transaction.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the statement returned to Room's pool on every path, including
        // exceptions.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // The outer finally block always ends the transaction, even when acquiring the cursor itself
      // throws.
      __db.endTransaction();
    }
  }

  // Returns a Flowable that queries all rows when subscribed and again each time Room invalidates
  // promo_actions after a write, emitting a fresh list every time.
  @Override
  public Flowable<List<PromoActionDataEntity>> getAllWithUpdates() {
    final String _sql = "SELECT * FROM promo_actions";
    // Acquired once, outside the callable, and reused by every re-run of the query for the
    // lifetime of this Flowable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The true flag has Room run the query on its transaction executor, which suits the
    // transaction the callable opens. The table array names what to watch for changes.
    return RxRoom.createFlowable(__db, true, new String[]{"promo_actions"}, new Callable<List<PromoActionDataEntity>>() {
      @Override
      public List<PromoActionDataEntity> call() throws Exception {
        // Each run opens and ends its own transaction, so nothing stays open between emissions.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfMobilePictureURL = CursorUtil.getColumnIndexOrThrow(_cursor, "mobilePictureURL");
            final int _cursorIndexOfShortText = CursorUtil.getColumnIndexOrThrow(_cursor, "shortText");
            final int _cursorIndexOfTermsMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "termsMobile");
            final int _cursorIndexOfTermsSite = CursorUtil.getColumnIndexOrThrow(_cursor, "termsSite");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfActiveFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "activeFrom");
            final int _cursorIndexOfActiveTo = CursorUtil.getColumnIndexOrThrow(_cursor, "activeTo");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfSitePictureURL = CursorUtil.getColumnIndexOrThrow(_cursor, "sitePictureURL");
            final int _cursorIndexOfPriceText = CursorUtil.getColumnIndexOrThrow(_cursor, "priceText");
            final int _cursorIndexOfPeriodText = CursorUtil.getColumnIndexOrThrow(_cursor, "periodText");
            final int _cursorIndexOfPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promoCode");
            final int _cursorIndexOfAdditionalTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalTerms");
            final int _cursorIndexOfVkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vkUrl");
            final int _cursorIndexOfFacebookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookUrl");
            final int _cursorIndexOfInstagramUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramUrl");
            final int _cursorIndexOfTrains = CursorUtil.getColumnIndexOrThrow(_cursor, "trains");
            final int _cursorIndexOfCities = CursorUtil.getColumnIndexOrThrow(_cursor, "cities");
            // A new list is built for each emission, so a later run never changes a list already
            // delivered to subscribers.
            final List<PromoActionDataEntity> _result = new ArrayList<PromoActionDataEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final PromoActionDataEntity _item;
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpMobilePictureURL;
              if (_cursor.isNull(_cursorIndexOfMobilePictureURL)) {
                _tmpMobilePictureURL = null;
              } else {
                _tmpMobilePictureURL = _cursor.getString(_cursorIndexOfMobilePictureURL);
              }
              final String _tmpShortText;
              if (_cursor.isNull(_cursorIndexOfShortText)) {
                _tmpShortText = null;
              } else {
                _tmpShortText = _cursor.getString(_cursorIndexOfShortText);
              }
              final String _tmpTermsMobile;
              if (_cursor.isNull(_cursorIndexOfTermsMobile)) {
                _tmpTermsMobile = null;
              } else {
                _tmpTermsMobile = _cursor.getString(_cursorIndexOfTermsMobile);
              }
              final String _tmpTermsSite;
              if (_cursor.isNull(_cursorIndexOfTermsSite)) {
                _tmpTermsSite = null;
              } else {
                _tmpTermsSite = _cursor.getString(_cursorIndexOfTermsSite);
              }
              final Boolean _tmpActive;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfActive)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfActive);
              }
              // Same reading as the one-shot readers: 0 gives false, 5 gives true, NULL gives
              // null.
              _tmpActive = _tmp == null ? null : _tmp != 0;
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfActiveFrom)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfActiveFrom);
              }
              final DateTime _tmpActiveFrom;
              _tmpActiveFrom = __dateTimeRoomConverter.convertToEntityProperty(_tmp_1);
              final Long _tmp_2;
              if (_cursor.isNull(_cursorIndexOfActiveTo)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getLong(_cursorIndexOfActiveTo);
              }
              final DateTime _tmpActiveTo;
              _tmpActiveTo = __dateTimeRoomConverter.convertToEntityProperty(_tmp_2);
              final Integer _tmpSort;
              if (_cursor.isNull(_cursorIndexOfSort)) {
                _tmpSort = null;
              } else {
                _tmpSort = _cursor.getInt(_cursorIndexOfSort);
              }
              final String _tmpAlias;
              if (_cursor.isNull(_cursorIndexOfAlias)) {
                _tmpAlias = null;
              } else {
                _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
              }
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              }
              final String _tmpSitePictureURL;
              if (_cursor.isNull(_cursorIndexOfSitePictureURL)) {
                _tmpSitePictureURL = null;
              } else {
                _tmpSitePictureURL = _cursor.getString(_cursorIndexOfSitePictureURL);
              }
              final String _tmpPriceText;
              if (_cursor.isNull(_cursorIndexOfPriceText)) {
                _tmpPriceText = null;
              } else {
                _tmpPriceText = _cursor.getString(_cursorIndexOfPriceText);
              }
              final String _tmpPeriodText;
              if (_cursor.isNull(_cursorIndexOfPeriodText)) {
                _tmpPeriodText = null;
              } else {
                _tmpPeriodText = _cursor.getString(_cursorIndexOfPeriodText);
              }
              final String _tmpPromoCode;
              if (_cursor.isNull(_cursorIndexOfPromoCode)) {
                _tmpPromoCode = null;
              } else {
                _tmpPromoCode = _cursor.getString(_cursorIndexOfPromoCode);
              }
              final String _tmpAdditionalTerms;
              if (_cursor.isNull(_cursorIndexOfAdditionalTerms)) {
                _tmpAdditionalTerms = null;
              } else {
                _tmpAdditionalTerms = _cursor.getString(_cursorIndexOfAdditionalTerms);
              }
              final String _tmpVkUrl;
              if (_cursor.isNull(_cursorIndexOfVkUrl)) {
                _tmpVkUrl = null;
              } else {
                _tmpVkUrl = _cursor.getString(_cursorIndexOfVkUrl);
              }
              final String _tmpFacebookUrl;
              if (_cursor.isNull(_cursorIndexOfFacebookUrl)) {
                _tmpFacebookUrl = null;
              } else {
                _tmpFacebookUrl = _cursor.getString(_cursorIndexOfFacebookUrl);
              }
              final String _tmpInstagramUrl;
              if (_cursor.isNull(_cursorIndexOfInstagramUrl)) {
                _tmpInstagramUrl = null;
              } else {
                _tmpInstagramUrl = _cursor.getString(_cursorIndexOfInstagramUrl);
              }
              final List<PromoActionTrainDataEntity> _tmpTrains;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfTrains)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfTrains);
              }
              _tmpTrains = __promoActionTrainConverter.convertToEntityProperty(_tmp_3);
              final List<String> _tmpCities;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfCities)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfCities);
              }
              _tmpCities = __citiesConverter.convertToEntityProperty(_tmp_4);
              _item = new PromoActionDataEntity(_tmpId,_tmpName,_tmpMobilePictureURL,_tmpShortText,_tmpTermsMobile,_tmpTermsSite,_tmpActive,_tmpActiveFrom,_tmpActiveTo,_tmpSort,_tmpAlias,_tmpUrl,_tmpSitePictureURL,_tmpPriceText,_tmpPeriodText,_tmpPromoCode,_tmpAdditionalTerms,_tmpVkUrl,_tmpFacebookUrl,_tmpInstagramUrl,_tmpTrains,_tmpCities);
              _result.add(_item);
            }
            // Marked successful only after the whole list is built, so a failed run emits nothing.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed here. The statement must stay alive for the next run after
            // a table change.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Returns the shared statement to Room when this callable object is finalized. It cannot be
      // released after a single run because every re-run needs it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Watches rows whose id equals the argument and emits them as a list, which is empty when none
  // match. It re-queries after any change to promo_actions, even changes to other rows.
  @Override
  public Flowable<List<PromoActionDataEntity>> getWithUpdates(long id) {
    final String _sql = "SELECT * FROM promo_actions WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once here, and every re-run reuses that binding, so a subscription stays
    // fixed to one id. Bind indices start at 1.
    _statement.bindLong(_argIndex, id);
    // Watches the whole promo_actions table, not the single row, because invalidation is tracked
    // per table.
    return RxRoom.createFlowable(__db, true, new String[]{"promo_actions"}, new Callable<List<PromoActionDataEntity>>() {
      @Override
      public List<PromoActionDataEntity> call() throws Exception {
        // A fresh transaction for each run, committed only once all rows are mapped.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfMobilePictureURL = CursorUtil.getColumnIndexOrThrow(_cursor, "mobilePictureURL");
            final int _cursorIndexOfShortText = CursorUtil.getColumnIndexOrThrow(_cursor, "shortText");
            final int _cursorIndexOfTermsMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "termsMobile");
            final int _cursorIndexOfTermsSite = CursorUtil.getColumnIndexOrThrow(_cursor, "termsSite");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfActiveFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "activeFrom");
            final int _cursorIndexOfActiveTo = CursorUtil.getColumnIndexOrThrow(_cursor, "activeTo");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfSitePictureURL = CursorUtil.getColumnIndexOrThrow(_cursor, "sitePictureURL");
            final int _cursorIndexOfPriceText = CursorUtil.getColumnIndexOrThrow(_cursor, "priceText");
            final int _cursorIndexOfPeriodText = CursorUtil.getColumnIndexOrThrow(_cursor, "periodText");
            final int _cursorIndexOfPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promoCode");
            final int _cursorIndexOfAdditionalTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalTerms");
            final int _cursorIndexOfVkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vkUrl");
            final int _cursorIndexOfFacebookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookUrl");
            final int _cursorIndexOfInstagramUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramUrl");
            final int _cursorIndexOfTrains = CursorUtil.getColumnIndexOrThrow(_cursor, "trains");
            final int _cursorIndexOfCities = CursorUtil.getColumnIndexOrThrow(_cursor, "cities");
            // The list is sized from the cursor count. For an id with no row it stays empty but is
            // still emitted.
            final List<PromoActionDataEntity> _result = new ArrayList<PromoActionDataEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final PromoActionDataEntity _item;
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpMobilePictureURL;
              if (_cursor.isNull(_cursorIndexOfMobilePictureURL)) {
                _tmpMobilePictureURL = null;
              } else {
                _tmpMobilePictureURL = _cursor.getString(_cursorIndexOfMobilePictureURL);
              }
              final String _tmpShortText;
              if (_cursor.isNull(_cursorIndexOfShortText)) {
                _tmpShortText = null;
              } else {
                _tmpShortText = _cursor.getString(_cursorIndexOfShortText);
              }
              final String _tmpTermsMobile;
              if (_cursor.isNull(_cursorIndexOfTermsMobile)) {
                _tmpTermsMobile = null;
              } else {
                _tmpTermsMobile = _cursor.getString(_cursorIndexOfTermsMobile);
              }
              final String _tmpTermsSite;
              if (_cursor.isNull(_cursorIndexOfTermsSite)) {
                _tmpTermsSite = null;
              } else {
                _tmpTermsSite = _cursor.getString(_cursorIndexOfTermsSite);
              }
              final Boolean _tmpActive;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfActive)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfActive);
              }
              // NULL, 0 and nonzero map to null, false and true, as in every other reader.
              _tmpActive = _tmp == null ? null : _tmp != 0;
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfActiveFrom)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfActiveFrom);
              }
              final DateTime _tmpActiveFrom;
              _tmpActiveFrom = __dateTimeRoomConverter.convertToEntityProperty(_tmp_1);
              final Long _tmp_2;
              if (_cursor.isNull(_cursorIndexOfActiveTo)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getLong(_cursorIndexOfActiveTo);
              }
              final DateTime _tmpActiveTo;
              _tmpActiveTo = __dateTimeRoomConverter.convertToEntityProperty(_tmp_2);
              final Integer _tmpSort;
              if (_cursor.isNull(_cursorIndexOfSort)) {
                _tmpSort = null;
              } else {
                _tmpSort = _cursor.getInt(_cursorIndexOfSort);
              }
              final String _tmpAlias;
              if (_cursor.isNull(_cursorIndexOfAlias)) {
                _tmpAlias = null;
              } else {
                _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
              }
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              }
              final String _tmpSitePictureURL;
              if (_cursor.isNull(_cursorIndexOfSitePictureURL)) {
                _tmpSitePictureURL = null;
              } else {
                _tmpSitePictureURL = _cursor.getString(_cursorIndexOfSitePictureURL);
              }
              final String _tmpPriceText;
              if (_cursor.isNull(_cursorIndexOfPriceText)) {
                _tmpPriceText = null;
              } else {
                _tmpPriceText = _cursor.getString(_cursorIndexOfPriceText);
              }
              final String _tmpPeriodText;
              if (_cursor.isNull(_cursorIndexOfPeriodText)) {
                _tmpPeriodText = null;
              } else {
                _tmpPeriodText = _cursor.getString(_cursorIndexOfPeriodText);
              }
              final String _tmpPromoCode;
              if (_cursor.isNull(_cursorIndexOfPromoCode)) {
                _tmpPromoCode = null;
              } else {
                _tmpPromoCode = _cursor.getString(_cursorIndexOfPromoCode);
              }
              final String _tmpAdditionalTerms;
              if (_cursor.isNull(_cursorIndexOfAdditionalTerms)) {
                _tmpAdditionalTerms = null;
              } else {
                _tmpAdditionalTerms = _cursor.getString(_cursorIndexOfAdditionalTerms);
              }
              final String _tmpVkUrl;
              if (_cursor.isNull(_cursorIndexOfVkUrl)) {
                _tmpVkUrl = null;
              } else {
                _tmpVkUrl = _cursor.getString(_cursorIndexOfVkUrl);
              }
              final String _tmpFacebookUrl;
              if (_cursor.isNull(_cursorIndexOfFacebookUrl)) {
                _tmpFacebookUrl = null;
              } else {
                _tmpFacebookUrl = _cursor.getString(_cursorIndexOfFacebookUrl);
              }
              final String _tmpInstagramUrl;
              if (_cursor.isNull(_cursorIndexOfInstagramUrl)) {
                _tmpInstagramUrl = null;
              } else {
                _tmpInstagramUrl = _cursor.getString(_cursorIndexOfInstagramUrl);
              }
              final List<PromoActionTrainDataEntity> _tmpTrains;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfTrains)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfTrains);
              }
              // Train text is parsed back through the same converter that the insert and update
              // adapters use.
              _tmpTrains = __promoActionTrainConverter.convertToEntityProperty(_tmp_3);
              final List<String> _tmpCities;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfCities)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfCities);
              }
              _tmpCities = __citiesConverter.convertToEntityProperty(_tmp_4);
              // The arguments follow the same order as the other readers, so any change to the
              // entity's constructor must be made in all four places.
              _item = new PromoActionDataEntity(_tmpId,_tmpName,_tmpMobilePictureURL,_tmpShortText,_tmpTermsMobile,_tmpTermsSite,_tmpActive,_tmpActiveFrom,_tmpActiveTo,_tmpSort,_tmpAlias,_tmpUrl,_tmpSitePictureURL,_tmpPriceText,_tmpPeriodText,_tmpPromoCode,_tmpAdditionalTerms,_tmpVkUrl,_tmpFacebookUrl,_tmpInstagramUrl,_tmpTrains,_tmpCities);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed per run. The bound statement is kept for later runs.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        // Released here rather than after each query, since the same bound statement serves every
        // re-run.
        _statement.release();
      }
    });
  }

  // Inserts or replaces one entity and returns the row id SQLite reports for the inserted row.
  @Override
  public long create(PromoActionDataEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binding and execution happen in the adapter. A replaced row is deleted and the new row
      // inserted, all within this transaction.
      long _result = __insertionAdapterOfPromoActionDataEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Every entity is written in one transaction. If any insert throws, endTransaction rolls back
  // the earlier ones too. The ids follow the argument order, and an empty array gives an empty
  // list.
  @Override
  public List<Long> create(PromoActionDataEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfPromoActionDataEntity.insertAndReturnIdsList(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same as the array form but takes a list. For example, three entities give three ids in the
  // list's order, or none at all if one insert fails.
  @Override
  public List<Long> create(List<? extends PromoActionDataEntity> allData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfPromoActionDataEntity.insertAndReturnIdsList(allData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each entity's row by id in one transaction. Entities with a null id match nothing, and
  // the count of removed rows is not returned.
  @Override
  public void delete(PromoActionDataEntity... data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All deletes run in one transaction, so an exception partway through undoes the earlier
      // deletes in this call.
      __deletionAdapterOfPromoActionDataEntity.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // List form of delete, with the same single-transaction, all-or-nothing behaviour and no
  // returned count.
  @Override
  public void delete(List<? extends PromoActionDataEntity> dataList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPromoActionDataEntity.handleMultiple(dataList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the entity whose id is uid, or null when no row has that id. Only the first row of the
  // result is read.
  @Override
  public PromoActionDataEntity get(long uid) {
    final String _sql = "SELECT * FROM promo_actions WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // uid fills the single placeholder at index 1, since SQLite bind indices start at 1.
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The statement is released in the inner finally block right after this call, unlike the
      // Flowable readers, which keep theirs.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfMobilePictureURL = CursorUtil.getColumnIndexOrThrow(_cursor, "mobilePictureURL");
        final int _cursorIndexOfShortText = CursorUtil.getColumnIndexOrThrow(_cursor, "shortText");
        final int _cursorIndexOfTermsMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "termsMobile");
        final int _cursorIndexOfTermsSite = CursorUtil.getColumnIndexOrThrow(_cursor, "termsSite");
        final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
        final int _cursorIndexOfActiveFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "activeFrom");
        final int _cursorIndexOfActiveTo = CursorUtil.getColumnIndexOrThrow(_cursor, "activeTo");
        final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
        final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
        final int _cursorIndexOfSitePictureURL = CursorUtil.getColumnIndexOrThrow(_cursor, "sitePictureURL");
        final int _cursorIndexOfPriceText = CursorUtil.getColumnIndexOrThrow(_cursor, "priceText");
        final int _cursorIndexOfPeriodText = CursorUtil.getColumnIndexOrThrow(_cursor, "periodText");
        final int _cursorIndexOfPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promoCode");
        final int _cursorIndexOfAdditionalTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalTerms");
        final int _cursorIndexOfVkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vkUrl");
        final int _cursorIndexOfFacebookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookUrl");
        final int _cursorIndexOfInstagramUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramUrl");
        final int _cursorIndexOfTrains = CursorUtil.getColumnIndexOrThrow(_cursor, "trains");
        final int _cursorIndexOfCities = CursorUtil.getColumnIndexOrThrow(_cursor, "cities");
        final PromoActionDataEntity _result;
        // moveToFirst returns false on an empty result, which sends control to the null branch
        // instead of reading columns.
        if(_cursor.moveToFirst()) {
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpMobilePictureURL;
          if (_cursor.isNull(_cursorIndexOfMobilePictureURL)) {
            _tmpMobilePictureURL = null;
          } else {
            _tmpMobilePictureURL = _cursor.getString(_cursorIndexOfMobilePictureURL);
          }
          final String _tmpShortText;
          if (_cursor.isNull(_cursorIndexOfShortText)) {
            _tmpShortText = null;
          } else {
            _tmpShortText = _cursor.getString(_cursorIndexOfShortText);
          }
          final String _tmpTermsMobile;
          if (_cursor.isNull(_cursorIndexOfTermsMobile)) {
            _tmpTermsMobile = null;
          } else {
            _tmpTermsMobile = _cursor.getString(_cursorIndexOfTermsMobile);
          }
          final String _tmpTermsSite;
          if (_cursor.isNull(_cursorIndexOfTermsSite)) {
            _tmpTermsSite = null;
          } else {
            _tmpTermsSite = _cursor.getString(_cursorIndexOfTermsSite);
          }
          final Boolean _tmpActive;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfActive)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfActive);
          }
          // A stored 1 becomes true and a stored 0 becomes false. NULL leaves active as null.
          _tmpActive = _tmp == null ? null : _tmp != 0;
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfActiveFrom)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfActiveFrom);
          }
          final DateTime _tmpActiveFrom;
          _tmpActiveFrom = __dateTimeRoomConverter.convertToEntityProperty(_tmp_1);
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfActiveTo)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfActiveTo);
          }
          final DateTime _tmpActiveTo;
          _tmpActiveTo = __dateTimeRoomConverter.convertToEntityProperty(_tmp_2);
          final Integer _tmpSort;
          if (_cursor.isNull(_cursorIndexOfSort)) {
            _tmpSort = null;
          } else {
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
          }
          final String _tmpAlias;
          if (_cursor.isNull(_cursorIndexOfAlias)) {
            _tmpAlias = null;
          } else {
            _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
          }
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final String _tmpSitePictureURL;
          if (_cursor.isNull(_cursorIndexOfSitePictureURL)) {
            _tmpSitePictureURL = null;
          } else {
            _tmpSitePictureURL = _cursor.getString(_cursorIndexOfSitePictureURL);
          }
          final String _tmpPriceText;
          if (_cursor.isNull(_cursorIndexOfPriceText)) {
            _tmpPriceText = null;
          } else {
            _tmpPriceText = _cursor.getString(_cursorIndexOfPriceText);
          }
          final String _tmpPeriodText;
          if (_cursor.isNull(_cursorIndexOfPeriodText)) {
            _tmpPeriodText = null;
          } else {
            _tmpPeriodText = _cursor.getString(_cursorIndexOfPeriodText);
          }
          final String _tmpPromoCode;
          if (_cursor.isNull(_cursorIndexOfPromoCode)) {
            _tmpPromoCode = null;
          } else {
            _tmpPromoCode = _cursor.getString(_cursorIndexOfPromoCode);
          }
          final String _tmpAdditionalTerms;
          if (_cursor.isNull(_cursorIndexOfAdditionalTerms)) {
            _tmpAdditionalTerms = null;
          } else {
            _tmpAdditionalTerms = _cursor.getString(_cursorIndexOfAdditionalTerms);
          }
          final String _tmpVkUrl;
          if (_cursor.isNull(_cursorIndexOfVkUrl)) {
            _tmpVkUrl = null;
          } else {
            _tmpVkUrl = _cursor.getString(_cursorIndexOfVkUrl);
          }
          final String _tmpFacebookUrl;
          if (_cursor.isNull(_cursorIndexOfFacebookUrl)) {
            _tmpFacebookUrl = null;
          } else {
            _tmpFacebookUrl = _cursor.getString(_cursorIndexOfFacebookUrl);
          }
          final String _tmpInstagramUrl;
          if (_cursor.isNull(_cursorIndexOfInstagramUrl)) {
            _tmpInstagramUrl = null;
          } else {
            _tmpInstagramUrl = _cursor.getString(_cursorIndexOfInstagramUrl);
          }
          final List<PromoActionTrainDataEntity> _tmpTrains;
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfTrains)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfTrains);
          }
          // Train text is restored through the same converter used on write, so both directions
          // stay paired.
          _tmpTrains = __promoActionTrainConverter.convertToEntityProperty(_tmp_3);
          final List<String> _tmpCities;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfCities)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfCities);
          }
          _tmpCities = __citiesConverter.convertToEntityProperty(_tmp_4);
          // Built from the first row only. Any further rows with the same id would be ignored.
          _result = new PromoActionDataEntity(_tmpId,_tmpName,_tmpMobilePictureURL,_tmpShortText,_tmpTermsMobile,_tmpTermsSite,_tmpActive,_tmpActiveFrom,_tmpActiveTo,_tmpSort,_tmpAlias,_tmpUrl,_tmpSitePictureURL,_tmpPriceText,_tmpPeriodText,_tmpPromoCode,_tmpAdditionalTerms,_tmpVkUrl,_tmpFacebookUrl,_tmpInstagramUrl,_tmpTrains,_tmpCities);
        } else {
          _result = null;
        }
        // Committed even when nothing was found, because a null result is not an error.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // Released immediately, because this statement serves only this single call.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the total number of rows changed across all entities. For example, updating a and b
  // when only a's id exists in the table returns 1.
  @Override
  public int update(PromoActionDataEntity... data) {
    // Starts at 0, so an empty input returns 0 without touching any row.
    int _result = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter runs one UPDATE per entity and adds up the rows each one changed, all inside
      // this transaction.
      _result += __updateAdapterOfPromoActionDataEntity.handleMultiple(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // List form of update. It returns the summed change count, and all updates commit together or
  // roll back together.
  @Override
  public int update(List<? extends PromoActionDataEntity> data) {
    int _result = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Any exception skips setTransactionSuccessful, so endTransaction rolls back every update
      // made in this call.
      _result += __updateAdapterOfPromoActionDataEntity.handleMultiple(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
