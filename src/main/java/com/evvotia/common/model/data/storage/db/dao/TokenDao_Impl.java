/*
 * Implements TokenDao on Room for the `token` table, whose rows map to AuthorityDataEntity through
 * the columns id, token, expires and refreshToken. The constructor builds three reusable statement
 * adapters (insert-or-replace, delete by id, update-or-replace by id) and a shared delete-all
 * statement, all tied to the one RoomDatabase. Each write method wraps its adapter call in a
 * transaction and returns affected-row counts or row ids. Reads run the SELECT inside a
 * transaction and turn each cursor row into an entity with the same column mapping. The Flowable
 * variants have RxRoom re-run that query whenever the `token` table is invalidated.
 */
package com.evvotia.common.model.data.storage.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RxRoom;

import com.evvotia.common.entity.authorize.data.room.AuthorityDataEntity;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class TokenDao_Impl implements TokenDao {
  // Database that owns every statement below; every transaction in this class begins and ends on
  // it.
  private final RoomDatabase __db;

  // INSERT OR REPLACE for one entity, so inserting an entity whose id already exists replaces that
  // row instead of failing on the conflict.
  private final EntityInsertionAdapter<AuthorityDataEntity> __insertionAdapterOfAuthorityDataEntity;

  // Deletes by primary key only, so the other fields of the passed entity play no part in which
  // row is removed.
  private final EntityDeletionOrUpdateAdapter<AuthorityDataEntity> __deletionAdapterOfAuthorityDataEntity;

  // Updates the row whose id matches the entity and rewrites all four columns from it.
  private final EntityDeletionOrUpdateAdapter<AuthorityDataEntity> __updateAdapterOfAuthorityDataEntity;

  // One compiled DELETE statement reused across deleteAll calls; each acquire must be paired with
  // a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TokenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAuthorityDataEntity = new EntityInsertionAdapter<AuthorityDataEntity>(__db) {
      @Override
      public String createQuery() {
        // The order of the VALUES placeholders fixes the bind indexes used below: 1 id, 2 token, 3
        // expires, 4 refreshToken.
        return "INSERT OR REPLACE INTO `token` (`id`,`token`,`expires`,`refreshToken`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AuthorityDataEntity value) {
        stmt.bindLong(1, value.getId());
        // The nullable strings are bound as SQL NULL when absent, while id and expires are
        // primitives and are always bound.
        if (value.getToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getToken());
        }
        stmt.bindLong(3, value.getExpires());
        if (value.getRefreshToken() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRefreshToken());
        }
      }
    };
    this.__deletionAdapterOfAuthorityDataEntity = new EntityDeletionOrUpdateAdapter<AuthorityDataEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `token` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AuthorityDataEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAuthorityDataEntity = new EntityDeletionOrUpdateAdapter<AuthorityDataEntity>(__db) {
      @Override
      public String createQuery() {
        // SET `id` and WHERE `id` both take the entity's id, so the key never changes, and OR
        // REPLACE resolves any constraint conflict by replacing the conflicting row.
        return "UPDATE OR REPLACE `token` SET `id` = ?,`token` = ?,`expires` = ?,`refreshToken` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AuthorityDataEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getToken());
        }
        stmt.bindLong(3, value.getExpires());
        if (value.getRefreshToken() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRefreshToken());
        }
        // The fifth placeholder is the WHERE key, taken from the same getId, so an entity can only
        // update a row that already has its id; otherwise zero rows change.
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM token";
        return _query;
      }
    };
  }

  // No type converters are required, because every column maps to a long, int or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    // Room check that fails fast when called from inside a suspending transaction, where a
    // blocking call like this is not allowed.
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally, so it
    // returns to the shared slot even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Without this mark, endTransaction rolls the delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<AuthorityDataEntity> getAll() {
    final String _sql = "SELECT * FROM token";
    // The 0 is the number of bind arguments; the pooled query object must be released after the
    // cursor is done with it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The read runs in a transaction that is only marked successful after every row is mapped; if
    // mapping throws, endTransaction still runs from the outer finally.
    __db.beginTransaction();
    try {
      // false means the cursor is used as returned, without being copied first, and null means no
      // cancellation signal.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Columns are looked up by name once, so the order of SELECT * does not matter, and a
        // missing column throws here rather than during row mapping.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
        final int _cursorIndexOfExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "expires");
        final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
        // Sized from the row count; an empty table gives an empty list, never null.
        final List<AuthorityDataEntity> _result = new ArrayList<AuthorityDataEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final AuthorityDataEntity _item;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpToken;
          if (_cursor.isNull(_cursorIndexOfToken)) {
            _tmpToken = null;
          } else {
            _tmpToken = _cursor.getString(_cursorIndexOfToken);
          }
          final int _tmpExpires;
          _tmpExpires = _cursor.getInt(_cursorIndexOfExpires);
          final String _tmpRefreshToken;
          if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
            _tmpRefreshToken = null;
          } else {
            _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
          }
          // For example, the row (7, "abc", 3600, NULL) becomes AuthorityDataEntity(7, "abc",
          // 3600, null).
          _item = new AuthorityDataEntity(_tmpId,_tmpToken,_tmpExpires,_tmpRefreshToken);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The cursor is closed first, and only then is the pooled query released.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<AuthorityDataEntity>> getAllWithUpdates() {
    final String _sql = "SELECT * FROM token";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // true runs each query in a transaction, and "token" is the table watched for invalidation;
    // the Flowable emits the full list on subscription and again after each change to that table.
    return RxRoom.createFlowable(__db, true, new String[]{"token"}, new Callable<List<AuthorityDataEntity>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<AuthorityDataEntity> call() throws Exception {
        // call runs once per emission, each time as a fresh read transaction over the same
        // statement.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            final int _cursorIndexOfExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "expires");
            final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
            final List<AuthorityDataEntity> _result = new ArrayList<AuthorityDataEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final AuthorityDataEntity _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpToken;
              if (_cursor.isNull(_cursorIndexOfToken)) {
                _tmpToken = null;
              } else {
                _tmpToken = _cursor.getString(_cursorIndexOfToken);
              }
              final int _tmpExpires;
              _tmpExpires = _cursor.getInt(_cursorIndexOfExpires);
              final String _tmpRefreshToken;
              if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
                _tmpRefreshToken = null;
              } else {
                _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
              }
              _item = new AuthorityDataEntity(_tmpId,_tmpToken,_tmpExpires,_tmpRefreshToken);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Flowable<List<AuthorityDataEntity>> getWithUpdates(final long id) {
    final String _sql = "SELECT * FROM token WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once here, so every re-run after an invalidation queries the same id.
    _statement.bindLong(_argIndex, id);
    return RxRoom.createFlowable(__db, true, new String[]{"token"}, new Callable<List<AuthorityDataEntity>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<AuthorityDataEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            final int _cursorIndexOfExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "expires");
            final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
            // The result is an empty list when no row has this id, instead of null.
            final List<AuthorityDataEntity> _result = new ArrayList<AuthorityDataEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final AuthorityDataEntity _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpToken;
              if (_cursor.isNull(_cursorIndexOfToken)) {
                _tmpToken = null;
              } else {
                _tmpToken = _cursor.getString(_cursorIndexOfToken);
              }
              final int _tmpExpires;
              _tmpExpires = _cursor.getInt(_cursorIndexOfExpires);
              final String _tmpRefreshToken;
              if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
                _tmpRefreshToken = null;
              } else {
                _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
              }
              _item = new AuthorityDataEntity(_tmpId,_tmpToken,_tmpExpires,_tmpRefreshToken);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void delete(final AuthorityDataEntity... token) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity inside this single transaction; an empty
      // varargs array deletes nothing.
      __deletionAdapterOfAuthorityDataEntity.handleMultiple(token);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AuthorityDataEntity get(final long id) {
    final String _sql = "SELECT * FROM token WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
        final int _cursorIndexOfExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "expires");
        final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
        final AuthorityDataEntity _result;
        // Only the first matching row is read; when nothing matches the method returns null.
        if(_cursor.moveToFirst()) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpToken;
          if (_cursor.isNull(_cursorIndexOfToken)) {
            _tmpToken = null;
          } else {
            _tmpToken = _cursor.getString(_cursorIndexOfToken);
          }
          final int _tmpExpires;
          _tmpExpires = _cursor.getInt(_cursorIndexOfExpires);
          final String _tmpRefreshToken;
          if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
            _tmpRefreshToken = null;
          } else {
            _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
          }
          _result = new AuthorityDataEntity(_tmpId,_tmpToken,_tmpExpires,_tmpRefreshToken);
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final AuthorityDataEntity... token) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple returns the summed count of changed rows; for example, updating two
      // entities where only one id exists returns 1.
      _total +=__updateAdapterOfAuthorityDataEntity.handleMultiple(token);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long create(final AuthorityDataEntity token) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the inserted row; under REPLACE the conflicting old row is
      // removed and the new row is inserted in its place.
      final long _result = __insertionAdapterOfAuthorityDataEntity.insertAndReturnId(token);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends AuthorityDataEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same per-entity delete as the varargs overload, driven by the list instead.
      __deletionAdapterOfAuthorityDataEntity.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<? extends AuthorityDataEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // The total counts only the rows actually changed, so entities with unknown ids add 0.
      _total +=__updateAdapterOfAuthorityDataEntity.handleMultiple(items);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> create(final AuthorityDataEntity... tokens) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The ids come back in the same order as the entities passed in, one per entity.
      final List<Long> _result = __insertionAdapterOfAuthorityDataEntity.insertAndReturnIdsList(tokens);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> create(final List<? extends AuthorityDataEntity> tokens) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same as the varargs overload, with the ids in list order.
      final List<Long> _result = __insertionAdapterOfAuthorityDataEntity.insertAndReturnIdsList(tokens);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
