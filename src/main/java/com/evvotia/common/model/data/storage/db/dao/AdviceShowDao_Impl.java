/*
 * Stores and reads rows of the advice_show table, each an id and a shown flag, through the
 * RoomDatabase passed to the constructor. The constructor builds reusable insert, delete, update
 * and delete-all statements. Each write method runs them inside a transaction that is marked
 * successful only after the statement returns, so an exception rolls the write back. Read methods
 * join advice_show with advice and map the id and isShown columns back into entities, either once
 * or as a Flowable that re-runs the query whenever either table changes. The blocking methods
 * first assert they are not called from inside a suspending transaction.
 */
package com.evvotia.common.model.data.storage.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RxRoom;

import com.evvotia.common.entity.advice.data.room.AdviceShowDataEntity;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class AdviceShowDao_Impl implements AdviceShowDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AdviceShowDataEntity> __insertionAdapterOfAdviceShowDataEntity;

  private final EntityDeletionOrUpdateAdapter<AdviceShowDataEntity> __deletionAdapterOfAdviceShowDataEntity;

  private final EntityDeletionOrUpdateAdapter<AdviceShowDataEntity> __updateAdapterOfAdviceShowDataEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AdviceShowDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE makes a row whose id already exists overwrite the old row instead of
    // failing the insert.
    this.__insertionAdapterOfAdviceShowDataEntity = new EntityInsertionAdapter<AdviceShowDataEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `advice_show` (`id`,`isShown`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AdviceShowDataEntity value) {
        statement.bindLong(1, value.getId());
        final int _tmp;
        // SQLite has no boolean column type, so true is bound as 1 and false as 0; the readers
        // below turn any nonzero value back into true.
        _tmp = value.isShown() ? 1 : 0;
        statement.bindLong(2, _tmp);
      }
    };
    this.__deletionAdapterOfAdviceShowDataEntity = new EntityDeletionOrUpdateAdapter<AdviceShowDataEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `advice_show` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AdviceShowDataEntity value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAdviceShowDataEntity = new EntityDeletionOrUpdateAdapter<AdviceShowDataEntity>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice from the same getId call: position 1 sets the id and position 3
        // selects the row, so the key never changes and only isShown is rewritten. OR REPLACE
        // settles any constraint conflict by replacing the clashing row.
        return "UPDATE OR REPLACE `advice_show` SET `id` = ?,`isShown` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AdviceShowDataEntity value) {
        statement.bindLong(1, value.getId());
        final int _tmp;
        _tmp = value.isShown() ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindLong(3, value.getId());
      }
    };
    // One compiled statement is shared across calls; acquire hands it out and release returns it
    // for the next caller.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM advice_show";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed because both stored columns are a long and a boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction starts and is released in the finally block
    // only after endTransaction. If executeUpdateDelete throws, setTransactionSuccessful is
    // skipped and every deleted row comes back.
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

  @Override
  public List<AdviceShowDataEntity> getAll() {
    // The LEFT join keeps every advice_show row even when no advice row has the same id. Only the
    // id and isShown columns are read back.
    final String _sql = "SELECT * FROM advice_show LEFT join advice on advice_show.id = advice.id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if the named column is absent from the result, and the
      // finally block still closes the cursor and releases the query.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsShown = CursorUtil.getColumnIndexOrThrow(_cursor, "isShown");
      // The list is presized to the row count. An empty table gives an empty list, not null.
      final List<AdviceShowDataEntity> _result = new ArrayList<AdviceShowDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AdviceShowDataEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final boolean _tmpIsShown;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsShown);
        // A stored 1 maps to true and a stored 0 to false.
        _tmpIsShown = _tmp != 0;
        _item = new AdviceShowDataEntity(_tmpId,_tmpIsShown);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing the query returns it to the shared pool, so it must not be touched after this
      // method returns.
      _statement.release();
    }
  }

  @Override
  public Flowable<List<AdviceShowDataEntity>> getAllWithUpdates() {
    final String _sql = "SELECT * FROM advice_show LEFT join advice on advice_show.id = advice.id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The array names the tables to watch. A change to advice_show or to advice triggers a new
    // emission, and false means the query is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"advice_show","advice"}, new Callable<List<AdviceShowDataEntity>>() {
      @Override
      public List<AdviceShowDataEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsShown = CursorUtil.getColumnIndexOrThrow(_cursor, "isShown");
          final List<AdviceShowDataEntity> _result = new ArrayList<AdviceShowDataEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AdviceShowDataEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpIsShown;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsShown);
            _tmpIsShown = _tmp != 0;
            _item = new AdviceShowDataEntity(_tmpId,_tmpIsShown);
            _result.add(_item);
          }
          // Each run builds a fresh list, so a subscriber never sees an earlier emission change.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object is reused on every emission, so it is released only when this callable is
      // finalized. The cursor, by contrast, is closed after each run.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<AdviceShowDataEntity>> getWithUpdates(final long id) {
    // Because the filter is on advice.id, an advice_show row with no matching advice row has a
    // null advice.id and is left out of the result.
    final String _sql = "SELECT * FROM advice_show LEFT join advice on advice_show.id = advice.id where advice.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1; 
    // The id is bound once here, and every re-run of the Flowable queries with that same id.
    _statement.bindLong(_argIndex, id);
    return RxRoom.createFlowable(__db, false, new String[]{"advice_show","advice"}, new Callable<List<AdviceShowDataEntity>>() {
      @Override
      public List<AdviceShowDataEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsShown = CursorUtil.getColumnIndexOrThrow(_cursor, "isShown");
          final List<AdviceShowDataEntity> _result = new ArrayList<AdviceShowDataEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AdviceShowDataEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpIsShown;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsShown);
            _tmpIsShown = _tmp != 0;
            _item = new AdviceShowDataEntity(_tmpId,_tmpIsShown);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void delete(final AdviceShowDataEntity... advice) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is deleted by its id. All of them share one transaction, so a failure part way
      // through leaves every row in place.
      __deletionAdapterOfAdviceShowDataEntity.handleMultiple(advice);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AdviceShowDataEntity get(final long id) {
    final String _sql = "SELECT * FROM advice_show LEFT join advice on advice_show.id = advice.id where advice.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1; 
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsShown = CursorUtil.getColumnIndexOrThrow(_cursor, "isShown");
      final AdviceShowDataEntity _result;
      // Only the first matching row is used. With no match the method returns null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final boolean _tmpIsShown;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsShown);
        _tmpIsShown = _tmp != 0;
        _result = new AdviceShowDataEntity(_tmpId,_tmpIsShown);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int update(final AdviceShowDataEntity... advice) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple returns the total number of rows changed. For example, updating three
      // entities when one id has no row gives 2.
      _total +=__updateAdapterOfAdviceShowDataEntity.handleMultiple(advice);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long create(final AdviceShowDataEntity advice) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned value is the rowid of the written row. Because of OR REPLACE, an entity whose
      // id already exists replaces that row instead of failing.
      long _result = __insertionAdapterOfAdviceShowDataEntity.insertAndReturnId(advice);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends AdviceShowDataEntity> advice) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same delete-by-id rule as the varargs overload; an empty list deletes nothing but still
      // commits an empty transaction.
      __deletionAdapterOfAdviceShowDataEntity.handleMultiple(advice);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<? extends AdviceShowDataEntity> advice) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // The count covers only rows that matched an entity's id; entities with no stored row add
      // zero.
      _total +=__updateAdapterOfAdviceShowDataEntity.handleMultiple(advice);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> create(final AdviceShowDataEntity... advice) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Row ids come back in the same order as the arguments, one per entity.
      List<Long> _result = __insertionAdapterOfAdviceShowDataEntity.insertAndReturnIdsList(advice);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> create(final List<? extends AdviceShowDataEntity> advice) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list overload behaves like the varargs one, giving one row id per element in list
      // order inside a single transaction.
      List<Long> _result = __insertionAdapterOfAdviceShowDataEntity.insertAndReturnIdsList(advice);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
