/*
 * Maps the advice table to AdviceDataEntity objects through Room. The constructor builds an insert
 * adapter, a delete-by-id adapter, an update adapter and a shared DELETE FROM advice statement,
 * and each write method wraps its adapter call in a transaction that commits only when no
 * exception escapes. Reads run SELECT queries, look up column indexes by name and turn each cursor
 * row into an entity, keeping SQL NULL as Java null. The Flowable readers re-run their query
 * whenever Room reports a change to the advice table.
 */
package com.evvotia.mticketing.model.data.storage.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RxRoom;

import com.evvotia.mticketing.entity.advice.data.room.AdviceDataEntity;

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

public final class AdviceDao_Impl implements AdviceDao {
  /**
   * Database that every adapter and query below runs against; all the begin and end transaction
   * calls go through it.
   */
  private final RoomDatabase __db;

  /**
   * With INSERT OR REPLACE, an insert that hits a uniqueness conflict deletes the old row and
   * writes the new one instead of failing.
   */
  private final EntityInsertionAdapter<AdviceDataEntity> __insertionAdapterOfAdviceDataEntity;

  /**
   * The delete and update adapters share one base type; handleMultiple on either returns the count
   * of rows affected.
   */
  private final EntityDeletionOrUpdateAdapter<AdviceDataEntity> __deletionAdapterOfAdviceDataEntity;

  private final EntityDeletionOrUpdateAdapter<AdviceDataEntity> __updateAdapterOfAdviceDataEntity;

  /**
   * One DELETE FROM advice statement reused across deleteAll calls; acquire hands it out and
   * release gives it back, so each acquire needs a matching release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AdviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdviceDataEntity = new EntityInsertionAdapter<AdviceDataEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `advice` (`id`,`header`,`shortDescription`,`fullDescription`,`priority`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AdviceDataEntity value) {
        statement.bindLong(1, value.getId());
        if (value.getHeader() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getHeader());
        }
        if (value.getShortDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getShortDescription());
        }
        if (value.getFullDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getFullDescription());
        }
        if (value.getPriority() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getPriority());
        }
      }
    };
    this.__deletionAdapterOfAdviceDataEntity = new EntityDeletionOrUpdateAdapter<AdviceDataEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `advice` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AdviceDataEntity value) {
        // Only the id is bound, so a delete matches on id alone and ignores the entity's other
        // fields.
        statement.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAdviceDataEntity = new EntityDeletionOrUpdateAdapter<AdviceDataEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `advice` SET `id` = ?,`header` = ?,`shortDescription` = ?,`fullDescription` = ?,`priority` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AdviceDataEntity value) {
        // The id is bound twice: position 1 sets it and position 6 selects the row, so an entity
        // with id 7 rewrites row 7 and keeps its id, and OR REPLACE removes a conflicting row
        // rather than failing the update.
        statement.bindLong(1, value.getId());
        if (value.getHeader() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getHeader());
        }
        if (value.getShortDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getShortDescription());
        }
        if (value.getFullDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getFullDescription());
        }
        if (value.getPriority() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getPriority());
        }
        statement.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM advice";
      }
    };
  }

  /**
   * No type converters are needed, because every column maps directly to a long, String or
   * Integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // The commit is marked only after the delete runs; if it throws, endTransaction rolls back,
      // and release still returns the statement in the finally block.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<AdviceDataEntity> getAll() {
    // Blocking read of every row; it returns an empty list, never null, when the table is empty.
    final String _sql = "SELECT * FROM advice";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once before the loop, so SELECT * column order does not
      // matter, and a missing column throws instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
      final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescription");
      final int _cursorIndexOfFullDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "fullDescription");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      // Pre-sizing to the row count avoids regrowth while the loop appends.
      final List<AdviceDataEntity> _result = new ArrayList<AdviceDataEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
        // Priority stays a boxed Integer so a NULL column becomes null rather than a number.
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
      // The cursor and the query statement are freed even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<List<AdviceDataEntity>> getAllWithUpdates() {
    final String _sql = "SELECT * FROM advice";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom runs call() once and again after each change Room reports for the advice table,
    // emitting a fresh list every time.
    return RxRoom.createFlowable(__db, false, new String[]{"advice"}, new Callable<List<AdviceDataEntity>>() {
      @Override
      public void finalize() {
        // The same bound statement serves every re-query, so it is released only when the callable
        // is finalized, not after each call.
        _statement.release();
      }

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
          while (_cursor.moveToNext()) {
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
          // Only the cursor is closed here; the statement must survive for the next emission.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Flowable<List<AdviceDataEntity>> getWithUpdates(long id) {
    final String _sql = "SELECT * FROM advice WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, before the Flowable exists, so every re-query reuses it.
    _statement.bindLong(_argIndex, id);
    return RxRoom.createFlowable(__db, false, new String[]{"advice"}, new Callable<List<AdviceDataEntity>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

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
          while (_cursor.moveToNext()) {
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
    });
  }

  @Override
  public void delete(AdviceDataEntity... advices) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAdviceDataEntity.handleMultiple(advices);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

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
      if (_cursor.moveToFirst()) {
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

  @Override
  public int update(AdviceDataEntity... advices) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfAdviceDataEntity.handleMultiple(advices);
      __db.setTransactionSuccessful();
      // Returning inside try still runs endTransaction in finally, which commits because
      // setTransactionSuccessful was reached first.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long create(AdviceDataEntity advice) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAdviceDataEntity.insertAndReturnId(advice);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<? extends AdviceDataEntity> advices) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAdviceDataEntity.handleMultiple(advices);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(List<? extends AdviceDataEntity> advices) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfAdviceDataEntity.handleMultiple(advices);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> create(AdviceDataEntity... advices) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfAdviceDataEntity.insertAndReturnIdsList(advices);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> create(List<? extends AdviceDataEntity> advices) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfAdviceDataEntity.insertAndReturnIdsList(advices);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
