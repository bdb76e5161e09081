package com.evvotia.mticketing.model.data.storage.db.dao;

import android.database.Cursor;

import androidx.room.g_2;
import androidx.room.i_2;

import com.evvotia.mticketing.entity.advice.data.room.AdviceShowDataEntity;

import f2.o_2;
import f2.p_2;
import f2.w_2;
import f2.y_2;

import h2.b_2;
import h2.c_2;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import k2.n_2;

/**
 * Room-generated access to the advice_show table (columns id and isShown). Every write runs inside
 * its own transaction, and every read maps rows to AdviceShowDataEntity by hand.
 */
@SuppressWarnings("unchecked")
public final class AdviceShowDao_Impl implements AdviceShowDao {
  private final g_2 __db;

  private final p_2<AdviceShowDataEntity> __insertionAdapterOfAdviceShowDataEntity;

  private final o_2<AdviceShowDataEntity> __deletionAdapterOfAdviceShowDataEntity;

  private final o_2<AdviceShowDataEntity> __updateAdapterOfAdviceShowDataEntity;

  private final y_2 __preparedStmtOfDeleteAll;

  public AdviceShowDao_Impl(g_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdviceShowDataEntity = new p_2<AdviceShowDataEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means inserting an id that already exists overwrites that row's isShown
        // instead of failing.
        return "INSERT OR REPLACE INTO `advice_show` (`id`,`isShown`) VALUES (?,?)";
      }

      @Override
      public void bind(n_2 statement, AdviceShowDataEntity value) {
        statement.A(1, value.getId());
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0. Readers treat any nonzero
        // value as true.
        _tmp = value.isShown() ? 1 : 0;
        statement.A(2, _tmp);
      }
    };
    this.__deletionAdapterOfAdviceShowDataEntity = new o_2<AdviceShowDataEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `advice_show` WHERE `id` = ?";
      }

      @Override
      public void bind(n_2 statement, AdviceShowDataEntity value) {
        statement.A(1, value.getId());
      }
    };
    this.__updateAdapterOfAdviceShowDataEntity = new o_2<AdviceShowDataEntity>(__db) {
      @Override
      public String createQuery() {
        // The id is bound both as the new value and as the key, so an update can never move a row
        // to a different id.
        return "UPDATE OR REPLACE `advice_show` SET `id` = ?,`isShown` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(n_2 statement, AdviceShowDataEntity value) {
        statement.A(1, value.getId());
        final int _tmp;
        _tmp = value.isShown() ? 1 : 0;
        statement.A(2, _tmp);
        statement.A(3, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new y_2(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM advice_show";
        return _query;
      }
    };
  }

  /**
   * No converters are needed because both columns are mapped by hand as a long and an int flag.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    // endTransaction sits in finally so the transaction is closed even if the delete throws. The
    // statement is released only after that, on every path.
    __db.assertNotSuspendingTransaction();
    final n_2 _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.m();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<AdviceShowDataEntity> getAll() {
    // Returns an empty list, never null, when the table has no rows.
    final String _sql = "SELECT * FROM advice_show";
    final w_2 _statement = w_2.c(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.e(_cursor, "id");
      final int _cursorIndexOfIsShown = b_2.e(_cursor, "isShown");
      // The list is pre-sized to the cursor's row count, so filling it never has to grow the list.
      final List<AdviceShowDataEntity> _result = new ArrayList<AdviceShowDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AdviceShowDataEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final boolean _tmpIsShown;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsShown);
        // Example: a stored 1 gives true and 0 gives false. A stray 2 would also give true.
        _tmpIsShown = _tmp != 0;
        _item = new AdviceShowDataEntity(_tmpId,_tmpIsShown);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<List<AdviceShowDataEntity>> getAllWithUpdates() {
    final String _sql = "SELECT * FROM advice_show";
    final w_2 _statement = w_2.c(_sql, 0);
    // The table name listed here must match the query's table. The same bound statement is shared
    // by every call(), so it is released in finalize rather than in call's finally block.
    return i_2.a(__db, false, new String[]{"advice_show"}, new Callable<List<AdviceShowDataEntity>>() {
      @Override
      public List<AdviceShowDataEntity> call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfIsShown = b_2.e(_cursor, "isShown");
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
  public Flowable<List<AdviceShowDataEntity>> getWithUpdates(final long id) {
    final String _sql = "SELECT * FROM advice_show WHERE id = ?";
    // The 1 here must equal the number of ? placeholders in _sql.
    final w_2 _statement = w_2.c(_sql, 1);
    int _argIndex = 1; 
    _statement.A(_argIndex, id);
    // Emits a list, not a single entity. The list is empty when no row has this id.
    return i_2.a(__db, false, new String[]{"advice_show"}, new Callable<List<AdviceShowDataEntity>>() {
      @Override
      public List<AdviceShowDataEntity> call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfIsShown = b_2.e(_cursor, "isShown");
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
      // All entities are deleted in one transaction, so a failure partway leaves none of them
      // deleted.
      __deletionAdapterOfAdviceShowDataEntity.handleMultiple(advice);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AdviceShowDataEntity get(final long id) {
    final String _sql = "SELECT * FROM advice_show WHERE id = ?";
    final w_2 _statement = w_2.c(_sql, 1);
    int _argIndex = 1; 
    _statement.A(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.e(_cursor, "id");
      final int _cursorIndexOfIsShown = b_2.e(_cursor, "isShown");
      final AdviceShowDataEntity _result;
      // Returns null when no row has this id. Only the first row is read, and id is the key used
      // by every write.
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
      // _total is returned only after the transaction is marked successful. If the update throws,
      // endTransaction closes the transaction without that mark.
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
      // The insert uses INSERT OR REPLACE, so an existing id is overwritten rather than rejected.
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
      // The returned ids follow the order of the given entities.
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
      List<Long> _result = __insertionAdapterOfAdviceShowDataEntity.insertAndReturnIdsList(advice);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
