/*
 * Maps the trip_tariff table to and from Java objects on top of a RoomDatabase. Writes take
 * TariffDataEntity rows carrying all 17 columns, and reads return TariffDomainEntity objects built
 * from ten of them: code, Russian name and descriptions, age bounds and flags, sortOrder and
 * nonRefundable. The constructor prepares an insertion adapter, a delete adapter, an update
 * adapter and a shared delete-all statement, all bound to one database, and each write method runs
 * one of them inside its own transaction. Reads come as blocking methods that query once, or as
 * Flowables that re-run the same query whenever trip_tariff changes.
 */
package com.evvotia.common.model.data.storage.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.RxRoom;

import com.evvotia.common.entity.tariff.data.TariffDataEntity;
import com.evvotia.common.entity.tariff.domain.TariffDomainEntity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class TariffDao_Impl implements TariffDao {
  /**
   * Database that every adapter, statement and query in this class runs against; its
   * beginTransaction/endTransaction pair brackets each public method.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so an insert that breaks a uniqueness constraint replaces the
   * conflicting row instead of failing.
   */
  private final EntityInsertionAdapter<TariffDataEntity> __insertionAdapterOfTariffDataEntity;

  /**
   * Deletes one row per entity by matching only its code; every other field of the entity is
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter<TariffDataEntity> __deletionAdapterOfTariffDataEntity;

  /**
   * Rewrites every column of the row whose code equals the entity's code.
   */
  private final EntityDeletionOrUpdateAdapter<TariffDataEntity> __updateAdapterOfTariffDataEntity;

  /**
   * Compiled statement for deleteAll, acquired and released around each call so it can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only stores the database and creates the adapters; no SQL is executed here.
   */
  public TariffDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTariffDataEntity = new EntityInsertionAdapter<TariffDataEntity>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order is the binding order in bind below: 17 columns, code at index 1
        // and nonRefundable at 17. Adding a column means changing this list and bind together.
        return "INSERT OR REPLACE INTO `trip_tariff` (`code`,`nameRu`,`nameEn`,`nameDe`,`type`,`ageFrom`,`ageTo`,`ageFromEnabled`,`ageToEnabled`,`chooseDescriptionRu`,`chooseDescriptionEn`,`chooseDescriptionDe`,`confirmDescriptionRu`,`confirmDescriptionEn`,`confirmDescriptionDe`,`sortOrder`,`nonRefundable`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TariffDataEntity value) {
        // code is bound without a null check, as is sortOrder at index 16; every other column
        // binds NULL when its value is null.
        stmt.bindLong(1, value.getCode());
        if (value.getNameRu() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNameRu());
        }
        if (value.getNameEn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNameEn());
        }
        if (value.getNameDe() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNameDe());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        // The age bounds are nullable Integers bound as longs, so a missing bound is stored as
        // NULL rather than 0.
        if (value.getAgeFrom() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getAgeFrom());
        }
        if (value.getAgeTo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getAgeTo());
        }
        // Nullable Booleans pass through an Integer: null stays NULL, true becomes 1 and false
        // becomes 0. The readers below decode exactly these three states.
        final Integer _tmp;
        if (value.getAgeFromEnabled() == null) {
          _tmp = null;
        } else {
          _tmp = value.getAgeFromEnabled() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        final Integer _tmp_1;
        if (value.getAgeToEnabled() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getAgeToEnabled() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }
        if (value.getChooseDescriptionRu() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getChooseDescriptionRu());
        }
        if (value.getChooseDescriptionEn() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getChooseDescriptionEn());
        }
        if (value.getChooseDescriptionDe() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getChooseDescriptionDe());
        }
        if (value.getConfirmDescriptionRu() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getConfirmDescriptionRu());
        }
        if (value.getConfirmDescriptionEn() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getConfirmDescriptionEn());
        }
        if (value.getConfirmDescriptionDe() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getConfirmDescriptionDe());
        }
        stmt.bindLong(16, value.getSortOrder());
        // Uses the same three-way encoding as the age flags. getAll and getAllWithUpdates filter
        // on this column, so a row stored here as 1 is left out of their results.
        final Integer _tmp_2;
        if (value.getNonRefundable() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getNonRefundable() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfTariffDataEntity = new EntityDeletionOrUpdateAdapter<TariffDataEntity>(__db) {
      @Override
      public String createQuery() {
        // If no row has the given code, the delete affects nothing and raises no error.
        return "DELETE FROM `trip_tariff` WHERE `code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TariffDataEntity value) {
        stmt.bindLong(1, value.getCode());
      }
    };
    this.__updateAdapterOfTariffDataEntity = new EntityDeletionOrUpdateAdapter<TariffDataEntity>(__db) {
      @Override
      public String createQuery() {
        // Eighteen placeholders: the first 17 set the columns in the same order as the insert, and
        // the 18th is the WHERE key. Both code slots take the entity's code, so this overwrites
        // the row that already has that code and cannot move a row to a different code. OR REPLACE
        // means a uniqueness conflict caused by the new values deletes the conflicting row instead
        // of aborting.
        return "UPDATE OR REPLACE `trip_tariff` SET `code` = ?,`nameRu` = ?,`nameEn` = ?,`nameDe` = ?,`type` = ?,`ageFrom` = ?,`ageTo` = ?,`ageFromEnabled` = ?,`ageToEnabled` = ?,`chooseDescriptionRu` = ?,`chooseDescriptionEn` = ?,`chooseDescriptionDe` = ?,`confirmDescriptionRu` = ?,`confirmDescriptionEn` = ?,`confirmDescriptionDe` = ?,`sortOrder` = ?,`nonRefundable` = ? WHERE `code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TariffDataEntity value) {
        // Indices 1 to 17 mirror the insertion binding exactly; the two must change together when
        // columns change.
        stmt.bindLong(1, value.getCode());
        if (value.getNameRu() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNameRu());
        }
        if (value.getNameEn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNameEn());
        }
        if (value.getNameDe() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNameDe());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getAgeFrom() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getAgeFrom());
        }
        if (value.getAgeTo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getAgeTo());
        }
        final Integer _tmp;
        if (value.getAgeFromEnabled() == null) {
          _tmp = null;
        } else {
          _tmp = value.getAgeFromEnabled() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        final Integer _tmp_1;
        if (value.getAgeToEnabled() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getAgeToEnabled() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }
        if (value.getChooseDescriptionRu() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getChooseDescriptionRu());
        }
        if (value.getChooseDescriptionEn() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getChooseDescriptionEn());
        }
        if (value.getChooseDescriptionDe() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getChooseDescriptionDe());
        }
        if (value.getConfirmDescriptionRu() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getConfirmDescriptionRu());
        }
        if (value.getConfirmDescriptionEn() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getConfirmDescriptionEn());
        }
        if (value.getConfirmDescriptionDe() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getConfirmDescriptionDe());
        }
        stmt.bindLong(16, value.getSortOrder());
        final Integer _tmp_2;
        if (value.getNonRefundable() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getNonRefundable() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_2);
        }
        // Binds the WHERE key. With code 7 the statement becomes SET code = 7, ... WHERE code = 7,
        // so if there is no row 7 the update changes zero rows and does not insert one.
        stmt.bindLong(18, value.getCode());
      }
    };
    // Takes no parameters, so nothing is bound before it executes.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so one execution removes every row.
        final String _query = "DELETE FROM trip_tariff";
        return _query;
      }
    };
  }

  /**
   * Inserts all the given entities in one transaction and returns their row IDs in argument order.
   * If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls back the
   * earlier inserts as well.
   */
  @Override
  public List<Long> create(final TariffDataEntity... entities) {
    // Throws if this thread is inside one of the database's suspending transactions, which these
    // blocking transaction calls must not be mixed into.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfTariffDataEntity.insertAndReturnIdsList(entities);
      // The commit happens only because success is marked after the work and before
      // endTransaction. An exception jumps straight to finally, and the transaction is rolled
      // back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of the varargs insert. An empty list commits an empty transaction and returns an
   * empty list.
   */
  @Override
  public List<Long> create(final List<? extends TariffDataEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfTariffDataEntity.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts a single entity and returns its row ID. Under INSERT OR REPLACE, a replaced row yields
   * the ID of the row written in its place.
   */
  @Override
  public long create(final TariffDataEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfTariffDataEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes by code for each entity, all in one transaction. The affected-row count from
   * handleMultiple is dropped, so the caller cannot tell whether any row matched.
   */
  @Override
  public void delete(final List<? extends TariffDataEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTariffDataEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Varargs form of the list delete, with the same single transaction and all-or-nothing rollback.
   */
  @Override
  public void delete(final TariffDataEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTariffDataEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the total number of rows changed, summed over the entities. Updating codes 3 and 9
   * when only 3 exists returns 1; if one update throws, all of them are rolled back.
   */
  @Override
  public int update(final List<? extends TariffDataEntity> entities) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // _total starts at 0 and is added to only once, so it always equals handleMultiple's result.
      _total +=__updateAdapterOfTariffDataEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Varargs form of the list update, with the same counting and transaction behaviour.
   */
  @Override
  public int update(final TariffDataEntity... entities) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfTariffDataEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties trip_tariff in a transaction using the shared statement. The statement is acquired
   * before the transaction and released in finally after endTransaction, so it goes back for reuse
   * even when the delete throws.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Blocking read that keeps only rows whose nonRefundable is NULL or 0, so each returned item's
   * nonRefundable is null or false, never true. The query has no ORDER BY, so sortOrder is only
   * carried along and does not decide the list order.
   */
  @Override
  public List<TariffDomainEntity> getAll() {
    final String _sql = "SELECT * FROM trip_tariff WHERE nonRefundable is null OR nonRefundable = 0";
    // Pooled query object with zero arguments. It must be released after the cursor is closed,
    // which the inner finally does.
    final RoomSQLiteQuery __statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query and the row mapping inside one transaction, so the returned list reflects a
    // single state of the table.
    __db.beginTransaction();
    try {
      // Runs without copying the cursor and without a cancellation signal.
      final Cursor _cursor = DBUtil.query(__db, __statement, false, null);
      try {
        // Column indices are looked up by name once, before the loop, so a missing column throws
        // here rather than on each row. Only these ten columns are read: the English and German
        // texts and type are written by this class but never loaded by any of its queries.
        final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
        final int _cursorIndexOfNameRu = CursorUtil.getColumnIndexOrThrow(_cursor, "nameRu");
        final int _cursorIndexOfAgeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "ageFrom");
        final int _cursorIndexOfAgeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "ageTo");
        final int _cursorIndexOfAgeFromEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "ageFromEnabled");
        final int _cursorIndexOfAgeToEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "ageToEnabled");
        final int _cursorIndexOfChooseDescriptionRu = CursorUtil.getColumnIndexOrThrow(_cursor, "chooseDescriptionRu");
        final int _cursorIndexOfConfirmDescriptionRu = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmDescriptionRu");
        final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
        final int _cursorIndexOfNonRefundable = CursorUtil.getColumnIndexOrThrow(_cursor, "nonRefundable");
        // The list is presized to the row count; an empty table yields an empty list, not null.
        final List<TariffDomainEntity> _result = new ArrayList<TariffDomainEntity>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final TariffDomainEntity _item;
          final int _tmpCode;
          // code is read with getInt, while writes bind it with bindLong.
          _tmpCode = _cursor.getInt(_cursorIndexOfCode);
          final String _tmpNameRu;
          if (_cursor.isNull(_cursorIndexOfNameRu)) {
            _tmpNameRu = null;
          } else {
            _tmpNameRu = _cursor.getString(_cursorIndexOfNameRu);
          }
          final Integer _tmpAgeFrom;
          if (_cursor.isNull(_cursorIndexOfAgeFrom)) {
            _tmpAgeFrom = null;
          } else {
            _tmpAgeFrom = _cursor.getInt(_cursorIndexOfAgeFrom);
          }
          final Integer _tmpAgeTo;
          if (_cursor.isNull(_cursorIndexOfAgeTo)) {
            _tmpAgeTo = null;
          } else {
            _tmpAgeTo = _cursor.getInt(_cursorIndexOfAgeTo);
          }
          // Decoding mirrors bind: NULL becomes null, 0 becomes false, and any other integer
          // becomes true, so a stored 2 also reads as true.
          final Boolean _tmpAgeFromEnabled;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfAgeFromEnabled)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfAgeFromEnabled);
          }
          if (_tmp == null) {
            _tmpAgeFromEnabled = null;
          } else {
            _tmpAgeFromEnabled = _tmp != 0;
          }
          final Boolean _tmpAgeToEnabled;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfAgeToEnabled)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfAgeToEnabled);
          }
          if (_tmp_1 == null) {
            _tmpAgeToEnabled = null;
          } else {
            _tmpAgeToEnabled = _tmp_1 != 0;
          }
          final String _tmpChooseDescriptionRu;
          if (_cursor.isNull(_cursorIndexOfChooseDescriptionRu)) {
            _tmpChooseDescriptionRu = null;
          } else {
            _tmpChooseDescriptionRu = _cursor.getString(_cursorIndexOfChooseDescriptionRu);
          }
          final String _tmpConfirmDescriptionRu;
          if (_cursor.isNull(_cursorIndexOfConfirmDescriptionRu)) {
            _tmpConfirmDescriptionRu = null;
          } else {
            _tmpConfirmDescriptionRu = _cursor.getString(_cursorIndexOfConfirmDescriptionRu);
          }
          final int _tmpSortOrder;
          _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
          final Boolean _tmpNonRefundable;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfNonRefundable)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfNonRefundable);
          }
          if (_tmp_2 == null) {
            _tmpNonRefundable = null;
          } else {
            _tmpNonRefundable = _tmp_2 != 0;
          }
          // The arguments are positional and three of them are Strings, so swapping nameRu with
          // one of the descriptions would still compile.
          _item = new TariffDomainEntity(_tmpCode,_tmpNameRu,_tmpAgeFrom,_tmpAgeTo,_tmpAgeFromEnabled,_tmpAgeToEnabled,_tmpChooseDescriptionRu,_tmpConfirmDescriptionRu,_tmpSortOrder,_tmpNonRefundable);
          _result.add(_item);
        }
        // The read transaction is marked successful only after the whole cursor has been mapped; a
        // mapping exception leaves it unmarked and it ends as a rollback.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the pooled statement released before the outer finally runs
        // endTransaction.
        _cursor.close();
        __statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same query and mapping as getAll, wrapped in a Flowable. RxRoom runs the Callable when the
   * Flowable is subscribed to and again whenever trip_tariff is reported as changed, emitting a
   * new list each time. The true flag asks RxRoom to run each query inside a transaction.
   */
  @Override
  public Flowable<List<TariffDomainEntity>> getAllWithUpdates() {
    final String _sql = "SELECT * FROM trip_tariff WHERE nonRefundable is null OR nonRefundable = 0";
    // Acquired once per Flowable and shared by every re-run of call(). That is why call() never
    // releases it; only finalize below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only changes to trip_tariff trigger a re-query. create, update, delete and deleteAll all
    // write to that table.
    return RxRoom.createFlowable(__db, true, new String[] {"trip_tariff"}, new Callable<List<TariffDomainEntity>>() {
      @Override
      public List<TariffDomainEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfNameRu = CursorUtil.getColumnIndexOrThrow(_cursor, "nameRu");
            final int _cursorIndexOfAgeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "ageFrom");
            final int _cursorIndexOfAgeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "ageTo");
            final int _cursorIndexOfAgeFromEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "ageFromEnabled");
            final int _cursorIndexOfAgeToEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "ageToEnabled");
            final int _cursorIndexOfChooseDescriptionRu = CursorUtil.getColumnIndexOrThrow(_cursor, "chooseDescriptionRu");
            final int _cursorIndexOfConfirmDescriptionRu = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmDescriptionRu");
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
            final int _cursorIndexOfNonRefundable = CursorUtil.getColumnIndexOrThrow(_cursor, "nonRefundable");
            // Each run sizes a new list to that run's row count, so after deleteAll the next
            // emission is an empty list.
            final List<TariffDomainEntity> _result = new ArrayList<TariffDomainEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final TariffDomainEntity _item;
              final int _tmpCode;
              _tmpCode = _cursor.getInt(_cursorIndexOfCode);
              final String _tmpNameRu;
              if (_cursor.isNull(_cursorIndexOfNameRu)) {
                _tmpNameRu = null;
              } else {
                _tmpNameRu = _cursor.getString(_cursorIndexOfNameRu);
              }
              final Integer _tmpAgeFrom;
              if (_cursor.isNull(_cursorIndexOfAgeFrom)) {
                _tmpAgeFrom = null;
              } else {
                _tmpAgeFrom = _cursor.getInt(_cursorIndexOfAgeFrom);
              }
              final Integer _tmpAgeTo;
              if (_cursor.isNull(_cursorIndexOfAgeTo)) {
                _tmpAgeTo = null;
              } else {
                _tmpAgeTo = _cursor.getInt(_cursorIndexOfAgeTo);
              }
              final Boolean _tmpAgeFromEnabled;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfAgeFromEnabled)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfAgeFromEnabled);
              }
              if (_tmp == null) {
                _tmpAgeFromEnabled = null;
              } else {
                _tmpAgeFromEnabled = _tmp != 0;
              }
              final Boolean _tmpAgeToEnabled;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfAgeToEnabled)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfAgeToEnabled);
              }
              if (_tmp_1 == null) {
                _tmpAgeToEnabled = null;
              } else {
                _tmpAgeToEnabled = _tmp_1 != 0;
              }
              final String _tmpChooseDescriptionRu;
              if (_cursor.isNull(_cursorIndexOfChooseDescriptionRu)) {
                _tmpChooseDescriptionRu = null;
              } else {
                _tmpChooseDescriptionRu = _cursor.getString(_cursorIndexOfChooseDescriptionRu);
              }
              final String _tmpConfirmDescriptionRu;
              if (_cursor.isNull(_cursorIndexOfConfirmDescriptionRu)) {
                _tmpConfirmDescriptionRu = null;
              } else {
                _tmpConfirmDescriptionRu = _cursor.getString(_cursorIndexOfConfirmDescriptionRu);
              }
              final int _tmpSortOrder;
              _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
              final Boolean _tmpNonRefundable;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfNonRefundable)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfNonRefundable);
              }
              if (_tmp_2 == null) {
                _tmpNonRefundable = null;
              } else {
                _tmpNonRefundable = _tmp_2 != 0;
              }
              _item = new TariffDomainEntity(_tmpCode,_tmpNameRu,_tmpAgeFrom,_tmpAgeTo,_tmpAgeFromEnabled,_tmpAgeToEnabled,_tmpChooseDescriptionRu,_tmpConfirmDescriptionRu,_tmpSortOrder,_tmpNonRefundable);
              _result.add(_item);
            }
            // As in getAll, the transaction is marked successful only once every row has been
            // mapped.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Unlike getAll, only the cursor is closed here; the statement must stay available for
            // later runs.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the pooled statement only when this Callable is garbage-collected, after the
      // Flowable holding it is no longer referenced. Until then the statement stays out of the
      // pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking lookup by code that returns null when no row has that code. There is no nonRefundable
   * filter here, so a tariff stored with nonRefundable = 1 is still returned.
   */
  @Override
  public TariffDomainEntity get(final long code) {
    final String _sql = "SELECT * FROM trip_tariff WHERE code = ?";
    // One argument slot, which the next lines fill at index 1 with code.
    final RoomSQLiteQuery __statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    __statement.bindLong(_argIndex, code);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Queries inside a transaction like getAll; the finally blocks close the cursor and release
      // the statement before endTransaction.
      final Cursor _cursor = DBUtil.query(__db, __statement, false, null);
      try {
        final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
        final int _cursorIndexOfNameRu = CursorUtil.getColumnIndexOrThrow(_cursor, "nameRu");
        final int _cursorIndexOfAgeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "ageFrom");
        final int _cursorIndexOfAgeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "ageTo");
        final int _cursorIndexOfAgeFromEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "ageFromEnabled");
        final int _cursorIndexOfAgeToEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "ageToEnabled");
        final int _cursorIndexOfChooseDescriptionRu = CursorUtil.getColumnIndexOrThrow(_cursor, "chooseDescriptionRu");
        final int _cursorIndexOfConfirmDescriptionRu = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmDescriptionRu");
        final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
        final int _cursorIndexOfNonRefundable = CursorUtil.getColumnIndexOrThrow(_cursor, "nonRefundable");
        final TariffDomainEntity _result;
        // Only the first row is mapped. moveToFirst returns false on an empty result, which takes
        // the null branch.
        if(_cursor.moveToFirst()) {
          final int _tmpCode;
          _tmpCode = _cursor.getInt(_cursorIndexOfCode);
          final String _tmpNameRu;
          if (_cursor.isNull(_cursorIndexOfNameRu)) {
            _tmpNameRu = null;
          } else {
            _tmpNameRu = _cursor.getString(_cursorIndexOfNameRu);
          }
          final Integer _tmpAgeFrom;
          if (_cursor.isNull(_cursorIndexOfAgeFrom)) {
            _tmpAgeFrom = null;
          } else {
            _tmpAgeFrom = _cursor.getInt(_cursorIndexOfAgeFrom);
          }
          final Integer _tmpAgeTo;
          if (_cursor.isNull(_cursorIndexOfAgeTo)) {
            _tmpAgeTo = null;
          } else {
            _tmpAgeTo = _cursor.getInt(_cursorIndexOfAgeTo);
          }
          final Boolean _tmpAgeFromEnabled;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfAgeFromEnabled)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfAgeFromEnabled);
          }
          if (_tmp == null) {
            _tmpAgeFromEnabled = null;
          } else {
            _tmpAgeFromEnabled = _tmp != 0;
          }
          final Boolean _tmpAgeToEnabled;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfAgeToEnabled)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfAgeToEnabled);
          }
          if (_tmp_1 == null) {
            _tmpAgeToEnabled = null;
          } else {
            _tmpAgeToEnabled = _tmp_1 != 0;
          }
          final String _tmpChooseDescriptionRu;
          if (_cursor.isNull(_cursorIndexOfChooseDescriptionRu)) {
            _tmpChooseDescriptionRu = null;
          } else {
            _tmpChooseDescriptionRu = _cursor.getString(_cursorIndexOfChooseDescriptionRu);
          }
          final String _tmpConfirmDescriptionRu;
          if (_cursor.isNull(_cursorIndexOfConfirmDescriptionRu)) {
            _tmpConfirmDescriptionRu = null;
          } else {
            _tmpConfirmDescriptionRu = _cursor.getString(_cursorIndexOfConfirmDescriptionRu);
          }
          final int _tmpSortOrder;
          _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
          final Boolean _tmpNonRefundable;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfNonRefundable)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfNonRefundable);
          }
          if (_tmp_2 == null) {
            _tmpNonRefundable = null;
          } else {
            _tmpNonRefundable = _tmp_2 != 0;
          }
          // Built from the same ten columns, with the same Boolean decoding, as the list readers.
          _result = new TariffDomainEntity(_tmpCode,_tmpNameRu,_tmpAgeFrom,_tmpAgeTo,_tmpAgeFromEnabled,_tmpAgeToEnabled,_tmpChooseDescriptionRu,_tmpConfirmDescriptionRu,_tmpSortOrder,_tmpNonRefundable);
        } else {
          _result = null;
        }
        // Success is marked even when no row was found, so a missing code commits the empty read
        // and returns null.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        __statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Flowable version of get that emits a List instead of a single object: an empty list when the
   * code is absent, otherwise every matching row. It re-queries on any change to trip_tariff,
   * including rows with other codes, so a subscriber can receive a list equal to the previous one.
   */
  @Override
  public Flowable<List<TariffDomainEntity>> getWithUpdates(final long code) {
    final String _sql = "SELECT * FROM trip_tariff WHERE code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // code is bound once, before anyone subscribes, so every re-run queries the same code.
    _statement.bindLong(_argIndex, code);
    return RxRoom.createFlowable(__db, true, new String[] {"trip_tariff"}, new Callable<List<TariffDomainEntity>>() {
      @Override
      public List<TariffDomainEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfNameRu = CursorUtil.getColumnIndexOrThrow(_cursor, "nameRu");
            final int _cursorIndexOfAgeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "ageFrom");
            final int _cursorIndexOfAgeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "ageTo");
            final int _cursorIndexOfAgeFromEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "ageFromEnabled");
            final int _cursorIndexOfAgeToEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "ageToEnabled");
            final int _cursorIndexOfChooseDescriptionRu = CursorUtil.getColumnIndexOrThrow(_cursor, "chooseDescriptionRu");
            final int _cursorIndexOfConfirmDescriptionRu = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmDescriptionRu");
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
            final int _cursorIndexOfNonRefundable = CursorUtil.getColumnIndexOrThrow(_cursor, "nonRefundable");
            // An empty list is emitted rather than null when the code has no row, because Flowable
            // cannot carry null values.
            final List<TariffDomainEntity> _result = new ArrayList<TariffDomainEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final TariffDomainEntity _item;
              final int _tmpCode;
              _tmpCode = _cursor.getInt(_cursorIndexOfCode);
              final String _tmpNameRu;
              if (_cursor.isNull(_cursorIndexOfNameRu)) {
                _tmpNameRu = null;
              } else {
                _tmpNameRu = _cursor.getString(_cursorIndexOfNameRu);
              }
              final Integer _tmpAgeFrom;
              if (_cursor.isNull(_cursorIndexOfAgeFrom)) {
                _tmpAgeFrom = null;
              } else {
                _tmpAgeFrom = _cursor.getInt(_cursorIndexOfAgeFrom);
              }
              final Integer _tmpAgeTo;
              if (_cursor.isNull(_cursorIndexOfAgeTo)) {
                _tmpAgeTo = null;
              } else {
                _tmpAgeTo = _cursor.getInt(_cursorIndexOfAgeTo);
              }
              final Boolean _tmpAgeFromEnabled;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfAgeFromEnabled)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfAgeFromEnabled);
              }
              if (_tmp == null) {
                _tmpAgeFromEnabled = null;
              } else {
                _tmpAgeFromEnabled = _tmp != 0;
              }
              final Boolean _tmpAgeToEnabled;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfAgeToEnabled)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfAgeToEnabled);
              }
              if (_tmp_1 == null) {
                _tmpAgeToEnabled = null;
              } else {
                _tmpAgeToEnabled = _tmp_1 != 0;
              }
              final String _tmpChooseDescriptionRu;
              if (_cursor.isNull(_cursorIndexOfChooseDescriptionRu)) {
                _tmpChooseDescriptionRu = null;
              } else {
                _tmpChooseDescriptionRu = _cursor.getString(_cursorIndexOfChooseDescriptionRu);
              }
              final String _tmpConfirmDescriptionRu;
              if (_cursor.isNull(_cursorIndexOfConfirmDescriptionRu)) {
                _tmpConfirmDescriptionRu = null;
              } else {
                _tmpConfirmDescriptionRu = _cursor.getString(_cursorIndexOfConfirmDescriptionRu);
              }
              final int _tmpSortOrder;
              _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
              final Boolean _tmpNonRefundable;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfNonRefundable)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfNonRefundable);
              }
              if (_tmp_2 == null) {
                _tmpNonRefundable = null;
              } else {
                _tmpNonRefundable = _tmp_2 != 0;
              }
              _item = new TariffDomainEntity(_tmpCode,_tmpNameRu,_tmpAgeFrom,_tmpAgeTo,_tmpAgeFromEnabled,_tmpAgeToEnabled,_tmpChooseDescriptionRu,_tmpConfirmDescriptionRu,_tmpSortOrder,_tmpNonRefundable);
              _result.add(_item);
            }
            // Each run commits its read transaction only after every matching row has been mapped.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed; the statement bound to code is reused by the next run.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Same release on garbage collection as in getAllWithUpdates, for this Flowable's own
      // statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns no converter classes: every column here is a string, an integer or a Boolean converted
   * inline in the bind and read code.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
