/*
 * Stores and reads user rows through Room. The constructor builds one insert, one update and one
 * delete adapter, plus a shared statement that clears the table; __bind writes an entity into the
 * 18 placeholders that insert and update share. Reads go through __queryOnce for one-shot results,
 * or through __observe for Flowables that rerun the query whenever the user table changes. Both
 * paths turn each row into an entity with the cursor converter, which also rebuilds the embedded
 * corporate account. Every write runs in its own transaction and commits only if the adapter call
 * returns without throwing.
 */
package com.evvotia.common.model.data.storage.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evvotia.common.api18.model.User;
import com.evvotia.common.entity.corporate.data.room.CorporateAccountDataEntity;
import com.evvotia.common.entity.user.data.room.UserDataEntity;
import com.evvotia.common.model.data.storage.common.LocalDateRoomConverter;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * Room DAO over the `user` table. The corporate account is embedded with the `corporate_` prefix
 * and read back as null when all its columns are null; id 0 lets the table assign the id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // Every adapter, statement and query here is bound to this database, which Room also uses to
  // tell table observers about changes.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserDataEntity> __insertionAdapterOfUserDataEntity;

  private final EntityDeletionOrUpdateAdapter<UserDataEntity> __deletionAdapterOfUserDataEntity;

  private final EntityDeletionOrUpdateAdapter<UserDataEntity> __updateAdapterOfUserDataEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // The same converter pair is used to bind and to read, so a stored gender string or birthDate
  // long always comes back through the converter that wrote it.
  private final UserDataEntity.Companion.UserGenderEnumConverter __userGenderEnumConverter = new UserDataEntity.Companion.UserGenderEnumConverter();

  private final LocalDateRoomConverter __localDateRoomConverter = new LocalDateRoomConverter();

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserDataEntity = new EntityInsertionAdapter<UserDataEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a clash with an existing row on a unique constraint replaces that row,
        // so create also acts as an upsert; for example, id 0 binds as NULL, while id 7 binds as 7
        // and overwrites an existing row 7.
        return "INSERT OR REPLACE INTO `user` (`id`,`email`,`firstName`,`lastName`,`middleName`,`phone`,`gender`,`birthDate`,`cityName`,`cityId`,`customerId`,`agreementForBuying`,`agreementForAds`,`corporate_memberId`,`corporate_memberName`,`corporate_phone`,`corporate_balance`,`corporate_creditLimit`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserDataEntity value) {
        // Placeholders 1–18 follow the column list above, and __bind is the one place that keeps
        // this order for both insert and update.
        __bind(stmt, value);
      }
    };
    this.__deletionAdapterOfUserDataEntity = new EntityDeletionOrUpdateAdapter<UserDataEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletes match on id alone; the other fields of the passed entity play no part.
        return "DELETE FROM `user` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserDataEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUserDataEntity = new EntityDeletionOrUpdateAdapter<UserDataEntity>(__db) {
      @Override
      public String createQuery() {
        // With UPDATE OR REPLACE, new values that clash with another row's unique constraint
        // remove that row instead of failing. Placeholder 19 is the WHERE id, bound after the 18
        // values.
        return "UPDATE OR REPLACE `user` SET `id` = ?,`email` = ?,`firstName` = ?,`lastName` = ?,`middleName` = ?,`phone` = ?,`gender` = ?,`birthDate` = ?,`cityName` = ?,`cityId` = ?,`customerId` = ?,`agreementForBuying` = ?,`agreementForAds` = ?,`corporate_memberId` = ?,`corporate_memberName` = ?,`corporate_phone` = ?,`corporate_balance` = ?,`corporate_creditLimit` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserDataEntity value) {
        __bind(stmt, value);
        // The WHERE id is the entity's own id, so SET `id` = ? writes it back unchanged; an id
        // absent from the table changes no row and adds 0 to update's total.
        stmt.bindLong(19, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This statement is compiled once and reused by deleteAll, so every acquire must be paired
        // with a release.
        return "DELETE FROM user";
      }
    };
  }

  private void __bind(SupportSQLiteStatement stmt, UserDataEntity value) {
    stmt.bindLong(1, value.getId());
    stmt.bindString(2, value.getEmail());
    __bindString(stmt, 3, value.getFirstName());
    __bindString(stmt, 4, value.getLastName());
    __bindString(stmt, 5, value.getMiddleName());
    __bindString(stmt, 6, value.getPhone());
    // The converter may return null, which __bindString stores as NULL.
    __bindString(stmt, 7, __userGenderEnumConverter.convertToDatabaseValue(value.getGender()));
    // A null birth date, or a null from the converter, leaves column 8 NULL; otherwise the column
    // holds the converter's long.
    final Long _birthDate = __localDateRoomConverter.convertToDatabaseValue(value.getBirthDate());
    if (_birthDate == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindLong(8, _birthDate);
    }
    __bindString(stmt, 9, value.getCityName());
    if (value.getCityId() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindLong(10, value.getCityId());
    }
    stmt.bindLong(11, value.getCustomerId());
    __bindBoolean(stmt, 12, value.getAgreementForBuying());
    __bindBoolean(stmt, 13, value.getAgreementForAds());
    // A null corporate account writes NULL into all five corporate_ columns. As a result, an
    // account object whose five fields are all null also reads back as null rather than as an
    // empty account.
    final CorporateAccountDataEntity _corporate = value.getCorporateAccount();
    if (_corporate == null || _corporate.getMemberId() == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindLong(14, _corporate.getMemberId());
    }
    __bindString(stmt, 15, _corporate == null ? null : _corporate.getMemberName());
    __bindString(stmt, 16, _corporate == null ? null : _corporate.getPhone());
    if (_corporate == null || _corporate.getBalance() == null) {
      stmt.bindNull(17);
    } else {
      stmt.bindDouble(17, _corporate.getBalance());
    }
    if (_corporate == null || _corporate.getCreditLimit() == null) {
      stmt.bindNull(18);
    } else {
      stmt.bindDouble(18, _corporate.getCreditLimit());
    }
  }

  private static void __bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  // Booleans are stored as 1 or 0, and null stays NULL, so all three states survive a round trip.
  private static void __bindBoolean(SupportSQLiteStatement stmt, int index, Boolean value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value ? 1 : 0);
    }
  }

  // Columns are looked up by name rather than by position, so rows from both SELECT * and SELECT
  // user.* convert the same way.
  private UserDataEntity __entityCursorConverter_comEvvotiaCommonEntityUserDataRoomUserDataEntity(Cursor cursor) {
    final int _cursorIndexOfMemberId = cursor.getColumnIndex("corporate_memberId");
    final int _cursorIndexOfMemberName = cursor.getColumnIndex("corporate_memberName");
    final int _cursorIndexOfCorporatePhone = cursor.getColumnIndex("corporate_phone");
    final int _cursorIndexOfBalance = cursor.getColumnIndex("corporate_balance");
    final int _cursorIndexOfCreditLimit = cursor.getColumnIndex("corporate_creditLimit");
    final CorporateAccountDataEntity _tmpCorporateAccount;
    // An account is built when any one corporate column is set; for example, corporate_memberId 5
    // with the rest NULL gives an account of (5, null, null, null, null).
    if (cursor.isNull(_cursorIndexOfMemberId) && cursor.isNull(_cursorIndexOfMemberName) && cursor.isNull(_cursorIndexOfCorporatePhone) && cursor.isNull(_cursorIndexOfBalance) && cursor.isNull(_cursorIndexOfCreditLimit)) {
      _tmpCorporateAccount = null;
    } else {
      _tmpCorporateAccount = new CorporateAccountDataEntity(
          cursor.isNull(_cursorIndexOfMemberId) ? null : cursor.getLong(_cursorIndexOfMemberId),
          cursor.getString(_cursorIndexOfMemberName),
          cursor.getString(_cursorIndexOfCorporatePhone),
          cursor.isNull(_cursorIndexOfBalance) ? null : cursor.getDouble(_cursorIndexOfBalance),
          cursor.isNull(_cursorIndexOfCreditLimit) ? null : cursor.getDouble(_cursorIndexOfCreditLimit));
    }
    final int _cursorIndexOfBirthDate = cursor.getColumnIndex("birthDate");
    // A NULL birthDate column passes null into the converter.
    final LocalDate _tmpBirthDate = __localDateRoomConverter.convertToEntityProperty(cursor.isNull(_cursorIndexOfBirthDate) ? null : cursor.getLong(_cursorIndexOfBirthDate));
    final int _cursorIndexOfCityId = cursor.getColumnIndex("cityId");
    final int _cursorIndexOfAgreementForBuying = cursor.getColumnIndex("agreementForBuying");
    final int _cursorIndexOfAgreementForAds = cursor.getColumnIndex("agreementForAds");
    // The gender string is read back through the same converter that __bind used to write it.
    final User.GenderEnum _tmpGender = __userGenderEnumConverter.convertToEntityProperty(cursor.getString(cursor.getColumnIndex("gender")));
    // Arguments must follow UserDataEntity's constructor order. The agreement columns map 0 to
    // false, any other integer to true, and NULL to null.
    return new UserDataEntity(
        cursor.getLong(cursor.getColumnIndex("id")),
        cursor.getString(cursor.getColumnIndex("email")),
        cursor.getString(cursor.getColumnIndex("firstName")),
        cursor.getString(cursor.getColumnIndex("lastName")),
        cursor.getString(cursor.getColumnIndex("middleName")),
        cursor.getString(cursor.getColumnIndex("phone")),
        _tmpGender,
        _tmpBirthDate,
        cursor.getString(cursor.getColumnIndex("cityName")),
        cursor.isNull(_cursorIndexOfCityId) ? null : cursor.getLong(_cursorIndexOfCityId),
        cursor.getLong(cursor.getColumnIndex("customerId")),
        cursor.isNull(_cursorIndexOfAgreementForBuying) ? null : cursor.getInt(_cursorIndexOfAgreementForBuying) != 0,
        cursor.isNull(_cursorIndexOfAgreementForAds) ? null : cursor.getInt(_cursorIndexOfAgreementForAds) != 0,
        _tmpCorporateAccount);
  }

  // Reads every cursor row into a list sized from getCount, and closes the cursor even if a
  // conversion throws. The statement is not released here, because the Flowable path runs it
  // again.
  private List<UserDataEntity> __query(RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<UserDataEntity> _result = new ArrayList<UserDataEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comEvvotiaCommonEntityUserDataRoomUserDataEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  private List<UserDataEntity> __queryOnce(RoomSQLiteQuery _statement) {
    // Fails fast when called inside a suspending transaction, where blocking queries are not
    // allowed.
    __db.assertNotSuspendingTransaction();
    try {
      return __query(_statement);
    } finally {
      // One-shot reads hand the statement back to Room's pool at once, so it must not be used
      // afterwards.
      _statement.release();
    }
  }

  private Flowable<List<UserDataEntity>> __observe(final RoomSQLiteQuery _statement) {
    // The Flowable reruns __query each time the user table is invalidated, for example after
    // create, update or delete here. The statement is kept, not released, because every rerun
    // needs it.
    return RxRoom.createFlowable(__db, false, new String[]{"user"}, () -> __query(_statement));
  }

  @Override
  public UserDataEntity get(final long id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user WHERE id=?", 1);
    _statement.bindLong(1, id);
    final List<UserDataEntity> _result = __queryOnce(_statement);
    // No match gives null; if several rows match, only the first cursor row is returned.
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public UserDataEntity getByEmail(final String email) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user WHERE email=?", 1);
    _statement.bindString(1, email);
    final List<UserDataEntity> _result = __queryOnce(_statement);
    // Uses the same rule as get: the first row, or null when nothing matches.
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<UserDataEntity> getAll() {
    return __queryOnce(RoomSQLiteQuery.acquire("SELECT user.* FROM user", 0));
  }

  @Override
  public Flowable<List<UserDataEntity>> getWithUpdates(final long id) {
    // Emits a list rather than an entity: empty while no row has this id, and one element once
    // such a row exists. It emits again on every change to the user table.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT user.* FROM user where user.id = ?", 1);
    _statement.bindLong(1, id);
    return __observe(_statement);
  }

  @Override
  public Flowable<List<UserDataEntity>> getAllWithUpdates() {
    return __observe(RoomSQLiteQuery.acquire("SELECT user.* FROM user", 0));
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and returned in finally, so the next
    // deleteAll can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Running inside a transaction makes the clear one change that commits at endTransaction.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Long> create(final UserDataEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back in argument order. With REPLACE, each id is that of the row now holding the
      // entity.
      final List<Long> _result = __insertionAdapterOfUserDataEntity.insertAndReturnIdsList(obj);
      // Without setTransactionSuccessful, endTransaction rolls back, so an exception in any insert
      // discards the whole batch.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> create(final List<? extends UserDataEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfUserDataEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long create(final UserDataEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id; for an entity with id 0, this is the id SQLite picked.
      final long _result = __insertionAdapterOfUserDataEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final UserDataEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple adds up the rows changed per entity. For example, three entities of which
      // one has an unknown id give 2.
      final int _total = __updateAdapterOfUserDataEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<? extends UserDataEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _total = __updateAdapterOfUserDataEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UserDataEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleted rows are not counted, and an id that is not in the table is not an error.
      __deletionAdapterOfUserDataEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends UserDataEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserDataEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
