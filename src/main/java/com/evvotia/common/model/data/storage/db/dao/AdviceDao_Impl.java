/*
 * Stores and reads AdviceDataEntity rows in the `advice` SQLite table through Room, with each row
 * keyed by a long id. The constructor builds reusable statements for insert, delete by id, update
 * by id and delete all over one RoomDatabase, and every write method runs them inside a
 * transaction. Read methods run SELECT queries and map each cursor row to an entity whose header,
 * descriptions and priority may be NULL. Two reads return RxJava Flowables that Room runs again
 * whenever the `advice` table changes. The row-mapping code is repeated in each read method, so a
 * column change must be made in every copy and in both bind methods.
 */
package com.evvotia.common.model.data.storage.db.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.RxRoom;

import com.evvotia.common.entity.advice.data.room.AdviceDataEntity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AdviceDao_Impl implements AdviceDao {
  // All statements and queries run against this database, which also provides the transactions and
  // the table-change tracking that the Flowable reads rely on.
  private final RoomDatabase __db;

  // Used by all three create overloads; its SQL replaces any existing row with the same id instead
  // of failing on the conflict.
  private final EntityInsertionAdapter __insertionAdapterOfAdviceDataEntity;

  // Binds only the id, so the other fields of an entity passed for deletion have no effect.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAdviceDataEntity;

  // Used by both update overloads; rows are matched by id.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAdviceDataEntity;

  // Holds the compiled delete-all statement, shared across deleteAll calls through acquire and
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AdviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdviceDataEntity = new EntityInsertionAdapter<AdviceDataEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 5 follow the column order listed here, and bind below must use the
        // same numbering.
        return "INSERT OR REPLACE INTO `advice` (`id`,`header`,`shortDescription`,`fullDescription`,`priority`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AdviceDataEntity entity) {
        // The id is a primitive long, so it is bound directly without a null check.
        statement.bindLong(1, entity.getId());
        // Each nullable field is checked so that a missing value is stored as SQL NULL.
        if (entity.getHeader() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getHeader());
        }
        if (entity.getShortDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getShortDescription());
        }
        if (entity.getFullDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFullDescription());
        }
        // The priority is a boxed Integer: null becomes NULL, and any other value is widened to
        // long for bindLong.
        if (entity.getPriority() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getPriority());
        }
      }
    };
    this.__deletionAdapterOfAdviceDataEntity = new EntityDeletionOrUpdateAdapter<AdviceDataEntity>(__db) {
      @Override
      public String createQuery() {
        // The row to delete is identified by its id alone.
        return "DELETE FROM `advice` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AdviceDataEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfAdviceDataEntity = new EntityDeletionOrUpdateAdapter<AdviceDataEntity>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice, once in SET and once in WHERE, so this statement binds six values.
        return "UPDATE OR REPLACE `advice` SET `id` = ?,`header` = ?,`shortDescription` = ?,`fullDescription` = ?,`priority` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AdviceDataEntity entity) {
        // For an entity with id 7, slots 1 and 6 both receive 7, giving SET id = 7 ... WHERE id =
        // 7. The key therefore never changes, and an entity with no stored row updates nothing.
        statement.bindLong(1, entity.getId());
        if (entity.getHeader() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getHeader());
        }
        if (entity.getShortDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getShortDescription());
        }
        if (entity.getFullDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFullDescription());
        }
        if (entity.getPriority() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getPriority());
        }
        // Slot 6 is the WHERE id and is read from the same getter as slot 1.
        statement.bindLong(6, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row without any condition.
        return "DELETE FROM advice";
      }
    };
  }

  @Override
  public void deleteAll() {
    // This Room check rejects blocking work started inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // Every write in this class uses this pattern: if the statement throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the change back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction has ended, so it stays held for the
      // whole write and is handed back even when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<AdviceDataEntity> getAll() {
    // The query has no ORDER BY, so rows come back in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM advice";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so this blocking query runs to completion on the calling
    // thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once per query. If a column is missing from the
      // result, the lookup throws instead of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
      final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescription");
      final int _cursorIndexOfFullDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "fullDescription");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      // The list is presized to the row count, so an empty table gives an empty list, never null.
      final List<AdviceDataEntity> _result = new ArrayList<AdviceDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AdviceDataEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpHeader;
        // Checking isNull before reading keeps a NULL column as null instead of a value the cursor
        // would produce for it.
        if (_cursor.isNull(_cursorIndexOfHeader)) {
          _tmpHeader = null;
        } else {
          _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
        }
        final String _tmpShortDescription;
        if (_cursor.isNull(_cursorIndexOfShortDescription)) {
          _tmpShortDescription = null;
        } else {
          _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
        }
        final String _tmpFullDescription;
        if (_cursor.isNull(_cursorIndexOfFullDescription)) {
          _tmpFullDescription = null;
        } else {
          _tmpFullDescription = _cursor.getString(_cursorIndexOfFullDescription);
        }
        // The priority is boxed so that a NULL priority stays distinct from 0.
        final Integer _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        }
        // Arguments are passed in the order id, header, shortDescription, fullDescription,
        // priority, which must match the entity constructor.
        _item = new AdviceDataEntity(_tmpId,_tmpHeader,_tmpShortDescription,_tmpFullDescription,_tmpPriority);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released on a normal return and on an exception
      // alike.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<List<AdviceDataEntity>> getAllWithUpdates() {
    // The query object is acquired once and reused every time the query runs again, so it cannot
    // be released after a single run.
    final String _sql = "SELECT * FROM advice";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room watches the `advice` table: the Callable runs on subscription and again after each
    // change to that table, and each run emits a new list.
    return RxRoom.createFlowable(__db, false, new String[]{"advice"}, new Callable<List<AdviceDataEntity>>() {
      @Override
      public List<AdviceDataEntity> call() throws Exception {
        // Each emission opens and closes its own cursor on the shared query object.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescription");
          final int _cursorIndexOfFullDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "fullDescription");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final List<AdviceDataEntity> _result = new ArrayList<AdviceDataEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AdviceDataEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpHeader;
            if (_cursor.isNull(_cursorIndexOfHeader)) {
              _tmpHeader = null;
            } else {
              _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
            }
            final String _tmpShortDescription;
            if (_cursor.isNull(_cursorIndexOfShortDescription)) {
              _tmpShortDescription = null;
            } else {
              _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
            }
            final String _tmpFullDescription;
            if (_cursor.isNull(_cursorIndexOfFullDescription)) {
              _tmpFullDescription = null;
            } else {
              _tmpFullDescription = _cursor.getString(_cursorIndexOfFullDescription);
            }
            final Integer _tmpPriority;
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null;
            } else {
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            }
            _item = new AdviceDataEntity(_tmpId,_tmpHeader,_tmpShortDescription,_tmpFullDescription,_tmpPriority);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the query object must survive for the next
          // emission.
          _cursor.close();
        }
      }

      // The shared query object is released when the Callable is finalized, since no single call
      // marks the end of its use.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<AdviceDataEntity>> getWithUpdates(long id) {
    // The row mapping is the same as in getAllWithUpdates, but the query is filtered by id.
    final String _sql = "SELECT * FROM advice WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Argument indexes start at 1, and the single placeholder takes the id.
    _statement.bindLong(_argIndex, id);
    // The Flowable emits an empty list while no row has this id. Change tracking covers the whole
    // table, so any write to `advice` runs this query again even if the matching row did not
    // change.
    return RxRoom.createFlowable(__db, false, new String[]{"advice"}, new Callable<List<AdviceDataEntity>>() {
      @Override
      public List<AdviceDataEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescription");
          final int _cursorIndexOfFullDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "fullDescription");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final List<AdviceDataEntity> _result = new ArrayList<AdviceDataEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AdviceDataEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpHeader;
            if (_cursor.isNull(_cursorIndexOfHeader)) {
              _tmpHeader = null;
            } else {
              _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
            }
            final String _tmpShortDescription;
            if (_cursor.isNull(_cursorIndexOfShortDescription)) {
              _tmpShortDescription = null;
            } else {
              _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
            }
            final String _tmpFullDescription;
            if (_cursor.isNull(_cursorIndexOfFullDescription)) {
              _tmpFullDescription = null;
            } else {
              _tmpFullDescription = _cursor.getString(_cursorIndexOfFullDescription);
            }
            final Integer _tmpPriority;
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null;
            } else {
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            }
            _item = new AdviceDataEntity(_tmpId,_tmpHeader,_tmpShortDescription,_tmpFullDescription,_tmpPriority);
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

  // Deletes each entity by id within one transaction. Ids with no stored row are skipped, and the
  // count of deleted rows is not returned.
  @Override
  public void delete(AdviceDataEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAdviceDataEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the first row with this id, or null when none matches.
  @Override
  public AdviceDataEntity get(long id) {
    final String _sql = "SELECT * FROM advice WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
      final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescription");
      final int _cursorIndexOfFullDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "fullDescription");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final AdviceDataEntity _result;
      // moveToFirst returns false when the result is empty, which makes the result null, so
      // callers must handle null.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpHeader;
        if (_cursor.isNull(_cursorIndexOfHeader)) {
          _tmpHeader = null;
        } else {
          _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
        }
        final String _tmpShortDescription;
        if (_cursor.isNull(_cursorIndexOfShortDescription)) {
          _tmpShortDescription = null;
        } else {
          _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
        }
        final String _tmpFullDescription;
        if (_cursor.isNull(_cursorIndexOfFullDescription)) {
          _tmpFullDescription = null;
        } else {
          _tmpFullDescription = _cursor.getString(_cursorIndexOfFullDescription);
        }
        final Integer _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        }
        _result = new AdviceDataEntity(_tmpId,_tmpHeader,_tmpShortDescription,_tmpFullDescription,_tmpPriority);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the number of rows changed, summed over all entities. An entity whose id has no stored
  // row adds 0.
  @Override
  public int update(AdviceDataEntity... entities) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // For example, updating three entities when only two of their ids are stored gives a _total
      // of 2.
      _total +=__updateAdapterOfAdviceDataEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
      // The return happens inside try, and the finally block still ends the transaction, which
      // commits because it was marked successful.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the rowid of the new row. Because the insert uses OR REPLACE, an existing row with the
  // same id is removed and the new one stored in its place.
  @Override
  public long create(AdviceDataEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAdviceDataEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // This is the list form of the varargs delete, with the same transaction and the same silent
  // handling of missing ids.
  @Override
  public void delete(List<? extends AdviceDataEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAdviceDataEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // This is the list form of update, and it counts changed rows the same way.
  @Override
  public int update(List<? extends AdviceDataEntity> entities) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfAdviceDataEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns one rowid per entity, in input order. The whole batch runs in one transaction, so an
  // exception partway through rolls back every insert in the batch.
  @Override
  public List<Long> create(AdviceDataEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfAdviceDataEntity.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // This is the list form of the batch create, with the same per-entity rowids and the same
  // all-or-nothing transaction.
  @Override
  public List<Long> create(List<? extends AdviceDataEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfAdviceDataEntity.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns no type converters, because every column maps directly to a long, String or Integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
